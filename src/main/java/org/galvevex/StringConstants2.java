package org.galvevex;

/**
 * Plain string constants: intent extras, bundle and preference keys, broadcast actions, file and
 * asset names, and a few labels. Where one side writes under one name and the other reads under
 * another, both names hold the same value (noted per group).
 */
public class StringConstants2 {
    // Photo picker modes (PhotoPickActivity.MODE_*), compared with equals and equalsIgnoreCase.
    public static final String VALUE_SINGLE = "single";
    public static final String VALUE_LIMITED = "limited";
    public static final String VALUE_MULTI = "multi";
    public static final String VALUE_EDIT = "edit";
    // Fragment tag of the album list; folder fragments are tagged with the upper-case folder name.
    public static final String TAG_MAIN = "main";
    // Bucket name of the folder the picker opens directly (compared ignoring case).
    public static final String DEFAULT_CATEGORY = "Camera";

    // Photo picker extras. Collage/TemplatePhotoPickListener write KEY_MODE/KEY_SINGLE and
    // PhotoPickActivity reads EXTRA_SOURCE_TYPE/EXTRA_SINGLE_MODE, so the pairs are equal.
    public static final String EXTRA_SOURCE_TYPE = "source_type";
    public static final String KEY_MODE = EXTRA_SOURCE_TYPE;
    public static final String EXTRA_SINGLE_MODE = "single_mode";
    public static final String KEY_SINGLE = EXTRA_SINGLE_MODE;
    public static final String EXTRA_REQUESTED_LIMIT = "requested_limit";
    public static final String EXTRA_EXTRA_NUMBER = "extra_number";
    // Picked path: PhoneAlbumItemClickListener writes RESULT_PATH, CollageFragment reads
    // KEY_RESULT_PATH.
    public static final String RESULT_PATH = "result_path";
    public static final String KEY_RESULT_PATH = RESULT_PATH;
    // Album arguments (AlbumGridFragment.fromKey/listKey); the album list bundle uses the list key.
    public static final String ALBUM_ITEM = "album_item";
    public static final String ALBUM_LIST = "album_list";
    public static final String EXTRA_ALBUM_ITEMS = ALBUM_LIST;
    // MediaStore sort order and the image files the picker skips.
    public static final String SORT_ORDER = "DESC";
    public static final String EXCLUDED_SUFFIX = ".gif";
    // Collage photo paths, the same key TemplateFragmentBuilder uses.
    public static final String KEY_SELECT_PHOTOS = "selectPhotos";
    // PuzzleBackgroundView tag (android:tag in the layout) that selects the pattern list.
    public static final String TAG_PATTERN = "pattern";

    // FilterActivity extras: n = image path, i = photo source, s = list position.
    public static final String n = "image_path";
    public static final String i = "photo_source";
    public static final String s = "position";

    // Editor: EditorView tags (android:tag in the layout) and its task queue.
    public static final String TAG_FROM_EDIT = "from_edit";
    public static final String TAG_FROM_PREVIEW = "from_preview";
    public static final String QUEUE_EDITOR_APPLY = "editorApply";
    public static final String EXTRA_FROM = "from";

    // Overlay guide: PhotoEditActivity reads KEY_OPEN_TIMES, the guide counts dismissals under
    // PREF_PERMISSION_DISMISS_COUNT and resets cf, so all three are one preference key.
    public static final String PREF_PERMISSION_DISMISS_COUNT = "overlay_guide_dismiss_count";
    public static final String KEY_OPEN_TIMES = PREF_PERMISSION_DISMISS_COUNT;
    public static final String cf = PREF_PERMISSION_DISMISS_COUNT;
    // Optional title extra of the guide screen.
    public static final String ce = "title";

    // Preview of a saved photo: SAVE_DIR/<name>.PHOTO_EXTENSION.
    public static final String KEY_FILE_NAME = "file_name";
    public static final String KEY_INDEX = "index";
    public static final String PHOTO_EXTENSION = "jpg";
    public static final String PREVIEW_AD_ID = "preview";
    // Share targets (package names) and the shared MIME type.
    public static final String ar = "com.instagram.android";
    public static final String as = "com.facebook.katana";
    public static final String at = "com.whatsapp";
    public static final String au = "image/*";

