/*
 * Mutable pair of an image file path and a selected flag.
 */
package org.galvevex;

public class FileEntry {
    public boolean selected;
    public String path;
}
