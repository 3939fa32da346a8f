/*
 * Builds and reads the argument Bundles passed between screens, so callers go through these
 * methods rather than raw key strings.
 */
package hx520.auction.main;

import android.os.Bundle;

import java.util.HashMap;

public final class ArgBundles {

    private static final String USER_ID_FOR_PROFILE = "user_id_profile";
    private static final String USER_PROFILE_BACKGROUND = "user_profile_bg";

    public static Bundle newProfileBundle(String id, String bg) {
        Bundle b = new Bundle();
        b.putString(USER_ID_FOR_PROFILE, id);
        b.putString(USER_PROFILE_BACKGROUND, bg);
        return b;
    }


    /**
     * Bundle.getString returns null when the key is absent, so a bundle not built by
     * newProfileBundle yields null here and in the other getters.
     */
    public static String getProfileBg(Bundle b) {
        return b.getString(ArgBundles.USER_PROFILE_BACKGROUND);
    }

    public static String getProfileUserId(Bundle b) {
        return b.getString(ArgBundles.USER_ID_FOR_PROFILE);
    }

    private static final String PATH_PROFILE = "path_profile_done";
    public static Bundle newPathBundle(String path) {
        Bundle b = new Bundle();
        b.putString(PATH_PROFILE, path);
        return b;
    }
    public static String getPath(Bundle b) {
        return b.getString(ArgBundles.PATH_PROFILE);
    }


    private static final String DISPLAY_SINGLE_PATH_BASE_KEY = "display_single_basemapkey";

    public static Bundle newBasemapKeyBundle(String key) {
        Bundle b = new Bundle();
        b.putString(DISPLAY_SINGLE_PATH_BASE_KEY, key);
        return b;
    }

    public static String getBasemapKey(Bundle b) {
        return b.getString(ArgBundles.DISPLAY_SINGLE_PATH_BASE_KEY);
    }

    /**
     * Both request builders write this key: -31 marks a plain request and -13 a filter request, so
     * a reader can tell them apart with getInt.
     */
    private static final String TYPE_OF_REQUEST = "type_of_request";

    public static Bundle newRequestBundle() {
        Bundle b = new Bundle();

        b.putInt(TYPE_OF_REQUEST, -31);

        return b;
    }


    public static final String FILTER_HAS_MAP_KEY = "filter_hash_map";

    /**
     * The map is stored as a Serializable, so all its keys and values must be serializable for the
     * bundle to be saved or sent. It is read back under FILTER_HAS_MAP_KEY.
     */
    public static Bundle newFilterBundle(HashMap hmap) {
        Bundle b = new Bundle();

        b.putInt(TYPE_OF_REQUEST, -13);

        b.putSerializable(FILTER_HAS_MAP_KEY, hmap);
        return b;
    }


}
