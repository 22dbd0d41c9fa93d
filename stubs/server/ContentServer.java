/*
 * Stands in for the app's content server, the catalogue and download host that ApiUrls and
 * ResourceManager address: a JDK HttpServer on 127.0.0.1, at the port of ApiUrls.BASE, answering
 * from the data folder beside this file (stubs/server/data, read from the working directory).
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.galvevex.Account;
import org.galvevex.ApiUrls;
import org.galvevex.BoardState;
import org.galvevex.ClientConfig;
import org.galvevex.ItemGroup;
import org.galvevex.JsonKeys;
import org.galvevex.JsonParser;
import org.galvevex.ResultStruct;
import org.galvevex.Settings2;
import org.galvevex.StringConstants2;
import org.galvevex.TabType;
import org.galvevex.TextStickerData;
import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The data folder holds posters/GROUP/POSTER/, fonts/ID/, stickers/ID/ (each with an
 * item.properties), shop.properties and the placeholder images in images/. At start the server
 * lists the folder, zips each item into a work folder and notes its md5 and size; the catalogues
 * are written with the app's own records, so their keys are the code's own.
 *
 * Answers: shop, posters, posters/GROUP, posters/COUNT + URL_SUFFIX, fonts, fonts/ID, stickers,
 * stickers/ID, zip/ID.zip (with "Range: bytes=N-"), image/KIND/ID.png for thumbnail, normal, head
 * and thumb, image/sticker/ID/I.png, image/png/ID/I.png and image/jpg/ID/I.jpg (I from 1; a colour
 * catalogue's sample, from the data folder's colors/ID/I.jpg).
 */
public final class ContentServer {

    /** Machine fonts that font items copy (Debian package fonts-dejavu-core). */
    static final File FONT_DIR = new File("/usr/share/fonts/truetype/dejavu");

    /** The size of every poster template. */
    static final int POSTER_WIDTH = 600;
    static final int POSTER_HEIGHT = 800;

    /** The image piece's file in a poster's folder. */
    static final String IMAGE_FILE = "image.png";

    final File data;
    final File work;
    final Map<Integer, Item> items = new LinkedHashMap<>();
    final List<Item> groups = new ArrayList<>();
    final List<Item> posters = new ArrayList<>();
    final List<Item> fonts = new ArrayList<>();
    final List<Item> stickers = new ArrayList<>();
    final Properties shop;
    HttpServer http;

    /** One catalogue entry: a poster group, a poster, a font or a sticker pack. */
    static final class Item {
        String folder;
        int id;
        int group;
        Properties props;
        File zip;
        String md5;
        long size;
        List<File> images = new ArrayList<>();
    }

    /**
     * Starts the server once per process. Robolectric loads this class once per sandbox, so the
     * mark that it runs is a system property, and the lock is a class all sandboxes share.
     */
    public static void start() throws Exception {
        synchronized (System.class) {
            if (System.getProperty("content.server.running") == null) {
                new ContentServer(new File("stubs/server/data"));
                System.setProperty("content.server.running", ApiUrls.BASE);
            }
        }
    }

    ContentServer(File data) throws Exception {
        this.data = data;
        this.work = Files.createTempDirectory("content-server").toFile();
        this.shop = load(new File(data, "shop.properties"));
        for (File groupDir : list(new File(data, "posters"))) {
            Item group = item("poster", groupDir);
            groups.add(group);
            for (File posterDir : list(groupDir)) {
                Item poster = item("poster", posterDir);
                poster.group = group.id;
                posters.add(poster);
                zipPoster(poster);
            }
        }
        for (File dir : list(new File(data, "fonts"))) {
            Item font = item("font", dir);
            fonts.add(font);
            zipFont(font);
        }
        for (File dir : list(new File(data, "stickers"))) {
            Item pack = item("sticker", dir);
            File[] images = dir.listFiles((d, name) -> name.endsWith(".png"));
            Arrays.sort(images);
            pack.images.addAll(Arrays.asList(images));
            stickers.add(pack);
            zipStickers(pack);
        }
        URI base = URI.create(ApiUrls.BASE);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", base.getPort()), 0);
        http.createContext(base.getPath(), new Handler(base.getPath()));
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "content-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    private static File[] list(File dir) {
        File[] found = dir.listFiles(File::isDirectory);
        if (found == null) {
            return new File[0];
        }
        Arrays.sort(found, (a, b) -> Integer.parseInt(a.getName()) - Integer.parseInt(b.getName()));
        return found;
    }

