package org.galvevex;

import java.util.List;

import ui.panel.FilterPanel;

/**
 * Puts the loaded sticker packs into the panel's list, then resets the panel if asked.
 */
public class DeferredLoad implements ListResultListener {
    final FilterPanel panel;
    final boolean resetPanel;

    public DeferredLoad(FilterPanel panel, boolean resetPanel) {
        this.panel = panel;
        this.resetPanel = resetPanel;
    }

    @Override
    public void onListLoaded(List<Account> items) {
        FilterManager.sortItems(panel.getContext(), items);
        panel.listView.setData(items);
        if (resetPanel) {
            panel.resetAll();
        }
    }
}