    // Option list: OptionAdapter reads the literal "imageView".
    public static final String KEY_IMAGE = "imageView";
    public static final String OPTION_EXTRA = "option";

    // Icon bars: IconBarView/TextIconBar write rows that ColorListAdapter/MenuAdapter read.
    public static final String KEY_TITLE = "text";
    public static final String KEY_LABEL = KEY_TITLE;
    public static final String KEY_ICON = "icon";
    public static final String ADJUST_TEXT_KEY = KEY_TITLE;
    public static final String ADJUST_ICON_KEY = KEY_ICON;
    public static final String TEXT_MENU_TEXT_KEY = KEY_LABEL;
    public static final String TEXT_MENU_ICON_KEY = KEY_ICON;
    public static final String ADJUST_FIRST_LABEL = "Brightness";
    public static final String ADJUST_SECOND_LABEL = "Saturation";
    public static final String ADJUST_THIRD_LABEL = "Rotate";
    public static final String ADJUST_FOURTH_LABEL = "Crop";
    // Text bar rows as MenuClickListener acts on them: 0 font, 1 colour, 2 add a text.
    public static final String TEXT_FIRST_LABEL = "Font";
    public static final String TEXT_SECOND_LABEL = "Color";
    public static final String TEXT_THIRD_LABEL = "Text";

    // Crop screen.
    public static final String CROP_DEFAULT_LABEL = "Free";
    public static final String CROP_SECOND_LABEL = "1:1";
    public static final String CROP_THIRD_LABEL = "3:4";
    public static final String CROP_FOURTH_LABEL = "4:3";
    public static final String CROP_FIFTH_LABEL = "9:16";
    public static final String CROP_SIXTH_LABEL = "16:9";
    public static final String EXIT_DIALOG_TITLE = "Discard changes?";
    public static final String EXIT_DIALOG_MESSAGE = "Your edits to this photo will be lost.";

    // Store archives, built as path + "." + extension, so the extension has no dot.
    public static final String FILE_EXT = "zip";
    public static final String EXT_POSTER = FILE_EXT;
    public static final String FILE_EXTENSION = FILE_EXT;
    public static final String FILE_SUFFIX = FILE_EXT;
    public static final String STICKER_FILE_EXT = FILE_EXT;

    // Posters. PosterGalleryActivity returns its list under KEY_RESULT_BUNDLE/KEY_POSTER_LIST and
    // PosterDetailActivity reads EXTRA_BUNDLE/POSTER, so the pairs are equal; POSTER is also the
    // poster list title.
    public static final String KEY_POSTER_LIST = "Poster";
    public static final String POSTER = KEY_POSTER_LIST;
    public static final String KEY_RESULT_BUNDLE = "bundle";
    public static final String EXTRA_BUNDLE = KEY_RESULT_BUNDLE;
    public static final String KEY_BUNDLE = "gallery_bundle";
    public static final String KEY_START_INDEX = "start_index";
    public static final String KEY_PAGE_MODE = "page_mode";
    public static final String EXTRA_GROUP_ID = "group_id";
    public static final String EXTRA_GROUP_NAME = "group_name";
    public static final String URL_SUFFIX = "/multi";
    // Initial text of the poster detail edit toggle is LABEL_EDIT.
    public static final String LABEL_EDIT = "Edit";
    public static final String LABEL_DONE = "Done";
    public static final String LABEL_SUFFIX = "P";
    public static final String DOWNLOAD_LABEL = "Download";
    public static final String MSG_NO_POSTER_SELECTED = "Select a poster first";
    public static final String MSG_NO_PENDING_POSTERS = "The selected posters are downloaded";

    // Fonts. Status 16 (from the editor) sends ACTION_FONT_FAILED, which FontPickerView handles
    // as ACTION_FONT_READY_EDIT; any other status sends ACTION_FONT, handled as
    // ACTION_FONT_READY_FILTER. FontDownloadAction stores KEY_FONT_ID, FontPickerView reads
    // KEY_SELECTED_FONT.
    public static final String ACTION_FONT_READY_FILTER = "action_font_ready_filter";
    public static final String ACTION_FONT_READY_EDIT = "action_font_ready_edit";
    public static final String ACTION_FONT = ACTION_FONT_READY_FILTER;
    public static final String ACTION_FONT_FAILED = ACTION_FONT_READY_EDIT;
    public static final String KEY_SELECTED_FONT = "selected_font";
    public static final String KEY_FONT_ID = KEY_SELECTED_FONT;
    public static final String EXTRA_FONT_TYPE = "font_type";
    public static final String KEY_REQUEST_INDEX = "request_index";

