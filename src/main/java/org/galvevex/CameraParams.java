package org.galvevex;

/**
 * What configuring a camera chose: the rotation that turns its image upright and the preview and
 * picture sizes in the sensor's orientation.
 */
public class CameraParams {
    public int rotation;
    public int previewWidth;
    public int previewHeight;
    public int pictureWidth;
    public int pictureHeight;
}
