package selection.multi.pick;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.SeekBar;

import com.bcorn.cermera.bctor.R;

import org.galvevex.AppPaths;
import org.galvevex.CollageFragment;
import org.galvevex.PuzzleView;
import org.galvevex.StringConstants2;
import org.junit.Before;
import org.galvevex.PosterStoreTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.collage.view.CollageView;
import app.photopick.PhotoPickActivity;
import app.preview.PreviewActivity;
import start.PhoneGallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectionActivityTest {
    private File dir;

    @Before
    public void setUp() {
        dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photos");
    }

    @Test
    public void twoPickedPhotosMakeACollageLaidOutByATemplate() throws Exception {
        PhoneGallery gallery = PhoneGallery.install();
        File root = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM");
        File first = gallery.addImage(root, StringConstants2.DEFAULT_CATEGORY, "red.jpg", Color.RED);
        File second = gallery.addImage(root, StringConstants2.DEFAULT_CATEGORY, "blue.jpg", Color.BLUE);

        // the picker's Done opens this screen with the picked photos
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PhotoPickActivity.startPhotoPickerForSource(caller, PhotoPickActivity.MODE_LIMITED);
        Intent pick = shadowOf(caller).getNextStartedActivity();
        PhotoPickActivity picker = Robolectric.buildActivity(PhotoPickActivity.class, pick).setup().get();
        RecyclerView photos = PosterStoreTest.albumPhotos(picker);
        row(photos, 1).performClick();
        idle();
        row(photos, 0).performClick();
        idle();
        picker.findViewById(R.id.hf).performClick();
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(SelectionActivity.class.getName(), next.getComponent().getClassName());

        SelectionActivity activity = Robolectric.buildActivity(SelectionActivity.class, next).setup().get();
        idle();
        CollageView collage = activity.findViewById(R.id.ni);
        int size = collage.getWidth();
        assertTrue(size > 0);
        assertEquals(size, collage.getHeight());

        // the first two-photo template: two columns, the photos in picking order
        PuzzleView left = piece(collage, 0);
        PuzzleView right = piece(collage, 1);
        assertEquals(new Rect(0, 0, size / 2, size), bounds(left));
        assertEquals(new Rect(size / 2, 0, size, size), bounds(right));
        assertEquals(first.getAbsolutePath(), left.getBindPiece().getLabel());
        assertEquals(second.getAbsolutePath(), right.getBindPiece().getLabel());
        assertColor(Color.RED, left.getBindPiece().bitmap);
        assertColor(Color.BLUE, right.getBindPiece().bitmap);

        // the layouts strip lists the six two-photo templates; the second one is two rows
        RecyclerView layouts = strip(activity, R.id.nk, 6);
        row(layouts, 1).performClick();
        idle();
        assertEquals(new Rect(0, 0, size, size / 2), bounds(piece(collage, 0)));
        assertEquals(new Rect(0, size / 2, size, size), bounds(piece(collage, 1)));
        assertColor(Color.RED, piece(collage, 0).getBindPiece().bitmap);
    }

    @Test
    public void aLandscapePhotoInAWidePieceIsCroppedEvenlyTopAndBottom() throws Exception {
        dir.mkdirs();
        File banded = new File(dir, "banded.jpg");
        // a blue photo with a red band over its top eighth
        Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        Canvas band = new Canvas(bitmap);
        band.clipRect(0, 0, 800, 75);
        band.drawColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(banded)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        SelectionActivity activity = open(banded, photo("green.jpg", Color.GREEN));
        row(strip(activity, R.id.nk, 6), 1).performClick();
        idle();

        // the two-row template: the piece shows the photo's middle, a sixth cut off each edge
        PuzzleView top = piece(activity.<CollageView>findViewById(R.id.ni), 0);
        Bitmap shown = Bitmap.createBitmap(top.getWidth(), top.getHeight(), Bitmap.Config.ARGB_8888);
        top.draw(new Canvas(shown));
        assertColor(Color.BLUE, pixel(shown, shown.getWidth() / 2, 2));
    }

    @Test
    public void swappingPiecesSwapsTheirPhotosAndATapReplacesOne() throws Exception {
        File red = photo("red.jpg", Color.RED);
        File blue = photo("blue.jpg", Color.BLUE);
        File green = photo("green.jpg", Color.GREEN);
        SelectionActivity activity = open(red, blue);
        CollageView collage = activity.findViewById(R.id.ni);
        int size = collage.getWidth();

        // long press on the left piece, drag onto the right one and let go
        long down = SystemClock.uptimeMillis();
        touch(collage, down, MotionEvent.ACTION_DOWN, size / 4, size / 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        touch(collage, down, MotionEvent.ACTION_MOVE, size / 2, size / 2);
        touch(collage, down, MotionEvent.ACTION_MOVE, size * 3 / 4, size / 2);
        touch(collage, down, MotionEvent.ACTION_UP, size * 3 / 4, size / 2);
        idle();
        assertColor(Color.BLUE, piece(collage, 0).getBindPiece().bitmap);
        assertColor(Color.RED, piece(collage, 1).getBindPiece().bitmap);
        assertEquals(blue.getAbsolutePath(), piece(collage, 0).getBindPiece().getLabel());
        assertEquals(red.getAbsolutePath(), piece(collage, 1).getBindPiece().getLabel());

        // a tap on the right piece shows the replace button; it asks the picker for one photo
        down = SystemClock.uptimeMillis();
        touch(collage, down, MotionEvent.ACTION_DOWN, size * 3 / 4, size / 2);
        touch(collage, down, MotionEvent.ACTION_UP, size * 3 / 4, size / 2);
        idle();
        View replace = CollageView.getReselectButton(collage);
        assertEquals(View.VISIBLE, replace.getVisibility());
        replace.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PhotoPickActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(PhotoPickActivity.MODE_SINGLE, pick.getStringExtra(StringConstants2.EXTRA_SOURCE_TYPE));
        assertTrue(pick.getBooleanExtra(StringConstants2.EXTRA_SINGLE_MODE, false));

        // the picked photo comes back and takes the red photo's place
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra(StringConstants2.RESULT_PATH, green.getAbsolutePath()));
        idle();
        assertColor(Color.GREEN, piece(collage, 1).getBindPiece().bitmap);
        assertColor(Color.BLUE, piece(collage, 0).getBindPiece().bitmap);
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.selection_container);
        assertEquals(Arrays.asList(green.getAbsolutePath(), blue.getAbsolutePath()),
                fragment.getArguments().getStringArrayList(CollageFragment.ARG_SELECT_PHOTOS));
    }

    @Test
    public void aBorderChangeChangesTheSavedImage() throws Exception {
        SelectionActivity activity = open(photo("red.jpg", Color.RED), photo("blue.jpg", Color.BLUE));

        Bitmap plain = save(activity);
        assertEquals(1024, plain.getWidth());
        assertColor(Color.RED, pixel(plain, 8, 512));
        assertColor(Color.BLUE, pixel(plain, 1015, 512));

        // the frame tab: a border lets the white background show round the photos
        TabLayout tabs = activity.findViewById(R.id.nj);
        tabs.getTabAt(1).select();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nm).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.nk).getVisibility());
        ((SeekBar) activity.findViewById(R.id.border_width_seek)).setProgress(40);
        idle();
        Bitmap framed = save(activity);
        assertColor(Color.WHITE, pixel(framed, 8, 512));
        assertColor(Color.WHITE, pixel(framed, 512, 512));
        assertColor(Color.RED, pixel(framed, 256, 512));
        assertColor(Color.BLUE, pixel(framed, 768, 512));

        // the background tab: another background shows in the border
        tabs.getTabAt(2).select();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nl).getVisibility());
        RecyclerView backgrounds = strip(activity, R.id.nl, 11);
        row(backgrounds, 1).performClick();
        idle();
        Bitmap black = save(activity);
        assertColor(Color.BLACK, pixel(black, 8, 512));
    }

    /** Saves, waits for the preview it opens, and reads the saved photo. */
    private static Bitmap save(SelectionActivity activity) throws Exception {
        activity.findViewById(R.id.selection_save).performClick();
        for (int i = 0; i < 500; i++) {
            idle();
            Intent preview = shadowOf(activity).getNextStartedActivity();
            if (preview != null) {
                assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
                assertEquals(1, preview.getIntExtra(PreviewActivity.EXTRA_INDEX, -1));
                File saved = new File(AppPaths.SAVE_DIR, preview.getStringExtra(StringConstants2.KEY_FILE_NAME)
                        + "." + StringConstants2.PHOTO_EXTENSION);
                Bitmap bitmap = BitmapFactory.decodeFile(saved.getAbsolutePath());
                assertNotNull(bitmap);
                return bitmap;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no preview opened");
    }

    private SelectionActivity open(File... photos) {
        ArrayList<String> paths = new ArrayList<>();
        for (File photo : photos) {
            paths.add(photo.getAbsolutePath());
        }
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SelectionActivity.startSelection(caller, paths, 0);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        SelectionActivity activity = Robolectric.buildActivity(SelectionActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private File photo(String name, int color) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        // large enough to be scaled down into a piece, as a camera photo is
        Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static void touch(View view, long downTime, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static PuzzleView piece(CollageView collage, int index) {
        return (PuzzleView) collage.getChildAt(index);
    }

    private static Rect bounds(View view) {
        return new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    private static int pixel(Bitmap bitmap, int x, int y) {
        return bitmap.getPixel(x, y);
    }

    private static void assertColor(int expected, Bitmap bitmap) {
        assertColor(expected, bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
    }

    private static void assertColor(int expected, int actual) {
        String message = String.format("expected #%08X, got #%08X", expected, actual);
        assertTrue(message, Math.abs(Color.red(expected) - Color.red(actual)) < 40);
        assertTrue(message, Math.abs(Color.green(expected) - Color.green(actual)) < 40);
        assertTrue(message, Math.abs(Color.blue(expected) - Color.blue(actual)) < 40);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The strip of one of the collage's panels, laid out so its rows can be tapped. */
    private static RecyclerView strip(Activity activity, int panel, int count) {
        RecyclerView list = activity.findViewById(panel).findViewById(R.id.ne);
        assertEquals(count, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(96, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 96);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
