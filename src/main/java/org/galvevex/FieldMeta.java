package org.galvevex;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

/**
 * Shared CipherBase handed to the FieldDescriptors of some record classes.
 */
public class FieldMeta extends CipherBase {
    private static FieldMeta instance;

    public FieldMeta() throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        super("", "");
    }

    public static synchronized FieldMeta defaults() {
        if (instance == null) {
            try {
                instance = new FieldMeta();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return instance;
    }
}
