package com.brasavel;

import java.math.BigInteger;
import java.util.Locale;

/**
 * Turns 64-bit values, such as the halves of a random UUID, into short text for ids. Both forms
 * have a fixed width, so two halves joined stay unique.
 */
public final class BeanUtil {

    private BeanUtil() {
    }

    /**
     * 16 lower-case hex digits, e.g. 255 gives "00000000000000ff".
     */
    public static String longToString(long value) {
        return String.format(Locale.US, "%016x", value);
    }

    /**
     * 13 base-36 digits of the unsigned value, e.g. 35 gives "000000000000z".
     */
    public static String toCompactString(long value) {
        String digits = new BigInteger(Long.toHexString(value), 16).toString(36);
        StringBuilder sb = new StringBuilder();
        for (int i = digits.length(); i < 13; i++) {
            sb.append('0');
        }
        return sb.append(digits).toString();
    }
}
