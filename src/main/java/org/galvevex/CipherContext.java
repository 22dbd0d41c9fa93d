/*
 * Provides one shared CipherContext, built lazily by getInstance from a fixed pair of hex strings
 * passed to CipherBase. Each record class passes it into every FieldDescriptor it builds in its
 * static initializer, so initializing any of those classes calls getInstance.
 */
package org.galvevex;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public class CipherContext extends CipherBase {
    /**
     * Shared by every caller of getInstance; it stays null while construction keeps failing, so
     * each later call tries to build it again.
     */
    private static CipherContext instance;

    // Lazily creates the shared instance; if construction fails, null is returned.
    public static CipherContext getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (CipherContext.class) {
            if (instance != null) {
                CipherContext cipherContext = instance;
                return cipherContext;
            }
            try {
                instance = new CipherContext();
            } catch (Exception e) {
                e.printStackTrace();
            }
            CipherContext cipherContext = instance;
            return cipherContext;
        }
    }

    public CipherContext() throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        super("B8D8FEEA17B4A3739CBF695A3B01CCF7", "B1457989467DA765C34225564954AEBA");
    }
}
