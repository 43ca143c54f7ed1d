/*
 * Holds app-wide constants and mutable static state in one place. This includes key names, editor
 * tool labels with parallel icon arrays, overlay mode names, a color palette, and share and store
 * link strings. The non-final static fields are shared across the whole process, so any class can
 * change them and every reader sees the change. The label and icon arrays are matched by index, so
 * they must be edited together.
 */
package com.raltabex.imageeditor.utils;

import android.graphics.Color;

import com.raltabex.imageeditor.R;

public class StringUtils {

    public static final String DELETE_IMAGE_PATH = "delete_image_path";
    public static final String IMAGE_URI_PATH = "image_path";
    /**
     * Mutable flags shared across the process; they return to false only when the class is loaded
     * again in a new process.
     */
    public static boolean ISIMAGE = false;
    public static boolean ISCUT = false;
    /**
     * Parallel to setEditorImage, so index i of each names and draws the same tool, for example
     * index 3 is Blend with ic_blend. Both hold eight entries, so adding a tool means inserting
     * into both at the same index.
     */
    public static String[] editName = {"Template", "Background", "Enhance", "Blend", "Effects", "Filter", "Adjust", "Save Sticker"};
    /**
     * The six-entry variant drops Enhance and Blend, and LowVersionSetEditorImage drops their
     * icons, keeping the two aligned; for example, index 2 is Effects with ic_effects in both.
     */
    public static String[] LowVersionEditName = {"Template", "Background", "Effects", "Filter", "Adjust", "Save Sticker"};
    public static Integer[] setEditorImage = {R.drawable.ic_template_new, R.drawable.ic_background, R.drawable.ic_enhance_new, R.drawable.ic_blend, R.drawable.ic_effects, R.drawable.ic_filter, R.drawable.ic_adjust, R.drawable.ic_sticker};
    public static Integer[] LowVersionSetEditorImage = {R.drawable.ic_template_new, R.drawable.ic_background, R.drawable.ic_effects, R.drawable.ic_filter, R.drawable.ic_adjust, R.drawable.ic_sticker};

    /**
     * Seven overlay mode names; any code that picks a mode by index depends on this order.
     */
    public static String[] setOverlyType = {"Normal", "Screen", "Overlay", "Darken", "Lighten", "Over", "Add"};

    /**
     * These start empty and are meant to be assigned at runtime, not treated as constants.
     */
    public static String IMAGE_POSITION = "";
    public static Boolean isBackGroundImage = false;
    /**
     * Indexes colorArray, which has eight entries, so valid values are 0 to 7. It starts at 0,
     * which is white.
     */
    public static int colorAdapterPosition = 0;
    public static int[] colorArray = new int[]{Color.WHITE, Color.BLACK, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA};
    public static String API_KEY = "api_key";
    public static String API_SECRET_KEY = "api-secret_key";
    public static String CATEGORY_TYPE = "v2rudfsJ";
    public static String BHUMI_DEVICE = "09AE0863EE7EC023F6A942A1D51C9EFB";
    public static String TEST_DEVICE = "56F40B87EA86672823ED8A350426FD9C";
    public static String DHVL_DEVICE = "691703493C125FA967501979EABDF031";
    public static String BUNTY_DEVICE = "CC290534DB2265383B8902667FE4DD0A";
    public static String HIREN_DEVICE = "DD77E993917271DC98C3B45D59FD8848";
    public static String REAL_ME_DEVICE = "C7522D143B3DEB2368B5E9B6955D05BA";

    public static String FACEBOOK_LOGIN = "is_login";
    public static String STICKER_CATEGORY = "Bt0m3thi";
    public static String BACK_IMAGE = "";
    public static String TOP_IMAGE = "";
    public static String TEMP_URI = "";
    public static String BACKGROUND_URL = "";
    /**
     * IS_IMAGE is a key-name string and is separate from the ISIMAGE boolean flag above.
     */
    public static String IS_IMAGE = "is_image";
    public static int ADS_RELOAD_TIME = 5000;
    public static int ADS_DISPLAY_TIME = 20;
    public static String FULLSCREEN_AD_DISPAY_TIME = "full_screen_dislay_time";
    public static String IS_BACKGROUND = "isBackgrounds";
    public static String SELECTED_VIEWPAGER_POSITION = "selectedViewPagerPosition";
    public static String ISGOOLE_LOGIN = "id_gogole_login";
    public static String USER_PROFILE_IMAGE = "user_profile_image";
    public static String USER_EMAIL_ID = "user_email_id";
    public static String USER_FNAME = "user_fname";
    public static String USER_LNAME = "user_lname";
    public static String CATEGORY_NAME = "category_name";
    public static String CREATION_ARRAY_LIST = "creation_array_list";
    public static String CREATION_CLICK_POSITION = "creation_click_position";
    public static String SELECTION_PATH = "selection_path";
    public static String BG_IMAGE_BITMAP = "bgimagebitmap";
    // The confirmed effect's index, kept apart from the background path under BG_IMAGE_BITMAP
    public static String EFFECT_INDEX = "effectindex";
    public static String BACKGROUNDS = "backgrounds";
    public static String TEMPLATES = "templates";
    public static String DEVICE_ID = "79644d3b-f829-47c7-9731-b86a4874ada0";

    public static String SET_TOKEN = "token";
    public static String KEY_PASS_DATA = "0";
    /**
     * Final, unlike most key names here, so it cannot be reassigned at runtime.
     */
    public final static String USRE_IMAGE="user_image";
    public static String SAVE_IMAGE_PATH = "saveimage";
    public static final String POSITION = "position";

    /**
     * These four are final, while SHARE_TEXT, PLAY_STORE_URL and MORE_APPS_URL below can be
     * reassigned; PLAY_STORE_URL holds the same text as APP_URL.
     */
    public static final String PRIVACY_POLICY_URL = "https://docs.google.com/document/d/example-privacy-policy/edit?usp=sharing";
    public static final String APP_URL = "https://play.google.com/store/apps/details?id=com.example.photoeditor";
    public static final String WEBSITE_URL = "http://www.studio.example";
    public static final String GMAIL_URL = "contact@studio.example";
    public static String SHARE_TEXT = "Download PickU - Photo Editor & Background Changer";
    public static String PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=com.example.photoeditor";
    public static String MORE_APPS_URL = "https://play.google.com/store/apps/dev?id=0000000000000000000&hl=en";
}
