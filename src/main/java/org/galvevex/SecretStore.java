package org.galvevex;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

/**
 * Shared CipherBase handed to the FieldDescriptors of some record classes.
 */
public class SecretStore extends CipherBase {
    private static SecretStore instance;

    public SecretStore() throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        super("", "");
    }

    public static synchronized SecretStore getInstance() {
        if (instance == null) {
            try {
                instance = new SecretStore();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return instance;
    }
}
