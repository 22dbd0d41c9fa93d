package app.editor.crop.activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bcorn.cermera.bctor.R;

import org.galvevex.PhotoEditFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The crop screen as the editor opens it: the photo handed over in pendingBitmap, then a user's
 * taps. The photo is 400x300 in four coloured quarters, so a crop shows where its pixels came from.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCropActivityTest {
    private static final int TOP_LEFT = Color.RED;
    private static final int TOP_RIGHT = Color.GREEN;
    private static final int BOTTOM_LEFT = Color.BLUE;
    private static final int BOTTOM_RIGHT = Color.YELLOW;

    @Before
    public void handOverPhoto() {
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        Paint paint = new Paint();
        paint.setColor(TOP_LEFT);
        canvas.drawRect(0, 0, 200, 150, paint);
        paint.setColor(TOP_RIGHT);
        canvas.drawRect(200, 0, 400, 150, paint);
        paint.setColor(BOTTOM_LEFT);
        canvas.drawRect(0, 150, 200, 300, paint);
        paint.setColor(BOTTOM_RIGHT);
        canvas.drawRect(200, 150, 400, 300, paint);
        PhotoEditFragment.originBitmap = null;
        ImageCropActivity.setPendingBitmap(photo);
    }

    private static ImageCropActivity open() {
        ImageCropActivity activity = Robolectric.buildActivity(ImageCropActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void tap(ImageCropActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the ratio popup and taps the entry with the given label. */
    private static void chooseRatio(ImageCropActivity activity, String label) {
        tap(activity, R.id.ha);
        PopupWindow popup = ImageCropActivity.getPopupWindow(activity);
        assertTrue(popup.isShowing());
        RecyclerView list = (RecyclerView) popup.getContentView().findViewById(R.id.tg);
        View entry = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = (TextView) list.getChildAt(i).findViewById(R.id.crop_ratio_label);
            if (label.contentEquals(text.getText())) {
                entry = list.getChildAt(i);
            }
        }
        assertNotNull("no entry " + label, entry);
        entry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isShowing());
    }

    private static Bitmap confirm(ImageCropActivity activity) {
        tap(activity, R.id.h6);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertNotNull(PhotoEditFragment.originBitmap);
        return PhotoEditFragment.originBitmap;
    }

    private static void assertQuarters(Bitmap bitmap, int topLeft, int topRight, int bottomLeft, int bottomRight) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        assertEquals(topLeft, bitmap.getPixel(w / 4, h / 4));
        assertEquals(topRight, bitmap.getPixel(3 * w / 4, h / 4));
        assertEquals(bottomLeft, bitmap.getPixel(w / 4, 3 * h / 4));
        assertEquals(bottomRight, bitmap.getPixel(3 * w / 4, 3 * h / 4));
        // The photo covers the whole frame: no empty corner.
        assertEquals(255, Color.alpha(bitmap.getPixel(0, 0)));
        assertEquals(255, Color.alpha(bitmap.getPixel(w - 1, h - 1)));
    }

    @Test
    public void cropWithoutChangesGivesThePhoto() {
        Bitmap result = confirm(open());
        assertEquals(400, result.getWidth(), 2);
        assertEquals(300, result.getHeight(), 2);
        assertQuarters(result, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT);
    }

    @Test
    public void croppingToOneToOneGivesASquareFromThePhotosMiddle() {
        ImageCropActivity activity = open();
        chooseRatio(activity, "1:1");
        Bitmap result = confirm(activity);
        assertEquals(result.getWidth(), result.getHeight());
        // The whole height of the photo, the middle of its width.
        assertEquals(300, result.getHeight(), 2);
        assertQuarters(result, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT);
    }

    @Test
    public void croppingToNineBySixteenGivesThatRatio() {
        ImageCropActivity activity = open();
        chooseRatio(activity, "9:16");
        Bitmap result = confirm(activity);
        assertEquals(9f / 16f, (float) result.getWidth() / result.getHeight(), 0.01f);
        // A tall slice across the middle: left of it from the left half, right from the right half.
        assertQuarters(result, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT);
    }

    @Test
    public void turningMinusNinetyRotatesThePhotoCounterClockwise() {
        ImageCropActivity activity = open();
        chooseRatio(activity, "1:1");
        tap(activity, R.id.h9);
        assertEquals("-90.0°", ((TextView) activity.findViewById(R.id.h8)).getText().toString());
        Bitmap result = confirm(activity);
        assertEquals(result.getWidth(), result.getHeight());
        // The top edge is now the left one.
        assertQuarters(result, TOP_RIGHT, BOTTOM_RIGHT, TOP_LEFT, BOTTOM_LEFT);
    }

    @Test
    public void draggingTheWheelTurnsThePhotoAndShowsTheAngle() {
        ImageCropActivity activity = open();
        View wheel = activity.findViewById(R.id.h_);
        long now = SystemClock.uptimeMillis();
        float y = wheel.getHeight() / 2f;
        float step = wheel.getResources().getDisplayMetrics().density * 8;
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 100 + 5 * step, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 100 + 5 * step, y, 0));
        assertEquals("5.0°", ((TextView) activity.findViewById(R.id.h8)).getText().toString());
        Bitmap result = confirm(activity);
        // Still the frame's ratio, the photo's, and still the photo's colours in the middle.
        assertEquals(4f / 3f, (float) result.getWidth() / result.getHeight(), 0.01f);
        assertQuarters(result, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT);
    }

    @Test
    public void backAsksBeforeLeaving() {
        ImageCropActivity activity = open();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        // Stay.
        dialog.findViewById(R.id.k5).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        // The cancel button asks the same; leave.
        tap(activity, R.id.h5);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.k6).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals(null, PhotoEditFragment.originBitmap);
    }

    @Test
    public void theRatioPopupListsSixRatiosEachTime() {
        open().finish();
        ImageCropActivity activity = open();
        assertEquals(6, ImageCropActivity.getAdapter(activity).getItemCount());
    }
}
