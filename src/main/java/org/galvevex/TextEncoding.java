package org.galvevex;

/**
 * Charset of request bodies and signed parameters.
 */
public class TextEncoding {
    public static final String CHARSET = "UTF-8";
}
