/*
 * Turns a sticker item click into a path for the popup's PathListener. Common stickers use the
 * item label as the path; other types join the adapter's sticker directory and the label.
 */
package org.galvevex;

import java.io.File;

class StickerSelectListener implements OnItemClickListener {

    final StickerPopup owner;
    StickerSelectListener(StickerPopup owner) {
        this.owner = owner;
    }

    @Override public void onItemClick(MenuView menu, Object data, int position) {
        if (data == null) {
            return;
        }

        // Clicks from other menus or data types are ignored. Example: directory stickers/pack and
        // label a.png give stickers/pack/a.png where the separator is a slash.
        if (menu instanceof StickerAdapter && data instanceof Settings2) {
            StickerAdapter adapter = (StickerAdapter) menu;
            String path = adapter.getStickerPath();
            if (owner.listener != null) {
                String stickerPath;
                if (adapter.getStickerType() == TabType.COMMON) {
                    stickerPath =  ((Settings2) data).getLabel();
                } else {
                    stickerPath = path + File.separator + ((Settings2) data).getLabel();
                }
                owner.listener.onPathSelected(stickerPath);
            }
        }
    }
}
