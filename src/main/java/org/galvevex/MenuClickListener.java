/*
 * Turns a click on a menu row into an action chosen by the row's current adapter position: 0
 * opens, 1 shares, 2 resets.
 */
package org.galvevex;

import android.view.View;

class MenuClickListener implements View.OnClickListener {
    final MenuAdapter adapter;
    final MenuViewHolder holder;

    MenuClickListener(MenuAdapter adapter2, MenuViewHolder holder2) {
        adapter = adapter2;
        holder = holder2;
    }

    @Override
    public void onClick(View view) {

        // With no listener set, clicks do nothing; positions past 2, or no position, are ignored
        // too.
        if (adapter.listener != null) {
            switch (holder.getAdapterPosition()) {
                case 0:
                    adapter.listener.onOpen();
                    break;
                case 1:
                    adapter.listener.onShare();
                    break;
                case 2:
                    adapter.listener.onReset();
                    break;
                default:
                    break;
            }
        }
    }
}
