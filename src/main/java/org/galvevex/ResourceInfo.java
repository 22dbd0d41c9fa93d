/*
 * Holds an image resource, a visibility flag and a code. ResourceViewHolder reads the image and
 * the flag, and setVisible changes the flag after construction.
 */
package org.galvevex;

public class ResourceInfo {
    private int code;
    private int imageRes;
    private boolean visible;

    public ResourceInfo(int code, int imageRes, boolean isVisible) {
        this.code = code;
        this.imageRes = imageRes;
        this.visible = isVisible;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public int getImageRes() {
        return this.imageRes;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
