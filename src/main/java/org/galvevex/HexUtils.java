package org.galvevex;

/**
 * Hex text of a byte array, two digits per byte.
 */
public class HexUtils {

    /**
     * Lower-case digits, or upper-case when upperCase is true.
     */
    public static String toHex(byte[] bytes, boolean upperCase) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format(upperCase ? "%02X" : "%02x", b & 0xff));
        }
        return sb.toString();
    }
}
