package org.galvevex;

public class Encodings {
    public static final String DEFAULT_CHARSET = "UTF-8";
}
