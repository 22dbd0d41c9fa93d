package org.galvevex;

/**
 * Listener held by the camera view while it prepares the camera. It has no callbacks.
 */
public interface EditorListener {
}
