package org.galvevex;

import android.view.View;

import app.editor.view.EditorView;

/**
 * Applies a chosen group as the photo filter and shows the photo view.
 */
public class EditorFilterSelectListener implements GroupSelectListener {
    final EditorView host;

    public EditorFilterSelectListener(EditorView host) {
        this.host = host;
    }

    @Override
    public void onGroupSelected(StickerGroup stickerGroup) {
        int state = View.GONE;
        // Only the group titled exactly "None" makes the photo editor visible.
        if (stickerGroup.title.equals("None")) {
            state = View.VISIBLE;
        } else {
            state = View.GONE;
        }

        EditorView.revealPanel(host);

        EditorView.getPhotoEditor(host).setVisibility(state);

        // The photo view is shown and laid out again only when it is not visible.
        if (EditorView.getPhotoView(host).getVisibility() != View.VISIBLE) {
            host.showPhotoView();
            EditorView.getPhotoView(host).requestLayout();
        }

        Analytics.getInstance().logEvent("collage_simple_background", "");

        // The title is stored before the filter is made from the group's type.
        EditorView.setTagValue(host, stickerGroup.title);
        EditorView.getPhotoView(host).setFilter(FilterFactory.create(stickerGroup.type));
    }
}
