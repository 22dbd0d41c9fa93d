package org.galvevex;

import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The bundled collage templates: one file per photo count, read through CollageConfigManager.
 */
@RunWith(RobolectricTestRunner.class)
public class CollageTemplatesTest {

    @Test
    public void eachPhotoCountHasItsTemplates() {
        int[] counts = {6, 7, 7, 7};
        for (int photos = 2; photos <= 5; photos++) {
            ConfigBundle bundle = CollageConfigManager.getConfig(RuntimeEnvironment.getApplication(), PuzzleUtils.getPieceModel(photos));
            List groups = bundle.getItems();
            assertEquals(counts[photos - 2], groups.size());
            for (Object group : groups) {
                List pieces = ((ConfigGroup) group).getEntries();
                assertEquals(photos, pieces.size());
                for (Object piece : pieces) {
                    assertEquals(4, ((ConfigList) piece).getItems().size());
                }
            }
            // the records write the file's form back
            assertEquals(bundle, JsonParser.parse(JsonParser.toJson(bundle), ConfigBundle.class));
        }
    }

    @Test
    public void aTemplatePieceGivesTheRectsItsShapeIsDrawnFrom() {
        ConfigGroup columns = (ConfigGroup) CollageConfigManager.getConfig(RuntimeEnvironment.getApplication(), PieceModel.PIECE_MODLE_TWO).getItems().get(0);
        List<Rect> left = PuzzleUtils.toRects(((ConfigList) columns.getEntries().get(0)).getItems());
        // each vertex, with the way the border moves it: more at the canvas edge than where the
        // two pieces meet, where both move
        assertEquals(Arrays.asList(new Rect(0, 0, 100, 100), new Rect(400, 0, 350, 100),
                new Rect(400, 800, 350, 700), new Rect(0, 800, 100, 700)), left);
        PieceShape shape = new PieceShape(null, left, "a");
        assertEquals(new Rect(0, 0, 400, 800), shape.bounds);
        assertEquals(true, shape.getRegion().contains(200, 400));
        assertEquals(false, shape.getRegion().contains(600, 400));
    }
}
