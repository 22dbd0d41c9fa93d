/*
 * Holds an option row's background and icon views; the header holder stops after the base
 * constructor and leaves both null, and bindOption never reads them for the header.
 */
package org.galvevex;

import android.view.View;
import android.widget.ImageView;

import com.bcorn.cermera.bctor.R;

class OptionViewHolder extends BaseViewHolder
{
  ImageView background;
  ImageView icon;
  final OptionAdapter adapter;

  public OptionViewHolder(OptionAdapter adapter, View itemView)
  {
    super(itemView);
    this.adapter = adapter;
    if (itemView == adapter.headerView) return;
    this.background = ((ImageView)itemView.findViewById(R.id.yt));
    this.icon = ((ImageView)itemView.findViewById(R.id.yu));
  }
}
