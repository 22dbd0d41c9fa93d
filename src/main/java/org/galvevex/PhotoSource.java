package org.galvevex;

/**
 * Where the photo given to the editor comes from.
 */
public enum PhotoSource {
    ABLUM
}
