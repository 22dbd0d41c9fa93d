/*
 * Simple sticker group record holding a filter type, id, title and selection flag; the
 * three-argument constructor starts the group unselected.
 */
package org.galvevex;

public class StickerGroup {

    /**
     * Both constructors overwrite this default.
     */
    public int groupId = -1;
    public String title;
    public FilterType type;
    public boolean selected = false;

    public StickerGroup(FilterType type, int groupId, String title) {
        this(type, groupId, title, false);
    }

    public StickerGroup(FilterType type, int groupId, String title, boolean selected) {
        this.type = type;
        this.groupId = groupId;
        this.title = title;
        this.selected = selected;
    }

}
