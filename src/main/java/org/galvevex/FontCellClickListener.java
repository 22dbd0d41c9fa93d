package org.galvevex;

import android.view.View;

import photo.editor.PhotoEditActivity;
import app.store.font.StoreFontListActivity;

class FontCellClickListener implements View.OnClickListener
{
    final DownloadAdapter adapter;
    final int position;

    FontCellClickListener(DownloadAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Clears the previous selection first; the click is then routed by category index: 3 opens the
     * font store, 2 downloads or selects, 1 selects.
     */
    @Override
    public void onClick(View view)
    {
        if (adapter.selectedItem != null)
            adapter.selectedItem.setEnabled(false);

        if (adapter.itemClickListener != null)
        {
            int categoryId = adapter.items.get(position).getIndex();
            int order = adapter.items.get(position).getOrder();
            switch (categoryId)
            {
                case 3:
                {
                    Analytics.getInstance().logEvent("editor_text_store", "");
                    // The request code tells the result handler which screen started the store: 16
                    // from PhotoEditActivity, 17 otherwise.
                    int requestCode = (adapter.context instanceof PhotoEditActivity)
                                      ? 16
                                      : 17;
                    StoreFontListActivity.startForResult(adapter.context, requestCode);
                    break;
                }
                case 2:
                {
                    if (order != 2)
                    {
                        adapter.handleItemAction(position);
                        adapter.selectedItem = null;
                        break;
                    }
                    // Already downloaded: falls through and is selected like a local item
                }
                case 1:
                {
                    adapter.itemClickListener.onItemSelected(adapter.items.get(position), position);
                    adapter.selectedItem = adapter.items.get(position);
                    adapter.selectedItem.setEnabled(true);
                    break;
                }
            }
            // Refreshes all rows so the cleared and new selection both redraw.
            adapter.notifyDataSetChanged();
        }
    }
}
