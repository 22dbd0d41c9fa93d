/*
 * Handles a tap on a color row. Positions 0 to 3 go to the four lifecycle callbacks of the
 * adapter's listener, then the tapped row is marked as selected.
 */
package org.galvevex;

import android.view.View;

class ColorItemClickListener implements View.OnClickListener {
    final ColorViewHolder holder;
    final ColorListAdapter adapter;
    ColorItemClickListener(ColorViewHolder holder, ColorListAdapter adapter) { this.holder = holder; this.adapter = adapter; }

    @Override
    public void onClick(View v) {
        int pos = holder.getAdapterPosition();
        // Selection only changes when a listener is set.
        if (holder.adapter.listener != null) {
            // A position outside 0 to 3 calls no callback but still becomes the selection.
            switch (pos) {
                case 0: holder.adapter.listener.onStart(); break;
                case 1: holder.adapter.listener.onResume(); break;
                case 2: holder.adapter.listener.onPause(); break;
                case 3: holder.adapter.listener.onStop(); break;
            }
            holder.adapter.selectedPosition = pos;
            // A full refresh rebinds every row, so the old mark is hidden and the new one is
            // shown.
            holder.adapter.notifyDataSetChanged();
        }
    }
}
