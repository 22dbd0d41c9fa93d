package org.galvevex;

/**
 * Null-safe string checks.
 */
public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * True when both md5 hex strings are given and equal, ignoring case.
     */
    public static boolean equalsMd5(String md5, String other) {
        return !isEmpty(md5) && md5.equalsIgnoreCase(other);
    }
}
