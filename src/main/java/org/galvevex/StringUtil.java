package org.galvevex;

/**
 * See StringUtils.
 */
public class StringUtil {

    /**
     * True when s has text.
     */
    public static boolean check(String s) {
        return !StringUtils.isEmpty(s);
    }
}
