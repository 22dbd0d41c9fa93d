package org.galvevex;

import android.view.View;

/**
 * Turns a tap on an icon menu row into one panel callback chosen by position, after first
 * recording the tap as the selection.
 */
class IconMenuClickListener implements View.OnClickListener {
    final IconTextViewHolder holder;
    final IconMenuAdapter adapter;
    IconMenuClickListener(IconMenuAdapter adapter, IconTextViewHolder holder) { this.adapter = adapter; this.holder = holder; }

    @Override
    public void onClick(View v) {
        int pos = holder.getAdapterPosition();
        // The selection and refresh happen before the switch, even when no panel listener is set.
        adapter.selectedPosition = pos;
        adapter.notifyDataSetChanged();
        // Positions 0 to 4 each call one callback: 0 calls select, 1 dismiss, 2 reset, 3 show and
        // 4 cancel. Any other position only updates the selection.
        switch (pos) {
            case 0:
                DebugLog.log("0");
                if (adapter.panelListener != null) adapter.panelListener.onSelect();
                break;
            case 1:
                if (adapter.panelListener != null) adapter.panelListener.onDismiss();
                break;
            case 2:
                DebugLog.log("2");
                if (adapter.panelListener != null) adapter.panelListener.onReset();
                break;
            case 3:
                if (adapter.panelListener != null) adapter.panelListener.onShow();
                break;
            case 4:
                DebugLog.log("4");
                if (adapter.panelListener != null) adapter.panelListener.onCancel();
                break;
        }
    }
}
