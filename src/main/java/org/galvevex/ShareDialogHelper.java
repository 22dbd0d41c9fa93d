/*
 * Shows a dialog of apps that accept plain-text sends and shares a fixed text with the one the
 * user picks. showShareDialog queries the targets and fills an AppListAdapter with them. It sets
 * ShareTargetCallback as the adapter's listener, which calls shareTo and then dismisses the
 * dialog. DismissClickListener closes the dialog from its confirm button.
 */
package org.galvevex;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.bcorn.cermera.bctor.R;

import java.util.List;

public class ShareDialogHelper {

    private List<ResolveInfo> queryShareTargets(Activity context) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        PackageManager packageManager = context.getPackageManager();
        // With flags 0, each activity whose filter matches a SEND of text/plain is listed; if none
        // match, the dialog opens with an empty list.
        List<ResolveInfo> shareChannels = packageManager.queryIntentActivities(intent, 0);
        return shareChannels;
    }

    final void shareTo(ResolveInfo target, Activity activity) {
        Intent shareIntent = new Intent("android.intent.action.SEND");
        // Naming the package and activity class makes the intent explicit, so it goes straight to
        // the chosen app with no system chooser.
        shareIntent.setComponent(new ComponentName(target.activityInfo.packageName, target.activityInfo.name));
        shareIntent.setType("text/plain");
        // The shared text is a string resource followed by a fixed store URL.
        String shareText = activity.getResources().getString(R.string.hw) + "https://play.google.com/store/apps/details?id=com.example.camera";
        shareIntent.putExtra("android.intent.extra.TEXT", shareText);
        // Raw flag value; setFlags replaces any flags already on the intent rather than adding to
        // them.
        int flags = 337641472;
        shareIntent.setFlags(flags);

        try {
            activity.startActivity(shareIntent);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }

    }

    public void showShareDialog(Activity activity) {
        List<ResolveInfo> channels = queryShareTargets(activity);
        StickerDialog dialog = new StickerDialog(activity);
        dialog.setConfirmClickListener(new DismissClickListener(this, dialog));
        AppListAdapter adapter = new AppListAdapter(activity, channels.toArray());
        adapter.setListener(new ShareTargetCallback(this, activity, dialog));
        dialog.setStickerAdapter(adapter);
        adapter.notifyDataSetChanged();
        dialog.show();
    }
}
