/*
 * Reads the holder's adapter position, logs it, stores it as the shared selectedIndex, redraws
 * every row so the old highlight clears, then reports it to the adapter's selection listener.
 */
package org.galvevex;

import android.view.View;

class OptionClickListener
implements View.OnClickListener
{
  final OptionAdapter adapter;
  final OptionViewHolder holder;

  OptionClickListener(OptionAdapter adapter, OptionViewHolder holder)
  {
    this.adapter = adapter;
    this.holder = holder;
  }

  public void onClick(View v) {
    int position = this.holder.getAdapterPosition();
    Analytics.getInstance().logValue("settings_water_list", "" + position);
    OptionAdapter.selectedIndex = position;
    this.adapter.notifyDataSetChanged();
    this.adapter.selectionListener.onSelected(position);
  }
}
