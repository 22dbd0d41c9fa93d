package org.galvevex;

import ui.panel.FilterPanel;

/**
 * Opens a tapped sticker pack in the panel's sticker popup. The camera page puts its own listener
 * (CameraMenuClickListener, which also handles the store and settings entries) in its place.
 */
public class PackClickListener implements AccountSelectListener {
    final FilterPanel panel;

    public PackClickListener(FilterPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onItemSelected(MenuView adapter, Account item, int position) {
        if (item.getVersion() != TabType.STORE.ordinal() && item.getVersion() != TabType.SEARCH.ordinal()
                && item.getVersion() != TabType.SETTINGS.ordinal()) {
            panel.filterAdapter.setStickers(item);
            panel.filterAdapter.showWindow();
        }
    }
}
