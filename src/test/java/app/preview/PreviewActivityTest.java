package app.preview;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bcorn.cermera.bctor.R;

import org.galvevex.AppPaths;
import org.galvevex.ShareItemView;
import org.galvevex.StringConstants2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {

    @Test
    public void showsTheSavedPhotoAndSharesIt() throws Exception {
        File saved = new File(AppPaths.SAVE_DIR, "shot1." + StringConstants2.PHOTO_EXTENSION);
        saved.getParentFile().mkdirs();
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.MAGENTA);
        try (FileOutputStream out = new FileOutputStream(saved)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ComponentName direct = installShareTarget(ShareItemView.shareTypeTwo);
        ComponentName other = installShareTarget("org.example.gallery");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class)
                .putExtra(StringConstants2.KEY_FILE_NAME, "shot1").putExtra(PreviewActivity.EXTRA_INDEX, 0);
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();

        ImageView shown = activity.findViewById(R.id.tn);
        Bitmap bitmap = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        assertEquals(40, bitmap.getWidth());
        assertEquals(30, bitmap.getHeight());

        // progress, check mark and flip, then the share buttons show
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tp).getVisibility());

        activity.findViewById(R.id.tv).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(direct, share.getComponent());
        assertEquals(Uri.fromFile(saved), share.getParcelableExtra(Intent.EXTRA_STREAM));

        // the chooser lists both targets and shares to a tapped one
        activity.findViewById(R.id.ty).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        RecyclerView targets = chooser.findViewById(R.id.u1);
        assertEquals(2, targets.getAdapter().getItemCount());
        targets.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        targets.layout(0, 0, 480, 600);
        targets.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.u3).performClick();
        share = shadowOf(activity).getNextStartedActivity();
        assertTrue(share.getComponent().equals(direct) || share.getComponent().equals(other));
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.fromFile(saved), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertFalse(chooser.isShowing());
    }

    /** An installed app with a launcher entry and an activity that takes shared images. */
    private static ComponentName installShareTarget(String packageName) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName launcher = new ComponentName(packageName, packageName + ".Main");
        pm.addActivityIfNotPresent(launcher);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(launcher, main);
        ComponentName target = new ComponentName(packageName, packageName + ".Share");
        pm.addActivityIfNotPresent(target);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            send.addDataType("image/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        pm.addIntentFilterForActivity(target, send);
        return target;
    }
}
