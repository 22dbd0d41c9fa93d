package org.galvevex;

/**
 * A saved photo, by its file path.
 */
public class PhotoMedia extends Media {
    public String path;

    public PhotoMedia(String path) {
        this.path = path;
    }
}
