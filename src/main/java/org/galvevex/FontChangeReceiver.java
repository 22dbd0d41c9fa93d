/*
 * Routes local broadcasts to its FontPickerView by action. The edit-font action starts downloading
 * the item named by the download_item_id extra. Each font-ready action refreshes and selects that
 * item, but only when the picker's context is the matching activity type.
 */
package org.galvevex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.CameraApplication;
import app.filter.FilterActivity;
import photo.editor.PhotoEditActivity;

class FontChangeReceiver extends BroadcastReceiver {

    final FontPickerView owner;

    FontChangeReceiver(FontPickerView owner) {
        super();
        this.owner = owner;
    }

    @Override public void onReceive(Context context, Intent intent) {
        // The application tag action is received but deliberately does nothing.
        if (CameraApplication.TAG.equals(intent.getAction())) {

        } else if ("ACTION_TYPE_DEIT_FONT".equals(intent.getAction())) {
            int id = intent.getIntExtra("download_item_id", 0);
            owner.downloadFont(id);
        } else if (StringConstants2.ACTION_FONT_READY_FILTER.equals(intent.getAction())) {
            // The class check lets the filter and edit screens each respond only to their own
            // ready broadcast.
            if (owner.getContext() instanceof FilterActivity) {
                int id = intent.getIntExtra("download_item_id", 0);
                owner.onFontReady(id);
            }
        } else if (StringConstants2.ACTION_FONT_READY_EDIT.equals(intent.getAction())) {
            if (owner.getContext() instanceof PhotoEditActivity) {
                int id = intent.getIntExtra("download_item_id", 0);
                owner.onFontReady(id);
            }
        }


    }
}
