package app.filter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.bcorn.cermera.bctor.R;

import org.galvevex.Account;
import org.galvevex.AppPaths;
import org.galvevex.InputPopup;
import org.galvevex.PhotoEditFragment;
import org.galvevex.PhotoSource;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.editor.view.EditorView;
import sticker.home.StickerPanel;
import view.PhotoEditView;

import static app.filter.FilterActivityTest.idle;
import static app.filter.FilterActivityTest.row;
import static app.filter.FilterActivityTest.tapBottomBar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The editor's sticker, text and drawing tools on a picked photo (600x400, one colour), used as a
 * finger would: the applied photo holds what was placed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorToolsTest {
    private static final int PHOTO_COLOR = Color.rgb(40, 120, 200);
    private static final int PACK = 777;
    private static final int FONT = 1;
    private static final int RED = 0xFFF44336;

    private FilterActivity activity;
    private EditorView editor;
    private PhotoEditView photoView;
    private File stickerFile;
    private File fontFile;
    private float editWidth, editHeight;

    @Before
    public void openPickedPhoto() throws Exception {
        // a sticker pack on the phone: one solid 40x40 sticker
        File pack = new File(AppPaths.STICKER_DIR, "" + PACK);
        assertTrue(pack.isDirectory() || pack.mkdirs());
        stickerFile = new File(pack, "1.png");
        Bitmap sticker = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        sticker.eraseColor(Color.RED);
        try (OutputStream out = new FileOutputStream(stickerFile)) {
            sticker.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // a font on the phone: the bundled serif font
        File fontDir = new File(AppPaths.resourceDir, "" + FONT);
        assertTrue(fontDir.isDirectory() || fontDir.mkdirs());
        fontFile = new File(fontDir, "Serif.ttf");
        try (ZipInputStream zip = new ZipInputStream(RuntimeEnvironment.getApplication().getAssets().open("pack_secondary/301.zip"))) {
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                if (entry.getName().endsWith(".ttf")) {
                    copy(zip, fontFile);
                }
            }
        }
        assertTrue(fontFile.length() > 0);
        openPhoto(600, 400);
    }

    private void openPhoto(int width, int height) throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(PHOTO_COLOR);
        try (OutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // what the picker does with a picked photo
        Activity picker = Robolectric.buildActivity(Activity.class).setup().get();
        FilterActivity.start(picker, photo.getAbsolutePath(), PhotoSource.ABLUM);
        Intent intent = shadowOf(picker).getNextStartedActivity();
        activity = Robolectric.buildActivity(FilterActivity.class, intent).setup().get();
        idle();
        editor = activity.findViewById(R.id.ge);
        photoView = activity.findViewById(R.id.nc);
    }

    @Test
    public void aStickerFromAPackIsScaledMovedAndDrawnIntoThePhoto() {
        addStickerFromPack();
        float cx = photoView.getWidth() / 2f, cy = photoView.getHeight() / 2f;
        float half = 20;
        // the scale handle at the bottom right corner, pulled out to twice the distance
        drag(cx + half, cy + half, cx + 2 * half, cy + 2 * half);
        // the sticker itself, moved left
        float dx = -photoView.getWidth() / 4f;
        drag(cx, cy, cx + dx, cy);
        tapBottomBar(activity, R.id.tt);

        Bitmap result = PhotoEditFragment.originBitmap;
        assertClose(Color.RED, result.getPixel(photoX(cx + dx), photoY(cy)));
        // inside the doubled sticker, outside the original one
        assertClose(Color.RED, result.getPixel(photoX(cx + dx + 1.6f * half), photoY(cy + 1.6f * half)));
        assertClose(PHOTO_COLOR, result.getPixel(photoX(cx), photoY(cy)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nq).getVisibility());
    }

    @Test
    public void aStickerDeletedWithItsHandleIsNotDrawn() {
        addStickerFromPack();
        float cx = photoView.getWidth() / 2f, cy = photoView.getHeight() / 2f;
        tap(cx - 20, cy - 20);
        tapBottomBar(activity, R.id.tt);
        assertClose(PHOTO_COLOR, PhotoEditFragment.originBitmap.getPixel(photoX(cx), photoY(cy)));
    }

    @Test
    public void textStickersAreDrawnInTheChosenColourAndFont() {
        click(R.id.o0);
        float cx = photoView.getWidth() / 2f, cy = photoView.getHeight() / 2f;
        float shift = photoView.getHeight() / 5f;
        // colour of the first text, then it goes up
        textBarRow(1);
        chooseSwatch(2);
        drag(cx, cy, cx, cy - shift);
        // a second text in the chosen font goes down
        textBarRow(2);
        textBarRow(0);
        RecyclerView fonts = EditorView.getTextPanel(editor).listView.findViewById(R.id.ri);
        row(fonts, 1).performClick();
        idle();
        drag(cx, cy, cx, cy + shift);
        tapBottomBar(activity, R.id.tt);

        Bitmap result = PhotoEditFragment.originBitmap;
        int[] upper = redSpan(result, photoY(cy - shift));
        int[] lower = redSpan(result, photoY(cy + shift));
        assertTrue("no text drawn above", upper[1] > upper[0]);
        assertTrue("no text drawn below", lower[1] > lower[0]);
        // the same words, as wide as each font sets them
        Paint paint = new Paint();
        paint.setTextSize(24 * activity.getResources().getDisplayMetrics().density);
        float plain = paint.measureText(activity.getString(R.string.e6));
        paint.setTypeface(Typeface.createFromFile(fontFile));
        float serif = paint.measureText(activity.getString(R.string.e6));
        float ratio = result.getWidth() / editWidth;
        assertEquals(plain * ratio, upper[1] - upper[0], plain * ratio * 0.1f);
        assertEquals(serif * ratio, lower[1] - lower[0], serif * ratio * 0.1f);
        assertNotEquals(upper[1] - upper[0], lower[1] - lower[0]);
    }

    @Test
    public void tappingTheTextAgainEditsItsWords() {
        click(R.id.o0);
        float cx = photoView.getWidth() / 2f, cy = photoView.getHeight() / 2f;
        tap(cx, cy);
        InputPopup input = EditorView.getTextEditor(editor);
        assertTrue(input.isShowing());
        String words = "Longer words here";
        ((EditText) input.getContentView().findViewById(R.id.rq)).setText(words);
        input.getContentView().findViewById(R.id.rr).performClick();
        idle();
        assertFalse(input.isShowing());
        tapBottomBar(activity, R.id.tt);

        // the drawn line is as wide as the new words
        Bitmap result = PhotoEditFragment.originBitmap;
        int y = photoY(cy), left = -1, right = -1;
        for (int dy = -6; dy <= 6; dy++) {
            for (int x = 0; x < result.getWidth(); x++) {
                if (!isClose(PHOTO_COLOR, result.getPixel(x, y + dy))) {
                    left = left < 0 ? x : Math.min(left, x);
                    right = Math.max(right, x);
                }
            }
        }
        Paint paint = new Paint();
        paint.setTextSize(24 * activity.getResources().getDisplayMetrics().density);
        float expected = paint.measureText(words) * result.getWidth() / editWidth;
        assertEquals(expected, right - left, expected * 0.1f);
        // around the same centre
        assertEquals(result.getWidth() / 2f, (left + right) / 2f, 10);
    }

    @Test
    public void aGraffitiStrokeIsDrawnAndUndoRemovesTheLast() {
        click(R.id.ny);
        // brush colour and size from their popups
        click(R.id.graffiti_color);
        chooseSwatch(2);
        click(R.id.graffiti_size);
        RecyclerView sizes = EditorView.getStickerPanel(editor).getPicker().findViewById(R.id.ml);
        row(sizes, 2).performClick();
        idle();

        float w = photoView.getWidth(), cy = photoView.getHeight() / 2f;
        float shift = photoView.getHeight() / 5f;
        assertFalse(activity.findViewById(R.id.graffiti_undo).isEnabled());
        drag(w / 4, cy - shift, 3 * w / 4, cy - shift);
        drag(w / 4, cy + shift, 3 * w / 4, cy + shift);
        assertTrue(activity.findViewById(R.id.graffiti_undo).isEnabled());
        click(R.id.graffiti_undo);
        tapBottomBar(activity, R.id.tt);

        Bitmap result = PhotoEditFragment.originBitmap;
        assertClose(RED, result.getPixel(photoX(w / 2), photoY(cy - shift)));
        // the brush is 33 px wide
        assertClose(RED, result.getPixel(photoX(w / 2), photoY(cy - shift + 12)));
        assertClose(PHOTO_COLOR, result.getPixel(photoX(w / 2), photoY(cy + shift)));
    }

    @Test
    public void onATallPhotoAStrokeIsSavedWhereItWasDrawn() throws Exception {
        openPhoto(480, 640);
        click(R.id.ny);
        float w = photoView.getWidth(), y = photoView.getHeight() / 4f;
        drag(w / 4, y, w / 2, y);
        tapBottomBar(activity, R.id.tt);

        // both ends where they were drawn, and nothing past them
        Bitmap result = PhotoEditFragment.originBitmap;
        assertClose(Color.RED, result.getPixel(photoX(w / 4), photoY(y)));
        assertClose(Color.RED, result.getPixel(photoX(w / 2), photoY(y)));
        assertClose(PHOTO_COLOR, result.getPixel(photoX(w / 4) - 12, photoY(y)));
        assertClose(PHOTO_COLOR, result.getPixel(photoX(w / 2) + 12, photoY(y)));
    }

    @Test
    public void aFingerTapOnAColourSwatchColoursTheText() {
        click(R.id.o0);
        float cy = photoView.getHeight() / 2f;
        textBarRow(1);
        View popup = EditorView.getTextOverlay(editor).getContentView();
        RecyclerView catalogues = popup.findViewById(R.id.rh);
        View swatch = row(catalogues, 0).findViewById(R.id.se);
        float dp = activity.getResources().getDisplayMetrics().density;
        assertTrue("swatch " + swatch.getWidth() + "x" + swatch.getHeight(), swatch.getWidth() >= 32 * dp);
        assertEquals(swatch.getWidth(), swatch.getHeight());
        // a tap at the swatch's centre, through the popup's window
        int[] at = new int[2], root = new int[2];
        swatch.getLocationInWindow(at);
        popup.getRootView().getLocationInWindow(root);
        float x = at[0] - root[0] + swatch.getWidth() / 2f, y = at[1] - root[1] + swatch.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        popup.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        popup.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        tapBottomBar(activity, R.id.tt);

        int[] text = redSpan(PhotoEditFragment.originBitmap, photoY(cy));
        assertTrue("the text is not red", text[1] > text[0]);
    }

    /** Sticker tab, the pack's cell in the strip, then the sticker in the pack's grid. */
    private void addStickerFromPack() {
        click(R.id.nw);
        StickerPanel panel = activity.findViewById(R.id.o7);
        int index = -1;
        for (long end = SystemClock.uptimeMillis() + 5000; index < 0 && SystemClock.uptimeMillis() < end; ) {
            idle();
            SystemClock.sleep(20);
            if (panel.adapter.items != null) {
                for (Account item : panel.adapter.items) {
                    if (item.getCode() == PACK && item.getProfile() == null) {
                        index = panel.adapter.items.indexOf(item);
                    }
                }
            }
        }
        assertTrue("the pack is not listed", index >= 0);
        panel.recyclerView.scrollToPosition(index);
        row(panel.recyclerView, index).performClick();
        idle();
        assertTrue(EditorView.getPanel(editor).isShowing());
        RecyclerView grid = EditorView.getPanel(editor).getContentView().findViewById(R.id.ri);
        row(grid, 0).performClick();
        idle();
        assertFalse(EditorView.getPanel(editor).isShowing());
    }

    private void textBarRow(int position) {
        RecyclerView rows = activity.findViewById(R.id.o9).findViewById(R.id.z2);
        row(rows, position).performClick();
        idle();
    }

    /** A swatch of the first colour catalogue in the colour popup that is showing. */
    private void chooseSwatch(int slot) {
        int[] swatches = {R.id.l8, R.id.sb, R.id.se, R.id.sh, R.id.sk, R.id.sn};
        RecyclerView catalogues = null;
        if (EditorView.getTextOverlay(editor).isShowing()) {
            catalogues = EditorView.getTextOverlay(editor).getContentView().findViewById(R.id.rh);
        } else if (EditorView.getGraffitiPanel(editor).isShowing()) {
            catalogues = EditorView.getGraffitiPanel(editor).getContentView().findViewById(R.id.rh);
        }
        assertNotNull("no colour popup", catalogues);
        row(catalogues, 0).findViewById(swatches[slot]).performClick();
        idle();
    }

    /** Leftmost and rightmost red pixel of a photo row. */
    private static int[] redSpan(Bitmap bitmap, int y) {
        int left = Integer.MAX_VALUE, right = -1;
        for (int dy = -6; dy <= 6; dy++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int c = bitmap.getPixel(x, y + dy);
                if (Color.red(c) > 180 && Color.green(c) < 110 && Color.blue(c) < 110) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                }
            }
        }
        return new int[]{left, right};
    }

    /**
     * Photo pixel under a point of the edit view as it was while the tool was open (the photo fits
     * its width or height, centred).
     */
    private int photoX(float x) {
        float left = (editWidth - PhotoEditFragment.originBitmap.getWidth() / ratio()) / 2;
        return Math.round((x - left) * ratio());
    }

    private int photoY(float y) {
        float top = (editHeight - PhotoEditFragment.originBitmap.getHeight() / ratio()) / 2;
        return Math.round((y - top) * ratio());
    }

    private float ratio() {
        Bitmap photo = PhotoEditFragment.originBitmap;
        return Math.max(photo.getWidth() / editWidth, photo.getHeight() / editHeight);
    }

    private void drag(float fromX, float fromY, float toX, float toY) {
        long now = SystemClock.uptimeMillis();
        photoView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            photoView.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 10, fromY + (toY - fromY) * i / 10, 0));
        }
        photoView.dispatchTouchEvent(MotionEvent.obtain(now, now + 110, MotionEvent.ACTION_UP, toX, toY, 0));
        idle();
    }

    private void tap(float x, float y) {
        long now = SystemClock.uptimeMillis();
        photoView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        photoView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
        editWidth = photoView.getWidth();
        editHeight = photoView.getHeight();
    }

    private static void copy(InputStream in, File file) throws Exception {
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
        }
    }

    /** Colours equal within the 4-bit channels of the applied photo. */
    private static void assertClose(int expected, int actual) {
        assertTrue(Integer.toHexString(expected) + " vs " + Integer.toHexString(actual), isClose(expected, actual));
    }

    private static boolean isClose(int expected, int actual) {
        return Math.abs(Color.red(expected) - Color.red(actual)) <= 20
                && Math.abs(Color.green(expected) - Color.green(actual)) <= 20
                && Math.abs(Color.blue(expected) - Color.blue(actual)) <= 20;
    }
}
