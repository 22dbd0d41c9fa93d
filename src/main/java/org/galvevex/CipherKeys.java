package org.galvevex;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

/**
 * Shared CipherBase handed to the FieldDescriptors of some record classes.
 */
public class CipherKeys extends CipherBase {
    private static CipherKeys instance;

    public CipherKeys() throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        super("", "");
    }

    public static synchronized CipherKeys getInstance() {
        if (instance == null) {
            try {
                instance = new CipherKeys();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return instance;
    }
}
