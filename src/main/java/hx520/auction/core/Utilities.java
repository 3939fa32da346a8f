/*
 * Static helpers and shared process state: screen-metric fields used by dpToPx, a SecureRandom
 * with extra seed material, four named DispatchQueue threads, and date and regex helpers. Static
 * fields and the static block run in the order they appear, so random is seeded before the queues
 * are created. Loading this class starts all four looper threads.
 */
package hx520.auction.core;

import android.graphics.Point;
import android.graphics.Typeface;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileInputStream;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Utilities {
    private static final Hashtable<String, Typeface> typefaceCache = new Hashtable<>();

    private static int cachedSdkVersion = -10;
    private static boolean compactLayout = false;
    private static boolean tabletLayout = false;

    private static final Object fileLock = new Object();
    private static final Object seedLock = new Object();

    public static int statusBarHeight = 0;
    public static float density = 1;
    public static Point screenSize = new Point();
    public static Integer cachedInteger = null;
    public static DisplayMetrics displayMetrics = new DisplayMetrics();
    private static Boolean cachedBoolean = null;
    private static int cachedCounter = 0;

    public static Pattern WEB_URL = null;

    public static Pattern DIGITS_PATTERN = Pattern.compile("[0-9]+");
    public static Pattern HEAD_PATTERN = Pattern.compile("<head>+");

    public static SecureRandom random = new SecureRandom();

    static {
        // Adds up to 1024 bytes from /dev/urandom as extra seed material; SecureRandom.setSeed
        // supplements its existing seed rather than replacing it. If this fails, the exception
        // goes to FileLog.logDebug, which does nothing with it, and random keeps its own seeding.
        try {
            File file = new File("/dev/urandom");
            FileInputStream fin = new FileInputStream(file);
            byte[] data = new byte[1024];
            fin.read(data);
            fin.close();
            random.setSeed(data);
        } catch (Exception e) {
            FileLog.logDebug("tmessages", e);
        }
    }

    /**
     * Each DispatchQueue starts its thread in its constructor, so these four threads run from
     * class load onward.
     */
    public static volatile DispatchQueue stageQueue = new DispatchQueue("stageQueue");
    public static volatile DispatchQueue globalQueue = new DispatchQueue("globalQueue");
    public static volatile DispatchQueue searchQueue = new DispatchQueue("searchQueue");
    public static volatile DispatchQueue photoBookQueue = new DispatchQueue("photoBookQueue");

    protected final static char[] hexArray = "0123456789ABCDEF".toCharArray();

    /**
     * density stays 1 until other code sets it. With density 2.0, 8 dp gives 16 px. The zero
     * shortcut returns the same value the multiplication would.
     */
    public static float dpToPx(float dp) {
        if (dp == 0) {
            return 0;
        }
        return density * dp;
    }

    public static String utcOneMonthAgoString() {
        TimeZone tz = TimeZone.getTimeZone("UTC");
        // Seconds and milliseconds are literal text, so a cutoff of 14:05:37 UTC formats as
        // "…T14:05:00.000Z".
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:00.000'Z'");
        df.setTimeZone(tz);
        return df.format(oneMonthAgo());
    }

    private static Date oneMonthAgo() {
        Date now = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(now);
        // Calendar clamps the day, so going back one month from March 31 gives the last day of
        // February.
        cal.add(Calendar.MONTH, -1); // 1 month ago
        return cal.getTime();
    }

    public static boolean isWithinLastMonth(Date dt) {
        // The bound is inclusive, and each call recomputes the cutoff from the current time, so
        // the same date can pass now and fail later.
        return !dt.before(oneMonthAgo());
    }

    public static boolean containsHeadTag(String clean) {
        boolean matched = false;
        try {
            // "<head>+" means "<head" followed by one or more ">" and is case-sensitive, so
            // "<html><head>" matches and "<HEAD>" does not. A null input throws inside matcher,
            // and the catch turns that into false.
            Matcher matcher = HEAD_PATTERN.matcher(clean);
            if (matcher.find()) {
                matcher.group(0);
                matched = true;
            }
        } catch (Exception e) {
        }
        return matched;
    }

}
