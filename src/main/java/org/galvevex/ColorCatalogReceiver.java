package org.galvevex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.CameraApplication;

/**
 * Records a downloaded color id and refreshes the owner's list.
 */
class ColorCatalogReceiver extends BroadcastReceiver {

    final ColorPickerView owner;

    ColorCatalogReceiver(ColorPickerView owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // This action is accepted but ignored.
        if (CameraApplication.TAG.equals(intent.getAction())) {

        } else if ("ACTION_TYPE_DEIT_COLOR".equals(intent.getAction())) {
            // A missing extra yields id 0, which is still recorded.
            int id = intent.getIntExtra("download_item_id", 0);
            ResourceManager.getInstance().addId(id);
            // Guards against a broadcast arriving before the adapter exists.
            if(owner.adapter != null){
                owner.refresh();
            }
        }


    }
}
