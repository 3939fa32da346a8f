package hx520.auction.ui.dialogs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The app language. The chosen language code is remembered in preferences and applied to the
 * default Locale and the resources at start (initLocale) and when the user picks another one
 * (applyLocale).
 */
public final class LocaleUtils {
    private static final String PREFS = "locale_settings";
    private static final String KEY_LOCALE = "app_locale";
    private static final String KEY_CHANGED = "locale_changed";

    /**
     * The languages the app has texts for. "cn" is simplified Chinese and "zh" traditional
     * Chinese, as Language.currentLanguage() reports them once applied.
     */
    public static final class LocaleDef {
        public static final String[] SUPPORTED_LOCALES = {"en", "cn", "zh", "ja", "ko", "fr"};

        private LocaleDef() {
        }
    }

    private LocaleUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Applies the remembered language, if the user has chosen one; otherwise the device language
     * stays.
     */
    public static void initLocale(Context context) {
        String code = prefs(context).getString(KEY_LOCALE, null);
        if (code != null) {
            setLocale(context, code);
        }
    }

    /**
     * Remembers and applies the language at the given index of SUPPORTED_LOCALES. Returns false
     * for an index outside the list.
     */
    public static boolean applyLocale(Context context, int index) {
        if (context == null || index < 0 || index >= LocaleDef.SUPPORTED_LOCALES.length) {
            return false;
        }
        String code = LocaleDef.SUPPORTED_LOCALES[index];
        prefs(context).edit().putString(KEY_LOCALE, code).apply();
        setLocale(context, code);
        return true;
    }

    /**
     * The index in SUPPORTED_LOCALES of the remembered language, or else of the current one. A
     * language the app does not support gives 0 (English).
     */
    public static int getLocaleIndex(Context context) {
        String code = prefs(context).getString(KEY_LOCALE, null);
        if (code == null) {
            Locale current = Locale.getDefault();
            code = current.getLanguage();
            if (code.equalsIgnoreCase("zh")) {
                String country = current.getCountry();
                code = country.equalsIgnoreCase("TW") || country.equalsIgnoreCase("HK") ? "zh" : "cn";
            }
        }
        for (int i = 0; i < LocaleDef.SUPPORTED_LOCALES.length; i++) {
            if (LocaleDef.SUPPORTED_LOCALES[i].equalsIgnoreCase(code)) {
                return i;
            }
        }
        return 0;
    }

    public static void setLocaleChanged(Context context, boolean changed) {
        prefs(context).edit().putBoolean(KEY_CHANGED, changed).apply();
    }

    public static boolean isLocaleChanged(Context context) {
        return prefs(context).getBoolean(KEY_CHANGED, false);
    }

    /**
     * The emoji-java alias of the flag shown next to a language code.
     */
    public static String toEmojiAlias(String code) {
        if (code.equalsIgnoreCase("en")) return "us";
        if (code.equalsIgnoreCase("cn")) return "cn";
        if (code.equalsIgnoreCase("zh")) return "tw";
        if (code.equalsIgnoreCase("ja")) return "jp";
        if (code.equalsIgnoreCase("ko")) return "kr";
        return code.toLowerCase(Locale.ENGLISH);
    }

    @SuppressWarnings("deprecation")
    private static void setLocale(Context context, String code) {
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        updateResources(context.getApplicationContext().getResources(), locale);
        if (context.getResources() != context.getApplicationContext().getResources()) {
            updateResources(context.getResources(), locale);
        }
    }

    @SuppressWarnings("deprecation")
    private static void updateResources(Resources resources, Locale locale) {
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