    // Stickers. DownloadCallback stores PREF_STICKER_INDEX, StickerPanel reads
    // KEY_SELECTED_STICKER. StickerItemClickHandler appends codes to STICKER_CODES_KEY and
    // DeleteClickListener removes them from KEY_ID_LIST; the list starts as CONTENT_TAG_KEY.
    public static final String KEY_SELECTED_STICKER = "selected_sticker";
    public static final String PREF_STICKER_INDEX = KEY_SELECTED_STICKER;
    public static final String STICKER_CODES_KEY = "sticker_codes";
    public static final String KEY_ID_LIST = STICKER_CODES_KEY;
    public static final String CONTENT_TAG_KEY = "";
    public static final String CONTENT_TAG = "ContentPresenter";
    public static final String SEARCH_TITLE = "Search";
    public static final String STORE_TITLE = "Store";
    public static final String SETTINGS_TITLE = "Manage";
    public static final String COMMON_TITLE = "Recent";

    // Ad placements.
    public static final String AD_PLACEMENT = "editor";
    public static final String PRELOAD_AD_PLACEMENT = "editor_preload";
    public static final String AD_SLOT = "poster_list";
    public static final String AD_SLOT_STICKER = "sticker";
    public static final String COLOR_AD_PLACEMENT = "color";
    public static final String AD_DOWNLOAD = "poster_detail";
    public static final String AD_FONT_DETAIL = "font_detail";

    // Application: broadcast action/log tag, first-run preference, bundled asset folders.
    public static final String APP_TAG = "CameraApplication";
    public static final String KEY_FIRST_RUN = "first_run";
    public static final String ASSET_PACK_PRIMARY = "pack_primary";
    public static final String ASSET_PACK_SECONDARY = "pack_secondary";
    public static final String ASSET_PACK_TERTIARY = "pack_tertiary";
    // Bundled stickers (asset folder) and the bundled sticker recommendation list (asset file).
    public static final String ASSET_DIR = "stickers";
    public static final String CONFIG_FILE = "sticker_config.json";

    // Saved projects under AppPaths.ROOT_DIR: one folder each, with a project file and a media file.
    public static final String PROJECTS_DIR = "projects";
    public static final String PROJECT_FILE_SUFFIX = ".json";
    public static final String MEDIA_FILE_PREFIX = "media";

    // Colour config file (files dir, then assets) and the preference holding its applied version.
    public static final String CONFIG_KEY = "color_config.json";
    public static final String CONFIG_VERSION_KEY = "color_config_version";

    // Network: cache folder under external storage, basic auth, request signing, config API keys.
    public static final String HTTP_CACHE_DIR = "http_cache";
    public static final String AUTH_HEADER = "Authorization";
    public static final String AUTH_USER = "user";
    public static final String AUTH_PASSWORD = "password";
    public static final String DEFAULT_SIGN_SUFFIX = "sign";
    public static final String PUB_API_KEY_PART1 = "pubapi";
    public static final String PUB_API_KEY_PART2 = "key";
    public static final String CHARSET = "UTF-8";

    // Install referrer: preference file and keys, referrer file under external storage, and the
    // referrer parameters checked.
    public static final String KEY_PROMOTION = "promotion";
    public static final String PREFS_NAME = "referrer";
    public static final String REFERRER_KEY = "referrer";
    public static final String SECONDARY_REFERRER_KEY = "referrer_secondary";
    public static final String TERTIARY_REFERRER_KEY = "referrer_tertiary";
    public static final String JSON_REFERRER_KEY = "install_referrer";
    public static final String REFERRER_FILE_NAME = "referrer.json";
    public static final String PARAM_PRIMARY = "gclid";
    public static final String PARAM_FALLBACK = "adid";
    public static final String PARAM_SECOND = "utm_source";
    public static final String PARAM_THIRD = "utm_medium";
    public static final String PARAM_FOURTH = "utm_campaign";
    public static final String PARAM_FIFTH = "utm_content";
}
