package org.galvevex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bcorn.cermera.bctor.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.font.detail.FontDetailActivity;
import app.photopick.PhotoPickActivity;
import app.store.font.StoreFontListActivity;
import server.ContentServer;
import ui.download.DownloadButtonView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.galvevex.Waits.await;
import static org.galvevex.Waits.idle;

/**
 * The font store against the content server stand-in: the list, a font's detail, its download,
 * and the downloaded font selectable in the editor's font picker; and the picker's own in-place
 * download of a font the config offers.
 */
@RunWith(RobolectricTestRunner.class)
public class FontStoreTest {

    private static final int MONO = 302;

    private AppCompatActivity host;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        ContentServer.start();
        // the font is on neither the phone nor the download folder yet
        delete(new File(AppPaths.resourceDir, "" + MONO));
        delete(new File(PathUtil.resolvePath("font/" + MONO + ".zip")));
        host = open(Robolectric.buildActivity(AppCompatActivity.class));
    }

    @After
    public void closeScreens() throws Exception {
        for (ActivityController<?> controller : opened) {
            controller.destroy();
        }
        forgetConfig();
    }

    /** The config loader is made once per process; forget it, so the next test loads the config afresh. */
    static void forgetConfig() throws Exception {
        java.lang.reflect.Field loader = ConfigManager.class.getDeclaredField("loader");
        loader.setAccessible(true);
        loader.set(null, null);
    }

    private <T extends android.app.Activity> T open(ActivityController<T> controller) {
        opened.add(controller);
        return controller.setup().get();
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    @Test
    public void theFontListOpensTheDetailOfATappedFont() throws Exception {
        final StoreFontListActivity list = open(Robolectric.buildActivity(StoreFontListActivity.class));
        final RecyclerView grid = list.findViewById(R.id.i5);
        await(new Waits.Check() {
            @Override
            public boolean done() {
                return grid.getChildCount() == 2;
            }
        });
        assertEquals("Serif.ttf", ((TextView) grid.getChildAt(0).findViewById(R.id.va)).getText().toString());
        assertEquals("Mono.ttf", ((TextView) grid.getChildAt(1).findViewById(R.id.va)).getText().toString());

        grid.getChildAt(1).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(FontDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(MONO, detail.getIntExtra("id", 0));
    }

    @Test
    public void aFontDownloadedFromTheServerBecomesSelectableInTheFontPicker() throws Exception {
        StoreFontListActivity list = open(Robolectric.buildActivity(StoreFontListActivity.class));
        Intent intent = new Intent(host, FontDetailActivity.class);
        intent.putExtra("id", MONO);
        intent.putExtra(StringConstants2.EXTRA_FONT_TYPE, -1);
        final FontDetailActivity detail = open(Robolectric.buildActivity(FontDetailActivity.class, intent));
        await(new Waits.Check() {
            @Override
            public boolean done() {
                return FontDetailActivity.getFont(detail) != null;
            }
        });
        final Recorder ready = new Recorder();
        LocalBroadcast.getInstance(host).registerReceiver(ready, new IntentFilter(StringConstants2.ACTION_FONT));

        // download
        DownloadButtonView button = detail.findViewById(R.id.i2);
        button.performClick();
        await(new Waits.Check() {
            @Override
            public boolean done() {
                return FontDetailActivity.getFont(detail).isVisible();
            }
        });
        File font = new File(AppPaths.resourceDir + "/" + MONO + "/Mono.ttf");
        assertTrue(font.isFile());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ig), button.getButtonText());

        // use: the store closes, the picker opens in edit mode, the editor's font is this one
        button.performClick();
        idle();
        assertTrue(detail.isFinishing());
        assertTrue(list.isFinishing());
        Intent picker = shadowOf(detail).getNextStartedActivity();
        assertEquals(PhotoPickActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(PhotoPickActivity.MODE_EDIT, picker.getStringExtra(StringConstants2.EXTRA_SOURCE_TYPE));
        assertEquals(MONO, ready.id);

        FontPickerView fonts = new FontPickerView(host);
        Selection selection = new Selection();
        fonts.setOnItemClickListener(selection);
        fonts.selectSavedFont();
        assertNotNull(selection.font);
        assertEquals(font.getAbsolutePath(), selection.font.getSummary());
    }

    @Test
    public void theFontPanelDownloadsAFontTheConfigOffersInPlaceAndSelectsIt() throws Exception {
        final FontPickerView fonts = new FontPickerView(host);
        host.setContentView(fonts);
        idle();
        int position = fonts.adapter.findItemIndex("" + MONO);
        assertTrue(position > 0);
        assertEquals(2, fonts.adapter.items.get(position).getIndex());
        assertEquals(3, fonts.adapter.items.get(position).getOrder());
        final Selection selection = new Selection();
        fonts.setOnItemClickListener(selection);

        fonts.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        await(new Waits.Check() {
            @Override
            public boolean done() {
                return selection.font != null;
            }
        });
        File font = new File(AppPaths.resourceDir + "/" + MONO + "/Mono.ttf");
        assertTrue(font.isFile());
        assertEquals(font.getAbsolutePath(), selection.font.getSummary());
        assertEquals(2, fonts.adapter.items.get(position).getOrder());

        // on the phone now: listed with the local fonts, no longer offered
        fonts.refresh();
        assertEquals(1, fonts.adapter.items.get(fonts.adapter.findItemIndex("" + MONO)).getIndex());
    }

    static class Recorder extends BroadcastReceiver {
        int id;

        @Override
        public void onReceive(Context context, Intent intent) {
            id = intent.getIntExtra("download_item_id", 0);
        }
    }

    static class Selection implements FontSelectListener {
        PageInfo font;

        @Override
        public void onItemSelected(PageInfo item, int position) {
            font = item;
        }
    }
}
