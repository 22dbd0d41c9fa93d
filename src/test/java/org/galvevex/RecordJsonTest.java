package org.galvevex;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class RecordJsonTest {

    private static JSONObject sticker(String title, int type, boolean visible) throws Exception {
        JSONObject json = new JSONObject();
        json.put(TextStickerData.TITLE_FIELD.getName(), title);
        json.put(TextStickerData.TYPE_FIELD.getName(), type);
        json.put(TextStickerData.IMAGE_PATH_FIELD.getName(), title + ".png");
        json.put(TextStickerData.TIMESTAMP_FIELD.getName(), 1500000000000L + type);
        json.put(TextStickerData.VISIBLE_FIELD.getName(), visible);
        json.put(TextStickerData.OFFSET_Y_FIELD.getName(), -type);
        return json;
    }

    /** Parses the text, writes the record out again and parses that: both reads must agree. */
    private static <T> T roundTrip(String text, Class<T> cls) {
        T first = JsonParser.parse(text, cls);
        assertNotNull(first);
        T second = JsonParser.parse(JsonParser.toJson(first), cls);
        assertEquals(first, second);
        return second;
    }

    @Test
    public void recordsWrittenToJsonAndReadBackKeepTheirValues() throws Exception {
        // TextStickerData (writeToJson/readFromJson), as FontDetailActivity reads it
        TextStickerData font = roundTrip(sticker("font", 3, true).toString(), TextStickerData.class);
        assertEquals("font", font.getTitle());
        assertEquals(3, font.getType());
        assertEquals(1500000000003L, font.getTimestamp());
        assertEquals(true, font.isVisible());

        // BoardState with a ResultStruct piece holding a ClientConfig, as ProjectLoader reads it
        JSONObject data = new JSONObject();
        data.put(ClientConfig.REGION_FIELD.getName(), "mask.png");
        data.put(ClientConfig.TOKEN_FIELD.getName(), "frame.png");
        data.put(ClientConfig.COUNT_FIELD.getName(), 4);
        JSONObject piece = new JSONObject();
        piece.put(ResultStruct.CODE_FIELD_DESC.getName(), 7);
        piece.put(ResultStruct.MSG_FIELD_DESC.getName(), "photo");
        piece.put(ResultStruct.ITEMS_FIELD_DESC.getName(), new JSONArray().put(10).put(20));
        piece.put(ResultStruct.DATA_FIELD_DESC.getName(), data);
        JSONObject board = new JSONObject();
        board.put(BoardState.stageIdDesc.getName(), 12);
        board.put(BoardState.difficultyDesc.getName(), 2);
        board.put(BoardState.piecesDesc.getName(), new JSONArray().put(piece));
        board.put(BoardState.timestampDesc.getName(), 99L);
        BoardState state = JsonParser.parse(board, BoardState.class);
        BoardState again = roundTrip(JsonParser.toJson(state), BoardState.class);
        assertEquals(state, again);
        assertEquals(12, again.getStageId());
        assertEquals(2, again.getDifficulty());
        ResultStruct readPiece = (ResultStruct) again.getPieces().get(0);
        assertEquals("photo", readPiece.getMsg());
        assertEquals(2, readPiece.getItems().size());
        assertEquals("mask.png", readPiece.getData().getRegion());
        assertEquals(4, readPiece.getData().getCount());

        // ConfigBundle > ConfigGroup > ConfigList > PieceMove, as the collage config loader reads it
        JSONObject move = new JSONObject();
        move.put(PieceMove.fromRowDesc.getName(), 1);
        move.put(PieceMove.fromColDesc.getName(), 2);
        move.put(PieceMove.toRowDesc.getName(), 3);
        move.put(PieceMove.toColDesc.getName(), 4);
        JSONObject list = new JSONObject();
        list.put(ConfigList.ITEMS_FIELD.getName(), new JSONArray().put(move));
        JSONObject group = new JSONObject();
        group.put(ConfigGroup.ID_FIELD.getName(), 5);
        group.put(ConfigGroup.ENTRIES_FIELD.getName(), new JSONArray().put(list));
        JSONObject bundle = new JSONObject();
        bundle.put(ConfigBundle.ITEMS_FIELD.getName(), new JSONArray().put(group));
        bundle.put(ConfigBundle.COUNT_FIELD.getName(), 1);
        ConfigBundle config = roundTrip(bundle.toString(), ConfigBundle.class);
        ConfigGroup readGroup = (ConfigGroup) config.getItems().get(0);
        assertEquals(5, readGroup.getId());
        ConfigList readList = (ConfigList) readGroup.getEntries().get(0);
        assertEquals(1, readList.getItems().size());

        // ItemGroup with TextStickerData items and extras, as ShopFragment reads it
        JSONObject shop = new JSONObject();
        shop.put(ItemGroup.itemsField.getName(), new JSONArray().put(sticker("a", 1, true)).put(sticker("b", 2, false)));
        shop.put(ItemGroup.extrasField.getName(), new JSONArray().put(sticker("c", 3, true)));
        ItemGroup items = roundTrip(shop.toString(), ItemGroup.class);
        assertEquals(2, items.getItems().size());
        assertEquals("b", ((TextStickerData) items.getItems().get(1)).getTitle());
        assertEquals(1, items.getExtras().size());
    }

    @Test
    public void jsonParserReadsAndWritesAListOfRecords() throws Exception {
        String text = new JSONArray()
                .put(sticker("one", 1, true))
                .put(sticker("two", 2, false))
                .put(sticker("three", 3, true))
                .toString();

        List<TextStickerData> posters = JsonParser.parseList(text, TextStickerData.class);
        assertEquals(3, posters.size());
        assertEquals("two", posters.get(1).getTitle());
        assertEquals(false, posters.get(1).isVisible());

        List<TextStickerData> again = JsonParser.parseList(JsonParser.toJson(posters), TextStickerData.class);
        assertEquals(posters, again);
        assertEquals("three.png", again.get(2).getImagePath());
    }
}
