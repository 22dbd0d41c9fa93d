/*
 * Font adapter progress listener: any item change refreshes the whole grid unless the recycler
 * view is busy.
 */
package org.galvevex;

class FontAdapterListener implements DataChangeListener {

    final FontPickerView owner;

    FontAdapterListener(FontPickerView owner) {
        this.owner = owner;
    }

    @Override public void onItemChanged(int pos) {
        if (!owner.recyclerView.isBusy()) {
            owner.adapter.notifyDataSetChanged();
        }
    }
}
