package org.galvevex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bcorn.cermera.bctor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import app.editor.view.EditorView;
import app.filter.FilterActivity;
import app.photopick.PhotoPickActivity;
import app.settings.SettingActivity;
import app.sticker.StickerStoreActivity;
import app.sticker.detail.StickerDetailActivity;
import app.store.detail.StoreDetailActivity;
import itemlist.ItemListActivity;
import options.OptionListActivity;
import server.ContentServer;
import sticker.home.StickerPanel;
import ui.download.DownloadButtonView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.galvevex.Waits.await;
import static org.galvevex.Waits.idle;

/**
 * The sticker store against the content server stand-in (packs 401 "Shapes", 3 stickers, and 402
 * "Dots"): the list, a pack's detail, its download and its use in the editor's sticker panel; the
 * panel's own download of a recommended pack; and settings, opened from the panel: the manage list
 * and the watermark list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerStoreTest {

    private static final int SHAPES = 401;

    @Before
    public void setUp() throws Exception {
        ContentServer.start();
        DownloadManager.getInstance().init(RuntimeEnvironment.getApplication());
        FilterManager.deleteRecursively(new File(AppPaths.STICKER_DIR));
        FilterManager.deleteRecursively(new File(PathUtil.toLocalPath("")));
    }

    @Test
    public void theStoreListsThePacksAndOpensTheDetailOfATappedOne() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        StickerStoreActivity.start(home, 12);
        Intent intent = shadowOf(home).getNextStartedActivity();
        ActivityController<StickerStoreActivity> controller = Robolectric.buildActivity(StickerStoreActivity.class, intent).setup();
        StickerStoreActivity list = controller.get();
        final RecyclerView rows = list.findViewById(R.id.i5);
        await(new Waits.Check() {
            @Override
            public boolean done() {
                return rows.getChildCount() == 2;
            }
        });

        rows.getChildAt(1).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(StickerDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(402, detail.getIntExtra("id", 0));
        assertEquals(12, detail.getIntExtra(StringConstants2.EXTRA_FROM, 0));

        // the store page's recommendation goes to the same detail
        StoreDetailActivity.start(home, SHAPES, 12);
        assertEquals(SHAPES, shadowOf(home).getNextStartedActivity().getIntExtra("id", 0));
        controller.destroy();
    }

    @Test
    public void aPackDownloadedInTheStoreIsUsedInTheEditorsStickerPanel() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), StickerStoreActivity.class);
        start.putExtra(StringConstants2.EXTRA_FROM, 12);
        StickerStoreActivity list = Robolectric.buildActivity(StickerStoreActivity.class, start).setup().get();
        final RecyclerView rows = list.findViewById(R.id.i5);
        await(new Waits.Check() {
            @Override
            public boolean done() {
                return rows.getChildCount() == 2;
            }
        });
        rows.getChildAt(0).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        final StickerDetailActivity detail = Robolectric.buildActivity(StickerDetailActivity.class, intent).setup().get();
        await(new Waits.Check() {
            @Override
            public boolean done() {
                return detail.sticker != null;
            }
        });
        // the head row and the pack's three previews
        RecyclerView previews = detail.findViewById(R.id.i4);
        assertEquals(4, previews.getAdapter().getItemCount());

        // download: the pack is unpacked where the panels read it
        DownloadButtonView button = detail.findViewById(R.id.i2);
        button.performClick();
        await(new Waits.Check() {
            @Override
            public boolean done() {
                return detail.sticker.isVisible();
            }
        });
        assertTrue(new File(AppPaths.STICKER_DIR + "/" + SHAPES + "/1.png").isFile());
        assertTrue(new File(AppPaths.STICKER_DIR + "/" + SHAPES + "/" + SHAPES).isFile());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ig), button.getButtonText());

        // use: the pack is the selected one, the picker opens for the sticker tool, the store closes
        button.performClick();
        idle();
        assertTrue(detail.isFinishing());
        assertEquals("" + SHAPES, SharedPrefsHelper.getString(detail, StringConstants2.KEY_SELECTED_STICKER, ""));
        Intent picker = shadowOf(detail).getNextStartedActivity();
        assertEquals(PhotoPickActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(PhotoPickActivity.MODE_MULTI, picker.getStringExtra(StringConstants2.EXTRA_SOURCE_TYPE));
        assertTrue(list.isFinishing());

        // the picked photo opens in the editor's sticker tool, on the pack: a tap adds its sticker
        FilterActivity editorScreen = openEditor(33);
        EditorView editor = editorScreen.findViewById(R.id.ge);
        for (long end = SystemClock.uptimeMillis() + 5000;
             !EditorView.getPanel(editor).isShowing() && SystemClock.uptimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(EditorView.getPanel(editor).isShowing());
        addStickerFromPopup(editor);
    }

    @Test
    public void aPackDownloadedAndUsedFromTheEditorsStoreCellIsAddedInThatEditor() throws Exception {
        FilterActivity editorScreen = openEditor(-1);
        EditorView editor = editorScreen.findViewById(R.id.ge);
        editorScreen.findViewById(R.id.nw).performClick();
        final StickerPanel panel = editorScreen.findViewById(R.id.o7);
        final int index = awaitOffered(panel);
        assertEquals(View.VISIBLE, row(panel.recyclerView, index).findViewById(R.id.sw).getVisibility());

        // the panel's Store cell: store list, the pack's detail, download
        row(panel.recyclerView, 0).performClick();
        Intent storeIntent = shadowOf(editorScreen).getNextStartedActivity();
        StickerStoreActivity list = Robolectric.buildActivity(StickerStoreActivity.class, storeIntent).setup().get();
        final RecyclerView rows = list.findViewById(R.id.i5);
        await(new Waits.Check() {
            @Override
            public boolean done() {
                return rows.getChildCount() == 2;
            }
        });
        rows.getChildAt(0).performClick();
        final StickerDetailActivity detail = Robolectric.buildActivity(StickerDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        await(new Waits.Check() {
            @Override
            public boolean done() {
                return detail.sticker != null;
            }
        });
        DownloadButtonView button = detail.findViewById(R.id.i2);
        button.performClick();
        await(new Waits.Check() {
            @Override
            public boolean done() {
                return detail.sticker.isVisible();
            }
        });
        idle();
        ImageListAdapter packs = (ImageListAdapter) rows.getAdapter();
        assertTrue(((TextStickerData) packs.getItem(0)).isVisible());
        assertFalse(((TextStickerData) packs.getItem(1)).isVisible());

        // use: back in the same editor, the panel's cell is the pack's, and a tap adds its sticker
        button.performClick();
        await(new Waits.Check() {
            @Override
            public boolean done() {
                return row(panel.recyclerView, index).findViewById(R.id.sw).getVisibility() == View.GONE;
            }
        });
        assertTrue(list.isFinishing());
        row(panel.recyclerView, index).performClick();
        idle();
        assertTrue(EditorView.getPanel(editor).isShowing());
        addStickerFromPopup(editor);
    }

    @Test
    public void theStickerPanelDownloadsARecommendedPackInPlace() throws Exception {
        FilterActivity editorScreen = openEditor(-1);
        EditorView editor = editorScreen.findViewById(R.id.ge);
        editorScreen.findViewById(R.id.nw).performClick();
        final StickerPanel panel = editorScreen.findViewById(R.id.o7);
        final int index = awaitOffered(panel);
        assertEquals(3, ResourceManager.ensureStatus(panel.adapter.items.get(index)));

        row(panel.recyclerView, index).performClick();
        await(new Waits.Check() {
            @Override
            public boolean done() {
                return ResourceManager.ensureStatus(panel.adapter.items.get(index)) == 2;
            }
        });
        Account pack = panel.adapter.items.get(index);
        assertEquals(SHAPES, pack.getCode());
        assertEquals(3, pack.getEntries().size());
        assertTrue(new File(AppPaths.STICKER_DIR + "/" + SHAPES + "/3.png").isFile());

        row(panel.recyclerView, index).performClick();
        idle();
        assertTrue(EditorView.getPanel(editor).isShowing());
        addStickerFromPopup(editor);
    }

    @Test
    public void aPackDeletedInTheManageListLeavesTheStickerPanel() throws Exception {
        File packDir = new File(AppPaths.STICKER_DIR, "" + SHAPES);
        assertTrue(packDir.mkdirs());
        writeSticker(new File(packDir, "1.png"));
        writeSticker(new File(packDir, "" + SHAPES));
        File zip = new File(PathUtil.toLocalPath("sticker/" + SHAPES + ".zip"));
        assertTrue(zip.getParentFile().mkdirs());
        assertTrue(zip.createNewFile());

        FilterActivity editorScreen = openEditor(-1);
        editorScreen.findViewById(R.id.nw).performClick();
        final StickerPanel panel = editorScreen.findViewById(R.id.o7);
        await(new Waits.Check() {
            @Override
            public boolean done() {
                return indexOf(panel, SHAPES, false) >= 0;
            }
        });

        // the panel's last cell opens settings for result 9527
        int last = panel.adapter.items.size() - 1;
        panel.recyclerView.scrollToPosition(last);
        row(panel.recyclerView, last).performClick();
        ShadowActivity.IntentForResult started = shadowOf(editorScreen).getNextStartedActivityForResult();
        Intent settingsIntent = started.intent;
        assertEquals(SettingActivity.class.getName(), settingsIntent.getComponent().getClassName());
        assertEquals(9527, started.requestCode);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, settingsIntent).setup().get();

        settings.findViewById(R.id.settings_manage).performClick();
        Intent manageIntent = shadowOf(settings).getNextStartedActivity();
        assertEquals(ItemListActivity.class.getName(), manageIntent.getComponent().getClassName());
        ItemListActivity manage = Robolectric.buildActivity(ItemListActivity.class, manageIntent).setup().get();
        final RecyclerView rows = manage.findViewById(R.id.item_list);
        await(new Waits.Check() {
            @Override
            public boolean done() {
                return rows.getChildCount() == 1;
            }
        });
        View delete = rows.getChildAt(0).findViewById(R.id.uh);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        idle();
        assertFalse(packDir.exists());
        assertFalse(zip.exists());
        assertEquals(0, rows.getAdapter().getItemCount());

        // back in the editor, 9527 reloads the panel
        shadowOf(editorScreen).receiveResult(settingsIntent, Activity.RESULT_CANCELED, null);
        await(new Waits.Check() {
            @Override
            public boolean done() {
                return indexOf(panel, SHAPES, false) < 0;
            }
        });
    }

    @Test
    public void theWatermarkChoiceIsKept() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.settings_watermark).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(OptionListActivity.class.getName(), intent.getComponent().getClassName());

        OptionListActivity options = Robolectric.buildActivity(OptionListActivity.class, intent).setup().get();
        RecyclerView rows = options.findViewById(R.id.h2);
        row(rows, 3).performClick();
        assertEquals(3, shadowOf(options).getResultIntent().getIntExtra(OptionListActivity.EXTRA_KEY, 0));
        row(rows, 0).findViewById(R.id.h3).performClick();
        assertTrue(options.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(options).getResultCode());

        OptionListActivity again = Robolectric.buildActivity(OptionListActivity.class, intent).setup().get();
        RecyclerView rowsAgain = again.findViewById(R.id.h2);
        ImageView chosen = row(rowsAgain, 3).findViewById(R.id.yt);
        ImageView other = row(rowsAgain, 1).findViewById(R.id.yt);
        assertEquals(R.drawable.vw, shadowOf(chosen.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.gd, shadowOf(other.getBackground()).getCreatedFromResId());
    }

    /** The editor on a picked photo, as the picker opens it (position 33 opens the sticker tool). */
    private static FilterActivity openEditor(int position) throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 120, 200));
        try (OutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity picker = Robolectric.buildActivity(Activity.class).setup().get();
        FilterActivity.startWithPosition(picker, photo.getAbsolutePath(), PhotoSource.ABLUM, position);
        Intent intent = shadowOf(picker).getNextStartedActivity();
        FilterActivity activity = Robolectric.buildActivity(FilterActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** The first sticker of the pack's grid in the sticker popup goes onto the photo. */
    private static void addStickerFromPopup(EditorView editor) {
        RecyclerView grid = EditorView.getPanel(editor).getContentView().findViewById(R.id.ri);
        row(grid, 0).performClick();
        idle();
        assertFalse(EditorView.getPanel(editor).isShowing());
        assertEquals(1, EditorView.getPhotoEditor(editor).getStickerView().getStickerCount());
    }

    /** The panel's cell of the pack: a recommendation (with its catalogue record) or a pack on the phone. */
    private static int indexOf(StickerPanel panel, int code, boolean recommended) {
        if (panel.adapter.items == null) {
            return -1;
        }
        for (int i = 0; i < panel.adapter.items.size(); i++) {
            Account item = panel.adapter.items.get(i);
            boolean isRecommended = item.getProfile() != null;
            int itemCode = isRecommended ? item.getProfile().getType() : item.getCode();
            if (isRecommended == recommended && itemCode == code
                    && item.getVersion() != TabType.COMMON.ordinal()) {
                return i;
            }
        }
        return -1;
    }

    private static void writeSticker(File file) throws Exception {
        Bitmap sticker = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        sticker.eraseColor(Color.RED);
        try (OutputStream out = new FileOutputStream(file)) {
            sticker.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is not laid out", holder);
        return holder.itemView;
    }

    /** Waits until the panel offers the Shapes pack as a recommendation; its position. */
    private static int awaitOffered(final StickerPanel panel) throws InterruptedException {
        final int[] index = {-1};
        await(new Waits.Check() {
            @Override
            public boolean done() {
                index[0] = indexOf(panel, SHAPES, true);
                return index[0] >= 0;
            }
        });
        return index[0];
    }
}
