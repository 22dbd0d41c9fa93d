/*
 * Keeps the colour settings screen current. On either the application's tag action or the colour
 * action, it records the helper's selected id with the resource manager, reloads the screen, then
 * notifies it of the change.
 */
package org.galvevex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.CameraApplication;

import color.settings.ColorSettingsActivity;

public class ColorChangeReceiver extends BroadcastReceiver {
    final ColorSettingsActivity service;

    public ColorChangeReceiver(ColorSettingsActivity host) {
        service = host;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Both accepted actions run the same three steps in the same order; any other action is
        // ignored.
        if(intent.getAction().equals(CameraApplication.TAG)){
            ResourceManager.getInstance().addId(ColorSettingsActivity.getHelper(service).getSelectedId());
            ColorSettingsActivity.reload(service);
            ColorSettingsActivity.notifyChanged(service);
        } else if (intent.getAction().equals("ACTION_COLOR")) {
            ResourceManager.getInstance().addId(ColorSettingsActivity.getHelper(service).getSelectedId());
            ColorSettingsActivity.reload(service);
            ColorSettingsActivity.notifyChanged(service);
        }
    }
}
