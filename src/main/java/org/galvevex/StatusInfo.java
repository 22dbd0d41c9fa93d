/*
 * Holds a position, code, icon resource and active flag for a status row. StatusViewHolder reads
 * the icon and the active flag, and setActive toggles the flag after construction.
 */
package org.galvevex;

public class StatusInfo {
    private int position;
    private int code;
    private int iconRes;
    private boolean active;

    public StatusInfo(int position, int code, int iconRes, boolean active) {
        this.position = -1;
        this.code = -1;
        this.iconRes = -1;
        this.active = false;
        this.position = position;
        this.code = code;
        this.active = active;
        this.iconRes = iconRes;
    }

    public boolean isActive() {
        return this.active;
    }

    public int getIconRes() {
        return this.iconRes;
    }

    public int getCode() {
        return this.code;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

}
