package org.galvevex;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bcorn.cermera.bctor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Arrays;

import app.collage.view.CollageView;
import app.photopick.PhotoPickActivity;
import app.player.controls.PlayerControlView;
import photo.editor.PhotoEditActivity;
import selection.multi.pick.SelectionActivity;
import start.PhoneGallery;

import static org.galvevex.Waits.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The collage from the home screen: the bar's Collage button opens the picker for 1 to 5 photos,
 * and its Done opens the collage of the picked photos.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowJpegCamera.class)
public class CollageFromHomeTest {

    @Test
    public void theCollageButtonPicksPhotosForTheCollage() throws Exception {
        PhoneGallery gallery = PhoneGallery.install();
        File root = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM");
        File red = gallery.addImage(root, StringConstants2.DEFAULT_CATEGORY, "red.jpg", Color.RED);
        File blue = gallery.addImage(root, StringConstants2.DEFAULT_CATEGORY, "blue.jpg", Color.BLUE);
        PhotoEditActivity home = Robolectric.buildActivity(PhotoEditActivity.class).setup().get();
        idle();
        shadowOf(home).clearNextStartedActivities();
        PlayerControlView bar = home.findViewById(R.id.gc);
        assertTrue(bar.rewindButton.isShown());
        bar.rewindButton.performClick();
        Intent pick = shadowOf(home).getNextStartedActivity();
        assertEquals(PhotoPickActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(PhotoPickActivity.MODE_LIMITED, pick.getStringExtra(StringConstants2.EXTRA_SOURCE_TYPE));
        assertFalse(pick.hasExtra(StringConstants2.EXTRA_REQUESTED_LIMIT));

        PhotoPickActivity picker = Robolectric.buildActivity(PhotoPickActivity.class, pick).setup().get();
        assertEquals("/5" + picker.getString(R.string.h2), ((TextView) picker.findViewById(R.id.go)).getText().toString());
        RecyclerView photos = PosterStoreTest.albumPhotos(picker);
        photos.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        picker.findViewById(R.id.hf).performClick();
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(SelectionActivity.class.getName(), next.getComponent().getClassName());

        SelectionActivity collage = Robolectric.buildActivity(SelectionActivity.class, next).setup().get();
        idle();
        assertEquals("Collage", ((TextView) collage.findViewById(R.id.selection_title)).getText().toString());
        CollageView view = collage.findViewById(R.id.ni);
        assertTrue(view.getWidth() > 0);
        assertEquals(Arrays.asList(red.getAbsolutePath(), blue.getAbsolutePath()), Arrays.asList(
                ((PuzzleView) view.getChildAt(0)).getBindPiece().getLabel(),
                ((PuzzleView) view.getChildAt(1)).getBindPiece().getLabel()));
    }
}
