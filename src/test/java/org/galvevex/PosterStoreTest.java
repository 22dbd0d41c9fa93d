package org.galvevex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bcorn.cermera.bctor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import app.photopick.PhotoPickActivity;
import app.poster.detail.PosterDetailActivity;
import app.poster.gallery.PosterGalleryActivity;
import app.poster.list.PosterListActivity;
import app.preview.PreviewActivity;
import editor.poster.layout.widget.PosterLayout;
import selection.multi.pick.SelectionActivity;
import server.ContentServer;
import start.PhoneGallery;
import ui.download.DownloadButtonView;
import ui.progress.LoadProgressView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.galvevex.Waits.await;
import static org.galvevex.Waits.idle;

/**
 * The posters against the content server stand-in: the groups, a group's posters, downloading one
 * from its row or all of them in edit mode, the gallery, and a downloaded poster laid out with
 * photos picked for it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PosterStoreTest {

    @Before
    public void setUp() throws Exception {
        ContentServer.start();
        DownloadManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theGridListsTheServersPostersAndADownloadLandsWhereTheEditorReadsIt() throws Exception {
        // the groups
        PosterListActivity list = Robolectric.buildActivity(PosterListActivity.class).setup().get();
        final RecyclerView groups = list.findViewById(R.id.i7);
        await(new Waits.Check() {
            @Override
            public boolean done() {
                return groups.getChildCount() == 2;
            }
        });
        assertEquals("Spring", ((TextView) groups.getChildAt(0).findViewById(R.id.v2)).getText().toString());
        assertEquals("Friends", ((TextView) groups.getChildAt(1).findViewById(R.id.v2)).getText().toString());
        groups.getChildAt(0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(PosterDetailActivity.class.getName(), open.getComponent().getClassName());

        // the group's posters
        final PosterDetailActivity detail = detail(open, 2);
        assertEquals("Spring", ((TextView) detail.findViewById(R.id.hx)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.i_).getVisibility());
        RecyclerView grid = detail.findViewById(R.id.id);
        List<TextStickerData> posters = PosterDetailActivity.getPosters(detail);
        assertEquals(101, posters.get(0).getType());
        assertEquals(102, posters.get(1).getType());

        // download the first from its row
        final LoadProgressView progress = grid.getChildAt(0).findViewById(R.id.uz);
        progress.performClick();
        await(new Waits.Check() {
            @Override
            public boolean done() {
                return LoadProgressView.getLoadStatus(progress) == DownloadState.FINISH;
            }
        });
        assertTrue(new File(AppPaths.defaultUnpackDir, "101/101" + StringConstants2.PROJECT_FILE_SUFFIX).isFile());

        // the editor's reader finds the template: one photo, the poster's id, its thumbnail
        ContentInfo template = template(101);
        assertEquals(1, template.getSource().getStageId());
        assertTrue(template.getPath().endsWith(StringConstants2.MEDIA_FILE_PREFIX + ".png"));

        // the gallery over the group: the counter, the downloaded state, back with the list
        grid.getChildAt(0).performClick();
        Intent big = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(PosterGalleryActivity.class.getName(), big.getComponent().getClassName());
        PosterGalleryActivity gallery = Robolectric.buildActivity(PosterGalleryActivity.class, big).setup().get();
        idle();
        assertEquals(2, ((ViewPager) gallery.findViewById(R.id.ig)).getAdapter().getCount());
        assertEquals("1/2", ((TextView) gallery.findViewById(R.id.hx)).getText().toString());
        // its button finds the poster downloaded and opens it: the picker for its one photo
        DownloadButtonView button = gallery.findViewById(R.id.ih);
        button.performClick();
        assertTrue(gallery.posters.get(0).isVisible());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ig), button.getButtonText());
        Intent pick = shadowOf(gallery).getNextStartedActivity();
        assertEquals(PhotoPickActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(1, pick.getIntExtra(StringConstants2.EXTRA_REQUESTED_LIMIT, 0));
        assertEquals(101, pick.getIntExtra(StringConstants2.EXTRA_EXTRA_NUMBER, 0));
        ((ViewPager) gallery.findViewById(R.id.ig)).setCurrentItem(1);
        idle();
        assertEquals("2/2", ((TextView) gallery.findViewById(R.id.hx)).getText().toString());
        gallery.onBackPressed();
        assertEquals(233, shadowOf(gallery).getResultCode());
        shadowOf(detail).receiveResult(big, 233, shadowOf(gallery).getResultIntent());
        assertTrue(((TextStickerData) PosterDetailActivity.getPosters(detail).get(0)).isVisible());
    }

    @Test
    public void selectingAllDownloadsEach() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PosterDetailActivity.start(host, "2", "Friends");
        final PosterDetailActivity detail = detail(shadowOf(host).getNextStartedActivity(), 2);

        final TextView edit = detail.findViewById(R.id.i_);
        final DownloadButtonView button = detail.findViewById(R.id.ie);
        assertEquals(StringConstants2.LABEL_EDIT, edit.getText().toString());
        edit.performClick();
        assertEquals(StringConstants2.LABEL_DONE, edit.getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ib).getVisibility());
        assertEquals(View.VISIBLE, button.getVisibility());

        // select all: both are selected and counted
        detail.findViewById(R.id.ib).performClick();
        idle();
        final List<TextStickerData> posters = PosterDetailActivity.getPosters(detail);
        assertTrue(posters.get(0).isLocked());
        assertTrue(posters.get(1).isLocked());
        assertEquals(2, PosterDetailActivity.getSelectedCount(detail));
        assertEquals(detail.getString(R.string.ib, 2), button.getButtonText());

        // download: each one lands, then the screen leaves edit mode
        button.performClick();
        await(new Waits.Check() {
            @Override
            public boolean done() {
                return edit.getText().toString().equals(StringConstants2.LABEL_EDIT);
            }
        });
        assertTrue(new File(AppPaths.defaultUnpackDir, "201/201" + StringConstants2.PROJECT_FILE_SUFFIX).isFile());
        assertTrue(new File(AppPaths.defaultUnpackDir, "202/202" + StringConstants2.PROJECT_FILE_SUFFIX).isFile());
        assertTrue(posters.get(0).isVisible());
        assertTrue(posters.get(1).isVisible());
        assertEquals(0, PosterDetailActivity.getPendingPosters(detail).size());
        assertEquals(View.GONE, button.getVisibility());
        assertEquals(2, template(201).getSource().getStageId());
        assertEquals(3, template(202).getSource().getStageId());
    }

    @Test
    public void openingADownloadedPosterWithPickedPhotosLaysThemOutInTheTemplate() throws Exception {
        PhoneGallery phone = PhoneGallery.install();
        File root = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM");
        File red = phone.addImage(root, StringConstants2.DEFAULT_CATEGORY, "red.jpg", Color.RED);
        File blue = phone.addImage(root, StringConstants2.DEFAULT_CATEGORY, "blue.jpg", Color.BLUE);
        File green = photo(new File(root, "green.jpg"), Color.GREEN);

        // download the two-photo poster of the first group, then open it
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PosterDetailActivity.start(host, "1", "Spring");
        PosterDetailActivity detail = detail(shadowOf(host).getNextStartedActivity(), 2);
        RecyclerView grid = detail.findViewById(R.id.id);
        final LoadProgressView progress = grid.getChildAt(1).findViewById(R.id.uz);
        progress.performClick();
        await(new Waits.Check() {
            @Override
            public boolean done() {
                return LoadProgressView.getLoadStatus(progress) == DownloadState.FINISH;
            }
        });
        progress.performClick();

        // the picker asks for as many photos as the poster holds
        Intent pick = shadowOf(detail).getNextStartedActivity();
        assertEquals(PhotoPickActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(PhotoPickActivity.MODE_LIMITED, pick.getStringExtra(StringConstants2.EXTRA_SOURCE_TYPE));
        assertEquals(2, pick.getIntExtra(StringConstants2.EXTRA_REQUESTED_LIMIT, 0));
        assertEquals(102, pick.getIntExtra(StringConstants2.EXTRA_EXTRA_NUMBER, 0));
        PhotoPickActivity picker = Robolectric.buildActivity(PhotoPickActivity.class, pick).setup().get();
        RecyclerView photos = albumPhotos(picker);
        // newest first: blue, then red
        photos.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        picker.findViewById(R.id.hf).performClick();
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(SelectionActivity.class.getName(), next.getComponent().getClassName());

        // the poster editor: the chosen template laid out with the photos
        SelectionActivity editor = Robolectric.buildActivity(SelectionActivity.class, next).setup().get();
        idle();
        final PosterLayout poster = editor.findViewById(R.id.ng);
        assertEquals(Arrays.asList(red.getAbsolutePath(), blue.getAbsolutePath()), PosterLayout.getPhotoPaths(poster));
        assertEquals(5, poster.getChildCount());
        assertTrue(poster.getChildAt(0) instanceof ColorView);
        assertTrue(poster.getChildAt(1) instanceof TextItemView);
        assertEquals("Meadow", ((TextView) poster.getChildAt(1)).getText().toString());
        assertTrue(poster.getChildAt(2) instanceof ScaledImageView);
        assertEquals(2, poster.photoViews.size());
        assertTrue(poster.getWidth() > 0);
        assertEquals(poster.getWidth() * 4f / 3, poster.getHeight(), 2f);
        PhotoView top = poster.photoViews.get(0);
        PhotoView bottom = poster.photoViews.get(1);
        assertTrue(top.getBottom() <= bottom.getTop());
        assertTrue(top.getWidth() > 0 && top.getHeight() > 0);

        // the strip: the store entry, then the two-photo templates with this one chosen
        RecyclerView strip = editor.findViewById(R.id.nf);
        HeaderAdapter templates = (HeaderAdapter) strip.getAdapter();
        assertTrue(templates.getItemCount() >= 2);
        int chosen = 0;
        for (int i = 1; i < templates.getItemCount(); i++) {
            ContentInfo info = (ContentInfo) templates.getItem(i);
            assertEquals(2, info.getSource().getStageId());
            if (info.isEnabled()) {
                chosen++;
                assertEquals(102, info.getSource().getTimestamp());
            }
        }
        assertEquals(1, chosen);

        // a tap on a photo shows the frame and the reselect button; the picker returns one photo
        bottom.performClick();
        idle();
        assertEquals(7, poster.getChildCount());
        poster.reselectButton.performClick();
        Intent single = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(PhotoPickActivity.MODE_SINGLE, single.getStringExtra(StringConstants2.EXTRA_SOURCE_TYPE));
        shadowOf(editor).receiveResult(single, Activity.RESULT_OK,
                new Intent().putExtra(StringConstants2.RESULT_PATH, green.getAbsolutePath()));
        idle();
        assertEquals(green.getAbsolutePath(), PosterLayout.getPhotoPaths(poster).get(1));
        bottom.performClick();
        idle();
        assertEquals(5, poster.getChildCount());

        // the strip's store entry: the posters for two photos (the detail's second mode); one of
        // them, downloaded, opens this editor again with these photos
        strip.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent more = shadowOf(editor).getNextStartedActivity();
        PosterDetailActivity byCount = detail(more, 2);
        assertEquals("2P", ((TextView) byCount.findViewById(R.id.hx)).getText().toString());
        assertEquals(201, ((TextStickerData) PosterDetailActivity.getPosters(byCount).get(1)).getType());
        final LoadProgressView other = ((RecyclerView) byCount.findViewById(R.id.id)).getChildAt(1).findViewById(R.id.uz);
        if (LoadProgressView.getLoadStatus(other) != DownloadState.FINISH) {
            other.performClick();
            await(new Waits.Check() {
                @Override
                public boolean done() {
                    return LoadProgressView.getLoadStatus(other) == DownloadState.FINISH;
                }
            });
        }
        other.performClick();
        Intent again = shadowOf(byCount).getNextStartedActivity();
        assertEquals(SelectionActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(PosterLayout.getPhotoPaths(poster), again.getStringArrayListExtra(DoneClickListener.EXTRA_PATHS));
        assertEquals(201, again.getIntExtra(DoneClickListener.EXTRA_TYPE, 0));

        // there the strip shows each template's thumbnail, and a tap on another switches the poster
        SelectionActivity party = Robolectric.buildActivity(SelectionActivity.class, again).setup().get();
        idle();
        RecyclerView cells = party.findViewById(R.id.nf);
        int meadow = 1;
        while (((ContentInfo) ((HeaderAdapter) cells.getAdapter()).getItem(meadow)).getSource().getTimestamp() != 102) {
            meadow++;
        }
        View cell = cells.findViewHolderForAdapterPosition(meadow).itemView;
        assertTrue(cell.findViewById(R.id.td).getWidth() > 0 && cell.findViewById(R.id.td).getHeight() > 0);
        cell.performClick();
        idle();
        assertEquals("Meadow", ((TextView) ((PosterLayout) party.findViewById(R.id.ng)).getChildAt(1)).getText().toString());

        // save with a photo selected: the preview opens the saved poster with the photos where the
        // template puts them, and without the selection frame or the reselect button
        bottom.performClick();
        idle();
        assertEquals(7, poster.getChildCount());
        editor.findViewById(R.id.selection_save).performClick();
        idle();
        Intent preview = shadowOf(editor).getNextStartedActivity();
        assertNotNull(preview);
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        File saved = new File(AppPaths.SAVE_DIR, preview.getStringExtra(StringConstants2.KEY_FILE_NAME)
                + "." + StringConstants2.PHOTO_EXTENSION);
        Bitmap bitmap = BitmapFactory.decodeFile(saved.getAbsolutePath());
        assertEquals(poster.getWidth(), bitmap.getWidth());
        assertColor(Color.RED, bitmap.getPixel(center(top)[0], center(top)[1]));
        assertColor(Color.GREEN, bitmap.getPixel(center(bottom)[0], center(bottom)[1]));
        assertColor(0xFFF5E6C8, bitmap.getPixel(2, bitmap.getHeight() - 2));
        assertColor(Color.GREEN, bitmap.getPixel(poster.frame.getLeft() + 3, poster.frame.getTop() + 1));
    }

    /** Opens the detail screen and waits for its grid of count posters. */
    private static PosterDetailActivity detail(Intent intent, final int count) throws Exception {
        assertEquals(PosterDetailActivity.class.getName(), intent.getComponent().getClassName());
        final PosterDetailActivity detail = Robolectric.buildActivity(PosterDetailActivity.class, intent).setup().get();
        final RecyclerView grid = detail.findViewById(R.id.id);
        await(new Waits.Check() {
            @Override
            public boolean done() {
                return grid.getChildCount() == count
                        && detail.findViewById(R.id.i_).getVisibility() == View.VISIBLE;
            }
        });
        return detail;
    }

    /** The downloaded template with the poster's id, as the poster editor reads it. */
    private static ContentInfo template(int id) {
        List<ContentInfo> found = new AudioFileLoader().loadDirectories(StringConstants2.PROJECTS_DIR);
        assertNotNull(found);
        for (ContentInfo info : found) {
            if (info.getSource() != null && info.getSource().getTimestamp() == id) {
                return info;
            }
        }
        throw new AssertionError("no template " + id);
    }

    private static File photo(File file, int color) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static int[] center(View view) {
        return new int[] {(view.getLeft() + view.getRight()) / 2, (view.getTop() + view.getBottom()) / 2};
    }

    private static void assertColor(int expected, int actual) {
        String message = String.format("expected #%08X, got #%08X", expected, actual);
        assertTrue(message, Math.abs(Color.red(expected) - Color.red(actual)) < 40);
        assertTrue(message, Math.abs(Color.green(expected) - Color.green(actual)) < 40);
        assertTrue(message, Math.abs(Color.blue(expected) - Color.blue(actual)) < 40);
    }

    /** Waits for the picker's album of photos (loaded off the main thread). */
    public static RecyclerView albumPhotos(PhotoPickActivity activity) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            idle();
            Object current = PhotoPickActivity.getCurrentFragment(activity);
            if (current instanceof PhoneAlbumFragment && ((Fragment) current).getView() != null) {
                RecyclerView list = ((Fragment) current).getView().findViewById(R.id.nn);
                if (list.getAdapter().getItemCount() == 2) {
                    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
                    list.layout(0, 0, 480, 800);
                    return list;
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no album with the two photos");
    }
}
