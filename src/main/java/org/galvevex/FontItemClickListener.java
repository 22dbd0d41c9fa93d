/*
 * Turns a tap in the colour list into a colour choice. The clicked object is cast to a Catalog
 * entry, so any other type throws, and is then passed to the colour settings selection.
 */
package org.galvevex;

import app.color.ColorListActivity;

import color.settings.ColorSettingsActivity;

public class FontItemClickListener implements OnItemClickListener {
    final ColorListActivity activity;

    public FontItemClickListener(ColorListActivity host) {
        activity = host;
    }

    @Override
    public void onItemClick(MenuView parent, Object view, int position) {
        Catalog item = (Catalog)view;
        ColorSettingsActivity.selectColor(activity, item);
    }
}
