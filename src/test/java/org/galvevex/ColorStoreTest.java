package org.galvevex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bcorn.cermera.bctor.R;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import app.color.ColorListActivity;
import color.settings.ColorSettingsActivity;
import server.ContentServer;
import ui.download.DownloadButtonView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The colour catalogues of the bundled config: the list, a catalogue's detail with its sample
 * images from the content server stand-in, and its selection reaching an editor colour picker.
 */
@RunWith(RobolectricTestRunner.class)
public class ColorStoreTest {

    @After
    public void tearDown() throws Exception {
        FontStoreTest.forgetConfig();
    }

    @Test
    public void aColourCatalogueOpensAndItsSelectionReachesThePicker() {
        List<Catalog> catalogs = ConfigManager.getConfig(RuntimeEnvironment.getApplication()).getLinks();
        Catalog last = catalogs.get(catalogs.size() - 1);

        ColorListActivity list = Robolectric.buildActivity(ColorListActivity.class).setup().get();
        idle();
        RecyclerView rows = list.findViewById(R.id.hz);
        assertEquals(catalogs.size(), rows.getAdapter().getItemCount());
        View row = rows.findViewHolderForAdapterPosition(catalogs.size() - 1).itemView;
        assertEquals(last.getName(), ((TextView) row.findViewById(R.id.ta)).getText().toString());
        assertEquals(last.getNotes().size(), ((LinearLayout) row.findViewById(R.id.tb)).getChildCount());

        row.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(ColorSettingsActivity.class.getName(), intent.getComponent().getClassName());
        ColorSettingsActivity settings = Robolectric.buildActivity(ColorSettingsActivity.class, intent).setup().get();
        idle();
        assertEquals(last.getName(), ((TextView) settings.findViewById(R.id.hx)).getText().toString());
        RecyclerView detail = settings.findViewById(R.id.color_settings_list);
        assertEquals(last.getName(), ((TextView) detail.getChildAt(0).findViewById(R.id.sx)).getText().toString());
        assertEquals(last.getNotes().size(), ((LinearLayout) detail.getChildAt(0).findViewById(R.id.sz)).getChildCount());
        assertFalse(ResourceManager.getInstance().getIds().contains(last.getRank()));

        // an editor colour picker open meanwhile: the catalogue is not yet among its downloaded ones
        AppCompatActivity editor = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ColorPickerView picker = new ColorPickerView(editor, (AttributeSet) null);
        assertFalse(picker.adapter.items.get(0).getRank() == last.getRank());

        DownloadButtonView button = settings.findViewById(R.id.color_settings_button);
        button.performClick();
        idle();

        assertTrue(ResourceManager.getInstance().getIds().contains(last.getRank()));
        assertEquals(last.getRank(), picker.adapter.items.get(0).getRank());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ig), button.getButtonText());
        // the header is bound again without doubling its swatches
        assertEquals(last.getNotes().size(), ((LinearLayout) detail.getChildAt(0).findViewById(R.id.sz)).getChildCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theDetailShowsItsSampleImagesFromTheContentServer() throws Exception {
        ContentServer.start();
        List<Catalog> catalogs = ConfigManager.getConfig(RuntimeEnvironment.getApplication()).getLinks();
        Catalog basic = catalogs.get(0);
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        ColorSettingsActivity.selectColor(list, basic);
        ColorSettingsActivity settings = Robolectric.buildActivity(ColorSettingsActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        RecyclerView detail = settings.findViewById(R.id.color_settings_list);
        final ImageView sample = detail.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.t0);
        Waits.await(new Waits.Check() {
            @Override
            public boolean done() {
                return sample.getDrawable() instanceof TransitionDrawable;
            }
        });
        // the first sample of the data folder's colors/501: red
        int pixel = ((GlideBitmapDrawable) ((TransitionDrawable) sample.getDrawable()).getDrawable(1))
                .getBitmap().getPixel(0, 0);
        assertTrue(Color.red(pixel) > 200 && Color.blue(pixel) < 100);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
