package org.galvevex;

/**
 * Resource entry holding an image resource, a code and a visibility flag.
 */
public class ResourceInfo {
    private int imageRes;
    private int code;
    private boolean visible;

    public ResourceInfo(int imageRes, int type, boolean isVisible) {
        this.imageRes = -1;
        this.code = -1;
        this.visible = false;
        this.imageRes = imageRes;
        this.code = type;
        this.visible = isVisible;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public int getImageRes() {
        return this.code;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
