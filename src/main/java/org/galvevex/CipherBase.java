package org.galvevex;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

/**
 * Common base of the objects handed to FieldDescriptor. The two hex arguments are not used: no
 * text is decoded here.
 */
public class CipherBase {

    public CipherBase(String key, String iv) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
    }
}