    private static Properties load(File file) throws IOException {
        Properties props = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            props.load(in);
        }
        return props;
    }

    private Item item(String folder, File dir) throws IOException {
        Item item = new Item();
        item.folder = folder;
        item.id = Integer.parseInt(dir.getName());
        item.props = load(new File(dir, "item.properties"));
        items.put(item.id, item);
        return item;
    }

    // ---- zips ----

    /**
     * POSTER/POSTER + PROJECT_FILE_SUFFIX (the template: a colour, the name as a text, an image and
     * the photo slots), POSTER/MEDIA_FILE_PREFIX.png (its thumbnail) and POSTER/IMAGE_FILE.
     */
    private void zipPoster(Item poster) throws Exception {
        int photos = Integer.parseInt(poster.props.getProperty("photos"));
        JSONObject board = new JSONObject();
        board.put(BoardState.stageIdDesc.getName(), photos);
        board.put(BoardState.rotationDesc.getName(), POSTER_WIDTH);
        board.put(BoardState.moveCountDesc.getName(), POSTER_HEIGHT);
        board.put(BoardState.difficultyDesc.getName(), 1);
        board.put(BoardState.timestampDesc.getName(), poster.id);
        JSONArray pieces = new JSONArray();
        pieces.put(piece(JsonKeys.TYPE_COLOR, 0, 0, POSTER_WIDTH, POSTER_HEIGHT,
                new JSONObject().put(ClientConfig.PAGES_FIELD.getName(), 0xFFF5E6C8)));
        // the name as a text piece (count: text size, url: colour, order 0: centred)
        pieces.put(piece(JsonKeys.TYPE_TEXT, 40, 20, POSTER_WIDTH - 120, 100, new JSONObject()
                .put(ClientConfig.TITLE_FIELD.getName(), poster.props.getProperty("name"))
                .put(ClientConfig.URL_FIELD.getName(), "#FF5D4037")
                .put(ClientConfig.COUNT_FIELD.getName(), 48)
                .put(ClientConfig.ORDER_FIELD.getName(), 0)));
        // a decoration: an image of the project folder (token: its file name there)
        pieces.put(piece(JsonKeys.TYPE_IMAGE, POSTER_WIDTH - 100, 20, POSTER_WIDTH - 20, 100,
                new JSONObject().put(ClientConfig.TOKEN_FIELD.getName(), IMAGE_FILE)));
        int margin = 40;
        int top = 120;
        int slot = (POSTER_HEIGHT - margin - top) / photos;
        for (int i = 0; i < photos; i++) {
            pieces.put(piece(JsonKeys.TYPE_PHOTO, margin, top + i * slot, POSTER_WIDTH - margin,
                    top + (i + 1) * slot - 10, new JSONObject()));
        }
        board.put(BoardState.piecesDesc.getName(), pieces);
        BoardState state = new BoardState();
        state.readFromJson(board);
        JSONObject out = new JSONObject();
        state.writeToJson(out);

        Map<String, byte[]> entries = new LinkedHashMap<>();
        entries.put(poster.id + "/" + poster.id + StringConstants2.PROJECT_FILE_SUFFIX, out.toString().getBytes("UTF-8"));
        entries.put(poster.id + "/" + StringConstants2.MEDIA_FILE_PREFIX + ".png",
                Files.readAllBytes(new File(data, "images/thumbnail.png").toPath()));
        entries.put(poster.id + "/" + IMAGE_FILE, Files.readAllBytes(new File(data, "images/head.png").toPath()));
        zip(poster, entries);
    }

    /** A piece of a template: its kind, its rectangle (left, top, right, bottom) and its data. */
    private static JSONObject piece(String kind, int left, int top, int right, int bottom, JSONObject data) throws Exception {
        return new JSONObject()
                .put(ResultStruct.MSG_FIELD_DESC.getName(), kind)
                .put(ResultStruct.ITEMS_FIELD_DESC.getName(), new JSONArray(Arrays.asList(left, top, right, bottom)))
                .put(ResultStruct.DATA_FIELD_DESC.getName(), data);
    }

    /**
     * FONT/NAME, a copy of the machine font the item names, and FONT/BASE.png (NAME without its
     * extension), the sample that the font panel shows: the sample.png of the item's folder.
     */
    private void zipFont(Item font) throws Exception {
        Map<String, byte[]> entries = new LinkedHashMap<>();
        entries.put(font.id + "/" + font.props.getProperty("name"),
                Files.readAllBytes(new File(FONT_DIR, font.props.getProperty("font")).toPath()));
        String name = font.props.getProperty("name");
        entries.put(font.id + "/" + name.substring(0, name.lastIndexOf('.')) + ".png",
                Files.readAllBytes(new File(data, "fonts/" + font.id + "/sample.png").toPath()));
        zip(font, entries);
    }

    /**
     * PACK/I.png and PACK/PACK, the pack's own record as the bundled pack holds it (code, name,
     * first image, images): the file whose presence marks a pack as on the phone.
     */
    private void zipStickers(Item pack) throws Exception {
        Map<String, byte[]> entries = new LinkedHashMap<>();
        Vector<Settings2> images = new Vector<>();
        for (File image : pack.images) {
            entries.put(pack.id + "/" + image.getName(), Files.readAllBytes(image.toPath()));
            Settings2 entry = new Settings2();
            entry.setLabel(image.getName());
            images.add(entry);
        }
        Account record = new Account();
        record.setCode(pack.id);
        record.setTitle(pack.props.getProperty("name"));
        record.setNickname(pack.images.get(0).getName());
        record.setEntries(images);
        record.setVersion(TabType.STICKER.ordinal());
        entries.put(pack.id + "/" + pack.id, JsonParser.toJson(record).getBytes("UTF-8"));
        zip(pack, entries);
    }

    /** Writes the item's zip (fixed entry times, so the md5 stays the same across starts). */
    private void zip(Item item, Map<String, byte[]> entries) throws Exception {
        item.zip = new File(work, item.id + ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(item.zip))) {
            for (Map.Entry<String, byte[]> entry : entries.entrySet()) {
                ZipEntry zipEntry = new ZipEntry(entry.getKey());
                zipEntry.setTime(315532800000L);
                out.putNextEntry(zipEntry);
                out.write(entry.getValue());
                out.closeEntry();
            }
        }
        byte[] bytes = Files.readAllBytes(item.zip.toPath());
        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
            md5.append(String.format("%02x", b & 0xff));
        }
        item.md5 = md5.toString();
        item.size = bytes.length;
    }

    // ---- catalogues, written with TextStickerData and ItemGroup ----

    /** title: key folder, type: id, description: zip md5, timestamp: zip size, subtitle: name. */
    JSONObject record(Item item) throws Exception {
        JSONObject raw = new JSONObject();
        raw.put(TextStickerData.TITLE_FIELD.getName(), item.folder);
        raw.put(TextStickerData.TYPE_FIELD.getName(), item.id);
        raw.put(TextStickerData.SUBTITLE_FIELD.getName(), item.props.getProperty("name"));
        if (item.zip != null) {
            raw.put(TextStickerData.DESCRIPTION_FIELD.getName(), item.md5);
            raw.put(TextStickerData.TIMESTAMP_FIELD.getName(), item.size);
        }
        if (groups.contains(item)) {
            // a group: text is the id its posters are fetched by
            raw.put(TextStickerData.TEXT_FIELD.getName(), String.valueOf(item.id));
        } else if (posters.contains(item)) {
            // a poster: the thumbnail field carries its photo count, text its group
            raw.put(TextStickerData.THUMBNAIL_FIELD.getName(), item.props.getProperty("photos"));
            raw.put(TextStickerData.TEXT_FIELD.getName(), String.valueOf(item.group));
        } else if (fonts.contains(item)) {
            // a font: width is the number of sample images, imagePath the second line of its header
            raw.put(TextStickerData.WIDTH_FIELD.getName(), Integer.parseInt(item.props.getProperty("samples")));
            raw.put(TextStickerData.IMAGE_PATH_FIELD.getName(), item.props.getProperty("line"));
        } else {
            // a sticker pack: width is the number of its images
            raw.put(TextStickerData.WIDTH_FIELD.getName(), item.images.size());
        }
        return write(raw);
    }

    private static JSONObject write(JSONObject raw) throws Exception {
        TextStickerData data = new TextStickerData();
        data.readFromJson(raw);
        JSONObject out = new JSONObject();
        data.writeToJson(out);
        return out;
    }

    private JSONArray records(List<Item> list) throws Exception {
        JSONArray array = new JSONArray();
        for (Item item : list) {
            array.put(record(item));
        }
        return array;
    }

    /** items: the entries (type: position, subtitle: name); extras: the recommended packs. */
    String shopPage() throws Exception {
        JSONArray entries = new JSONArray();
        String[] names = shop.getProperty("entries").split(",");
        for (int i = 0; i < names.length; i++) {
            entries.put(write(new JSONObject()
                    .put(TextStickerData.TYPE_FIELD.getName(), i)
                    .put(TextStickerData.SUBTITLE_FIELD.getName(), names[i].trim())));
        }
        JSONArray extras = new JSONArray();
        for (String id : shop.getProperty("recommendations").split(",")) {
            extras.put(record(items.get(Integer.parseInt(id.trim()))));
        }
        ItemGroup group = new ItemGroup();
        group.fromJson(new JSONObject()
                .put(ItemGroup.itemsField.getName(), entries)
                .put(ItemGroup.extrasField.getName(), extras));
        JSONObject out = new JSONObject();
        group.toJson(out);
        return out.toString();
    }

    String posterList(String rest) throws Exception {
        List<Item> found = new ArrayList<>();
        if (rest.endsWith(StringConstants2.URL_SUFFIX)) {
            String photos = rest.substring(0, rest.length() - StringConstants2.URL_SUFFIX.length());
            for (Item poster : posters) {
                if (poster.props.getProperty("photos").equals(photos)) {
                    found.add(poster);
                }
            }
        } else {
            int group = Integer.parseInt(rest);
            for (Item poster : posters) {
                if (poster.group == group) {
                    found.add(poster);
                }
            }
        }
        return records(found).toString();
    }

    // ---- HTTP ----

    final class Handler implements HttpHandler {
        final String root;

        Handler(String root) {
            this.root = root;
        }

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            try {
                String uri = exchange.getRequestURI().toString();
                String path = uri.substring(root.length());
                answer(exchange, path);
            } catch (Exception e) {
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes("UTF-8"));
            } finally {
                exchange.close();
            }
        }

        private void answer(HttpExchange exchange, String path) throws Exception {
            String[] parts = path.split("/", 2);
            String rest = parts.length > 1 ? parts[1] : "";
            if (path.equals("shop")) {
                json(exchange, shopPage());
            } else if (path.equals("posters")) {
                json(exchange, records(groups).toString());
            } else if (parts[0].equals("posters") && groupOrCount(rest)) {
                json(exchange, posterList(rest));
            } else if (path.equals("fonts")) {
                json(exchange, records(fonts).toString());
            } else if (parts[0].equals("fonts") && fonts.contains(items.get(number(rest)))) {
                json(exchange, record(items.get(number(rest))).toString());
            } else if (path.equals("stickers")) {
                json(exchange, records(stickers).toString());
            } else if (parts[0].equals("stickers") && stickers.contains(items.get(number(rest)))) {
                json(exchange, record(items.get(number(rest))).toString());
            } else if (parts[0].equals("zip") && rest.endsWith(".zip") && zipOf(rest) != null) {
                sendZip(exchange, zipOf(rest));
            } else if (parts[0].equals("image")) {
                File image = image(rest);
                if (image == null) {
                    send(exchange, 404, "text/plain", new byte[0]);
                } else {
                    send(exchange, 200, image.getName().endsWith(".jpg") ? "image/jpeg" : "image/png",
                            Files.readAllBytes(image.toPath()));
                }
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        }

        private boolean groupOrCount(String rest) {
            if (rest.endsWith(StringConstants2.URL_SUFFIX)) {
                return number(rest.substring(0, rest.length() - StringConstants2.URL_SUFFIX.length())) > 0;
            }
            return groups.contains(items.get(number(rest)));
        }

        private Item zipOf(String name) {
            Item item = items.get(number(name.substring(0, name.length() - ".zip".length())));
            return item == null || item.zip == null ? null : item;
        }

        /**
         * KIND/ID.png, sticker/ID/I.png, png/ID/I.png or jpg/ID/I.jpg (a colour catalogue's
         * sample); null when there is no such image.
         */
        private File image(String rest) {
            String[] parts = rest.replace(".png", "").split("/");
            if (parts.length == 3 && parts[0].equals("jpg")) {
                File sample = new File(data, "colors/" + number(parts[1]) + "/" + number(parts[2].replace(".jpg", "")) + ".jpg");
                return sample.isFile() ? sample : null;
            }
            Item item = parts.length > 1 ? items.get(number(parts[1])) : null;
            if (item == null) {
                return null;
            }
            if (parts.length == 2 && Arrays.asList("thumbnail", "normal", "head", "thumb").contains(parts[0])) {
                return new File(data, "images/" + parts[0] + ".png");
            }
            int index = parts.length == 3 ? number(parts[2]) : 0;
            if (parts[0].equals("sticker") && stickers.contains(item) && index >= 1 && index <= item.images.size()) {
                return item.images.get(index - 1);
            }
            if (parts[0].equals("png") && fonts.contains(item) && index >= 1
                    && index <= Integer.parseInt(item.props.getProperty("samples"))) {
                return new File(data, "images/png.png");
            }
            return null;
        }

        private int number(String text) {
            try {
                return Integer.parseInt(text);
            } catch (NumberFormatException e) {
                return -1;
            }
        }

        private void json(HttpExchange exchange, String body) throws IOException {
            send(exchange, 200, "application/json; charset=utf-8", body.getBytes("UTF-8"));
        }

        /** The whole zip, or from byte N on for "Range: bytes=N-". */
        private void sendZip(HttpExchange exchange, Item item) throws IOException {
            byte[] bytes = Files.readAllBytes(item.zip.toPath());
            String range = exchange.getRequestHeaders().getFirst("Range");
            if (range == null || !range.startsWith("bytes=")) {
                send(exchange, 200, "application/zip", bytes);
                return;
            }
            int start = Integer.parseInt(range.substring("bytes=".length(), range.indexOf('-')));
            if (start >= bytes.length) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
                send(exchange, 416, "text/plain", new byte[0]);
                return;
            }
            exchange.getResponseHeaders().set("Content-Range",
                    "bytes " + start + "-" + (bytes.length - 1) + "/" + bytes.length);
            send(exchange, 206, "application/zip", Arrays.copyOfRange(bytes, start, bytes.length));
        }

        private void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        }
    }
}
