/*
 * Handles a long click on a poster photo: places the reselect button and frame on top of the
 * layout around the clicked rect, marks the photo as selected, and hides that overlay again on
 * repeat long clicks of the same rect. The per-rect counter map and the last bounds live on the
 * layout and are shared by every listener created for it.
 */
package org.galvevex;

import android.graphics.Rect;

import editor.poster.layout.widget.PosterLayout;

public class ItemAddListener implements OnViewLongClickListener {
    final PhotoView item;
    final PosterLayout layout;

    public ItemAddListener(PosterLayout layout, PhotoView item) {
        this.layout = layout;
        this.item = item;
    }

    @Override
    public void onViewLongClick(Rect rect, String data, boolean selected) {
        PosterLayout.setFrameRect(layout, rect);
        // Detaching first keeps the views and the child list free of duplicates and lets re-adding
        // put both on top.
        if (layout.indexOfChild(layout.reselectButton) != -1) {
            layout.removeView(layout.reselectButton);
            layout.removeView(layout.frame);

            PosterLayout.getChildViews(layout).remove(layout.reselectButton);
            PosterLayout.getChildViews(layout).remove(layout.frame);
        }
        layout.addView(layout.reselectButton);
        layout.addView(layout.frame);
        PosterLayout.getChildViews(layout).add(layout.frame);
        PosterLayout.getChildViews(layout).add(layout.reselectButton);
        // indexOf returns -1 when the item is not in the list, and that -1 is stored as the
        // selected index.
        if (layout.photoViews != null) {
            int currentIndex = layout.photoViews.indexOf(item);
            PosterLayout.setSelectedIndex(layout, currentIndex);
        }
        // A different rect resets all counts. Trace for one rect: first click stores bounds and
        // shows the overlay; second stores 0 and hides it; third stores 1 and shows it; fourth
        // stores 2 and hides it.
        if (layout.bounds == null || !layout.bounds.equals(rect)) {
            layout.rectIndexMap.clear();
        } else {
            if (!layout.rectIndexMap.containsKey(rect)) {
                layout.rectIndexMap.put(rect, 0);
            } else {
                int index = layout.rectIndexMap.get(rect);
                layout.rectIndexMap.put(rect, ++index);
            }

            // Every second long click on the same rect hides the overlay again
            if (layout.rectIndexMap.get(rect) % 2 == 0) {
                if (layout.indexOfChild(layout.reselectButton) != -1) {
                    layout.removeView(layout.reselectButton);
                    PosterLayout.getChildViews(layout).remove(layout.reselectButton);
                    layout.removeView(layout.frame);
                    PosterLayout.getChildViews(layout).remove(layout.frame);
                }
            }
        }

        // Stored after the comparison, so the next long click is compared against this one.
        layout.bounds = rect;
    }
}
