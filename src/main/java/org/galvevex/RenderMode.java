package org.galvevex;

/**
 * What the GL views render; the editor renders a still image.
 */
public enum RenderMode {
    IMAGE
}
