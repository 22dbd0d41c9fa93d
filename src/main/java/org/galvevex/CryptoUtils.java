package org.galvevex;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Body encryption and signing of the config API. The API's cipher is not part of these sources
 * and none is written here: bodies pass as they stand, whatever the key. digest is the MD5 of the
 * text in lower-case hex.
 */
public class CryptoUtils {

    public static String encryptText(String text, String key) {
        return text;
    }

    public static String decryptText(String text, String key) {
        return text;
    }

    public static String decryptBytes(byte[] data, String key) throws UnsupportedEncodingException {
        return new String(data, TextEncoding.CHARSET);
    }

    public static String digest(String text) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            return HexUtils.toHex(md5.digest(text.getBytes(TextEncoding.CHARSET)), false);
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            return null;
        }
    }
}
