package org.galvevex;

import android.view.View;

//记录选中的color
class ColorCellClickListener implements View.OnClickListener {

    /**
     * Tracks which color is marked selected so only one is flagged at a time; the owner adapter
     * holds the selection.
     */
    final ColorAdapter adapter;
    final int position;

    ColorCellClickListener(ColorAdapter adapter, int positon) {
        this.adapter = adapter;
        this.position = positon;
    }

    @Override
    public void onClick(View v) {
            // Clear the previous mark first, so tapping the already-selected color unflags then
            // reflags it.
            if(adapter.selectedColor != null){
                adapter.selectedColor.setFlagged(false);
            }



            // The bind listener is told before the new item is flagged.
            if(adapter.owner.itemClickListener != null){
                adapter.owner.itemClickListener.bind(adapter.colors.get(position), position);
            }

            adapter.colors.get(position).setFlagged(true);
            adapter.selectedColor = adapter.colors.get(position);
            // A full refresh redraws both the old and new selections.
            adapter.notifyDataSetChanged();
    }
}
