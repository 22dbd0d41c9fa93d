package app.filter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.bcorn.cermera.bctor.R;

import org.galvevex.AppPaths;
import org.galvevex.FilterType;
import org.galvevex.PhotoEditFragment;
import org.galvevex.PhotoSource;
import org.galvevex.StringConstants2;
import org.galvevex.TaskQueue;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.preview.PreviewActivity;
import app.ui.bottombar.BottomBarView;
import app.ui.filter.FilterBar;
import view.PhotoEditView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The photo editor opened on a picked photo (60x40, one colour): filters, adjust, save and leave,
 * as a user taps them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterActivityTest {
    private FilterActivity activity;
    private int photoColor;

    @Before
    public void openPickedPhoto() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 120, 40));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // what the picker does with a picked photo
        Activity picker = Robolectric.buildActivity(Activity.class).setup().get();
        FilterActivity.start(picker, photo.getAbsolutePath(), PhotoSource.ABLUM);
        Intent intent = shadowOf(picker).getNextStartedActivity();
        activity = Robolectric.buildActivity(FilterActivity.class, intent).setup().get();
        idle();
        photoColor = PhotoEditFragment.originBitmap.getPixel(30, 20);
    }

    @Test
    public void pickedPhotoOpensInTheEditor() {
        assertEquals(60, PhotoEditFragment.originBitmap.getWidth());
        assertEquals(40, PhotoEditFragment.originBitmap.getHeight());
        assertClose(Color.rgb(200, 120, 40), photoColor);
        PhotoEditView photoEditor = activity.findViewById(R.id.nc);
        assertSame(PhotoEditFragment.originBitmap,
                ((BitmapDrawable) PhotoEditView.getPhotoView(photoEditor).getDrawable()).getBitmap());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nq).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.o6).getVisibility());
    }

    @Test
    public void aLargePhotoIsHalvedWhileItsLongerSideStaysAsLongAsTheScreen() throws Exception {
        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        int width = Math.max(screen.widthPixels, screen.heightPixels) * 2 + 2;
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "large.jpg");
        Bitmap bitmap = Bitmap.createBitmap(width, width * 3 / 4, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Activity picker = Robolectric.buildActivity(Activity.class).setup().get();
        FilterActivity.start(picker, photo.getAbsolutePath(), PhotoSource.ABLUM);
        Robolectric.buildActivity(FilterActivity.class, shadowOf(picker).getNextStartedActivity()).setup();
        idle();
        assertEquals(width / 2, PhotoEditFragment.originBitmap.getWidth());
        assertEquals(width * 3 / 8, PhotoEditFragment.originBitmap.getHeight());
    }

    @Test
    public void applyingAFilterChangesThePhotoAndCancelLeavesIt() {
        Bitmap before = PhotoEditFragment.originBitmap;
        click(R.id.nt);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.o_).getVisibility());

        chooseFilter(FilterType.SEPIA);
        assertEquals(View.GONE, activity.findViewById(R.id.nc).getVisibility());
        tapBottomBar(activity, R.id.yw);
        assertSame(before, PhotoEditFragment.originBitmap);
        assertEquals(photoColor, PhotoEditFragment.originBitmap.getPixel(30, 20));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nq).getVisibility());

        click(R.id.nt);
        chooseFilter(FilterType.MONO);
        tapBottomBar(activity, R.id.tt);
        assertNotSame(before, PhotoEditFragment.originBitmap);
        int gray = Math.round(0.299f * Color.red(photoColor) + 0.587f * Color.green(photoColor)
                + 0.114f * Color.blue(photoColor));
        assertClose(Color.rgb(gray, gray, gray), PhotoEditFragment.originBitmap.getPixel(30, 20));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nq).getVisibility());
    }

    @Test
    public void brightnessSaturationAndRotateChangeThePhoto() {
        click(R.id.o2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ob).getVisibility());

        // brightness up, then cancel: the photo stays as it was
        adjustRow(0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.n3).getVisibility());
        slide(R.id.n4, 127 + 50);
        tapBottomBar(activity, R.id.yw);
        assertEquals(photoColor, PhotoEditFragment.originBitmap.getPixel(30, 20));

        click(R.id.o2);
        adjustRow(0);
        slide(R.id.n4, 127 + 50);
        tapBottomBar(activity, R.id.tt);
        assertClose(Color.rgb(Math.min(255, Color.red(photoColor) + 50), Color.green(photoColor) + 50,
                Color.blue(photoColor) + 50), PhotoEditFragment.originBitmap.getPixel(30, 20));
        int brightened = PhotoEditFragment.originBitmap.getPixel(30, 20);

        // saturation at 64 scales each channel by 64/127
        click(R.id.o2);
        adjustRow(1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.n6).getVisibility());
        slide(R.id.n7, 64);
        tapBottomBar(activity, R.id.tt);
        float scale = 64 / 127f;
        assertClose(Color.rgb(Math.round(Color.red(brightened) * scale), Math.round(Color.green(brightened) * scale),
                Math.round(Color.blue(brightened) * scale)), PhotoEditFragment.originBitmap.getPixel(30, 20));

        // rotate turns the photo at once
        click(R.id.o2);
        adjustRow(2);
        assertEquals(40, PhotoEditFragment.originBitmap.getWidth());
        assertEquals(60, PhotoEditFragment.originBitmap.getHeight());
    }

    @Test
    public void savingWritesThePhotoAndOpensThePreview() throws Exception {
        click(R.id.o4);
        CountDownLatch saved = new CountDownLatch(1);
        TaskQueue.named(StringConstants2.QUEUE_EDITOR_APPLY).post(saved::countDown);
        assertTrue(saved.await(10, TimeUnit.SECONDS));
        idle();

        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        String name = preview.getStringExtra(StringConstants2.KEY_FILE_NAME);
        File file = new File(AppPaths.SAVE_DIR, name + "." + StringConstants2.PHOTO_EXTENSION);
        Bitmap written = BitmapFactory.decodeFile(file.getAbsolutePath());
        assertNotNull(written);
        assertEquals(60, written.getWidth());
        assertClose(photoColor, written.getPixel(30, 20));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingAsksAndGoesHome() {
        click(R.id.od);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.k5).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.k6).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private void chooseFilter(FilterType type) {
        FilterBar bar = activity.findViewById(R.id.o_);
        row(bar.recyclerView, type.ordinal()).performClick();
        idle();
    }

    private void adjustRow(int position) {
        RecyclerView rows = activity.findViewById(R.id.n9).findViewById(R.id.z2);
        row(rows, position).performClick();
        idle();
    }

    /** Moves a seek bar as a finger would. */
    private void slide(int id, int progress) {
        SeekBar seekBar = activity.findViewById(id);
        seekBar.setProgress(progress);
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, progress, true);
        idle();
    }

    /** A finger tap on a child of the tool's bottom bar; the bar hands the release to the child. */
    static void tapBottomBar(Activity activity, int childId) {
        BottomBarView bar = activity.findViewById(R.id.oa);
        View child = bar.findViewById(childId);
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    static View row(RecyclerView list, int position) {
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is not laid out", holder);
        return holder.itemView;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Colours equal within JPEG and rounding error. */
    private static void assertClose(int expected, int actual) {
        String message = Integer.toHexString(expected) + " vs " + Integer.toHexString(actual);
        assertTrue(message, Math.abs(Color.red(expected) - Color.red(actual)) <= 3);
        assertTrue(message, Math.abs(Color.green(expected) - Color.green(actual)) <= 3);
        assertTrue(message, Math.abs(Color.blue(expected) - Color.blue(actual)) <= 3);
    }
}
