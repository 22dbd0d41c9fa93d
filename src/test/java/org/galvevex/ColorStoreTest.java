package org.galvevex;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bcorn.cermera.bctor.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.color.ColorListActivity;
import color.settings.ColorSettingsActivity;
import ui.download.DownloadButtonView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The colour catalogues of the bundled config: the list, a catalogue's detail, and its selection
 * reaching an editor colour picker.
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
        assertFalse(picker.adapter3.items.get(0).getRank() == last.getRank());

        DownloadButtonView button = settings.findViewById(R.id.color_settings_button);
        button.performClick();
        idle();

        assertTrue(ResourceManager.getInstance().getIds().contains(last.getRank()));
        assertEquals(last.getRank(), picker.adapter3.items.get(0).getRank());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ig), button.getButtonText());
        // the header is bound again without doubling its swatches
        assertEquals(last.getNotes().size(), ((LinearLayout) detail.getChildAt(0).findViewById(R.id.sz)).getChildCount());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
