/*
 * When a list load finishes, it hides the adapter's loading indicator, sorts the items in place
 * through the filter manager, then installs them and redraws the list.
 */
package org.galvevex;

import itemlist.ItemListActivity;

import java.util.List;

public class FontListUpdater implements ListResultListener {
    final ItemListActivity activity;

    public FontListUpdater(ItemListActivity host) {
        activity = host;
    }

    @Override
    public void onListLoaded(List<Account> items) {
        ItemListActivity.getAdapter(activity).hideLoading();
        // Sorting happens before setItems so the adapter receives the final order.
        FilterManager.sortItems(activity.getApplicationContext(), items);
        ItemListActivity.getAdapter(activity).setItems(items);
        ItemListActivity.getAdapter(activity).notifyDataSetChanged();
    }
}
