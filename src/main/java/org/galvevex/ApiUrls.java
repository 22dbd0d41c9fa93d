package org.galvevex;

/**
 * Addresses of the content server. Every address, here and in ResourceManager, is built on BASE,
 * which the system property "content.server" sets; by default it points at this machine.
 */
public class ApiUrls {

    public static final String BASE = System.getProperty("content.server", "http://127.0.0.1:8765/");

    /** The store page: an ItemGroup of entries and recommendations. */
    public static final String SHOP = BASE + "shop";

    /** The poster groups. */
    public static final String POSTER_LIST = BASE + "posters";

    /** Followed by a group id, or by a photo count and StringConstants2.URL_SUFFIX. */
    public static final String POSTER_DETAIL = BASE + "posters/";

    public static final String STORE_FONT_LIST = BASE + "fonts";

    /** Followed by a font id. */
    public static final String FONT_DETAIL_URL = BASE + "fonts/";

    /** The sticker packs. */
    public static final String STICKER_LIST = BASE + "stickers";

    /** Followed by a sticker pack id. */
    public static final String STICKER_DETAIL_URL = BASE + "stickers/";
}
