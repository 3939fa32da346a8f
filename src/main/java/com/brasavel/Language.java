/*
 * Reports the language code of the device's default locale.
 */
package com.brasavel;

import java.util.Locale;

public class Language {

    public static String currentLanguage() {
        String lan = Locale.getDefault().getLanguage();
        return lan;
    }



}
