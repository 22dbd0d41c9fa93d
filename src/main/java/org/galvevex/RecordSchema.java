package org.galvevex;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

/**
 * Shared CipherBase handed to the FieldDescriptors of some record classes.
 */
public class RecordSchema extends CipherBase {
    private static RecordSchema instance;

    public RecordSchema() throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        super("", "");
    }

    public static synchronized RecordSchema current() {
        if (instance == null) {
            try {
                instance = new RecordSchema();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return instance;
    }
}
