package org.galvevex;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Vector;

import app.CameraApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The config loaders read the configs bundled in the assets.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CameraApplication.class)
public class ConfigLoaderTest {

    @Test
    public void colourConfigIsReadFromTheBundledAsset() {
        Application app = RuntimeEnvironment.getApplication();

        ProjectData config = ConfigManager.getConfig(app);

        Vector catalogs = config.getLinks();
        assertEquals(2, catalogs.size());
        Catalog first = (Catalog) catalogs.get(0);
        assertEquals("Basic", first.getName());
        assertEquals(6, first.getNotes().size());
        assertEquals("#F44336", ((Note) first.getNotes().get(2)).getText());
        // The config's order is remembered, so the same config does not start a sync again.
        assertEquals(config.getOrder(), ConfigManager.getStoredVersion(app));
    }

    @Test
    public void stickerRecommendationsAreReadFromTheBundledAsset() {
        ItemList list = BundledConfigProvider.getConfig();

        assertNotNull(list);
        Vector items = list.getItems();
        assertEquals(2, items.size());
        assertEquals(401, ((TextStickerData) items.get(0)).getType());
    }
}
