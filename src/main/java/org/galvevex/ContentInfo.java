/*
 * Plain holder for one content item: an enabled flag, a BoardState source, a file path and a
 * timestamp, each set through its setter.
 */
package org.galvevex;

public class ContentInfo {
    private boolean flag;
    private BoardState source;
    private String path;
    private long timestamp;

    public ContentInfo() {
    }

    /**
     * Returns the flag from setEnabled; ThumbViewHolder shows its badge when it is true.
     */
    public boolean isEnabled() {
        return this.flag;
    }

    public BoardState getSource() {
        return this.source;
    }

    public String getPath() {
        return this.path;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSource(BoardState source) {
        this.source = source;
    }

    public void setEnabled(boolean flag) {
        this.flag = flag;
    }
}
