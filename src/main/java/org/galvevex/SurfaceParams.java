package org.galvevex;

/**
 * How an image is placed on a GL surface. CENTER_INSIDE keeps the aspect ratio and fits the whole
 * image.
 */
public enum SurfaceParams {
    CENTER_INSIDE
}
