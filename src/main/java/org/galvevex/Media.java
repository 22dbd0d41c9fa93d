package org.galvevex;

/**
 * An item shown on the preview screen.
 */
public abstract class Media {
}
