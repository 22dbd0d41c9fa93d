package app.photopick;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bcorn.cermera.bctor.R;

import org.galvevex.AlbumGridFragment;
import org.galvevex.DoneClickListener;
import org.galvevex.ImageItemView;
import org.galvevex.PhoneAlbumFragment;
import org.galvevex.StringConstants2;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.filter.FilterActivity;
import start.PhoneGallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotoPickActivityTest {
    private PhoneGallery gallery;
    private File root;

    @Before
    public void setUp() {
        gallery = PhoneGallery.install();
        root = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM");
    }

    @Test
    public void singleModeListsAlbumsAndOpensThePickedPhotoInTheFilterScreen() throws Exception {
        gallery.addImage(root, "Holiday", "beach.jpg", Color.BLUE);
        gallery.addImage(root, "Holiday", "hill.jpg", Color.GREEN);
        File cat = gallery.addImage(root, "Pets", "cat.jpg", Color.RED);
        PhotoPickActivity activity = start(new Intent().putExtra(StringConstants2.KEY_MODE, PhotoPickActivity.MODE_SINGLE));

        RecyclerView albums = list(activity, AlbumGridFragment.class, 2);
        assertEquals("HOLIDAY", ((TextView) row(albums, 0).findViewById(R.id.t_)).getText().toString());
        assertEquals("PETS", ((TextView) row(albums, 1).findViewById(R.id.t_)).getText().toString());

        row(albums, 1).performClick();
        RecyclerView photos = list(activity, PhoneAlbumFragment.class, 1);
        assertEquals("PETS", ((TextView) activity.findViewById(R.id.i6)).getText().toString());
        // the photo shows as a square thumbnail
        View thumb = row(photos, 0).findViewById(R.id.p7);
        assertTrue(thumb.getHeight() > 0);
        assertEquals(thumb.getWidth(), thumb.getHeight());

        // the title bar goes back to the album list and again to the album
        activity.findViewById(R.id.i8).performClick();
        list(activity, AlbumGridFragment.class, 2);
        activity.findViewById(R.id.i8).performClick();
        photos = list(activity, PhoneAlbumFragment.class, 1);

        row(photos, 0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FilterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(cat.getAbsolutePath(), next.getStringExtra(FilterActivity.KEY_TEXT));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPhotoNamedWithoutAnExtensionLeavesTheOtherAlbumsListed() throws Exception {
        gallery.addImage(root, "Holiday", "beach.jpg", Color.BLUE);
        gallery.addImage(root, "Scans", "receipt", Color.GRAY);
        PhotoPickActivity activity = start(new Intent().putExtra(StringConstants2.KEY_MODE, PhotoPickActivity.MODE_SINGLE));

        list(activity, AlbumGridFragment.class, 2);
    }

    @Test
    public void returningModeGivesThePathBack() throws Exception {
        gallery.addImage(root, "Holiday", "beach.jpg", Color.BLUE);
        File shot = gallery.addImage(root, StringConstants2.DEFAULT_CATEGORY, "shot.jpg", Color.YELLOW);
        PhotoPickActivity activity = start(new Intent().putExtra(StringConstants2.KEY_MODE, PhotoPickActivity.MODE_SINGLE)
                .putExtra(StringConstants2.KEY_SINGLE, true));

        // the default album opens at once
        row(list(activity, PhoneAlbumFragment.class, 1), 0).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(shot.getAbsolutePath(), shadowOf(activity).getResultIntent().getStringExtra(StringConstants2.KEY_RESULT_PATH));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void limitedModeStopsAtItsLimitAndRemoveTakesAPhotoOut() throws Exception {
        for (int i = 0; i < 3; i++) {
            gallery.addImage(root, StringConstants2.DEFAULT_CATEGORY, "p" + i + ".jpg", Color.rgb(60 * i, 90, 120));
        }
        Activity poster = Robolectric.buildActivity(Activity.class).setup().get();
        PhotoPickActivity.startPhotoPicker(poster, 2, 9);
        PhotoPickActivity activity = start(shadowOf(poster).getNextStartedActivity());
        RecyclerView photos = list(activity, PhoneAlbumFragment.class, 3);

        for (int i = 0; i < 3; i++) {
            row(photos, i).performClick();
            idle();
        }
        LinearLayout strip = activity.findViewById(R.id.hh);
        assertEquals(2, strip.getChildCount());
        assertEquals(2, activity.getSelectedPhotos().size());
        assertEquals("2", ((TextView) activity.findViewById(R.id.he)).getText().toString());
        assertEquals(activity.getString(R.string.h0, "2"), ShadowToast.getTextOfLatestToast());

        String kept = activity.getSelectedPhotos().get(1);
        ((ImageItemView) strip.getChildAt(0)).getRlDelete().performClick();
        assertEquals(1, strip.getChildCount());
        assertEquals(1, activity.getSelectedPhotos().size());
        assertEquals(kept, activity.getSelectedPhotos().get(0));
        assertEquals("1", ((TextView) activity.findViewById(R.id.he)).getText().toString());

        // Done short of the poster's count starts nothing and says how many it needs
        activity.findViewById(R.id.hf).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.picker_needs, "2"), ShadowToast.getTextOfLatestToast());

        // Done hands the chosen photos and the poster type on
        row(list(activity, PhoneAlbumFragment.class, 3), 0).performClick();
        idle();
        activity.findViewById(R.id.hf).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DoneClickListener.SELECTION_SCREEN, next.getComponent().getClassName());
        assertEquals(activity.getSelectedPhotos(), next.getStringArrayListExtra(DoneClickListener.EXTRA_PATHS));
        assertEquals(9, next.getIntExtra(DoneClickListener.EXTRA_TYPE, 0));
        assertTrue(activity.isFinishing());
    }

    private static PhotoPickActivity start(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), PhotoPickActivity.class);
        return Robolectric.buildActivity(PhotoPickActivity.class, intent).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the folders loaded off the main thread, then returns the shown fragment's grid. */
    private static RecyclerView list(PhotoPickActivity activity, Class<?> fragment, int count) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            idle();
            Object current = PhotoPickActivity.getCurrentFragment(activity);
            if (fragment.isInstance(current) && ((android.support.v4.app.Fragment) current).getView() != null) {
                RecyclerView list = ((android.support.v4.app.Fragment) current).getView().findViewById(R.id.nn);
                if (list.getAdapter().getItemCount() == count) {
                    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
                    list.layout(0, 0, 480, 800);
                    return list;
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no " + fragment.getSimpleName() + " with " + count + " items");
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
