/*
 * Stores the logged-in user id and the access token as strings in a dedicated preferences file,
 * where an empty string means absent.
 */
package com.brasavel.structure;

import android.app.Application;

import com.brasavel.model.AccessToken;

public class AccessTokenRepository extends ModelRepository<AccessToken> {

    private final static String PREF_NAME = "Accesstokentypef";
    private final static String USER_ID = "option_CIO234";
    private final static String ACCESS_TOKEN = "option_SM68943";

    public AccessTokenRepository(Application context) {
        // Passes no Retrofit and no interceptor; this class uses only the preference helpers.
        super(context, null, PREF_NAME, null);
    }

    public void saveCredentials(String userId, String accessToken) {
        writePref(USER_ID, userId);
        writePref(ACCESS_TOKEN, accessToken);
    }

    public void setUserId(String userId) {
        writePref(USER_ID, userId);
        // Changing the user also blanks the token, so hasCredentials stays false until
        // saveCredentials runs.
        writePref(ACCESS_TOKEN, "");
    }

    public boolean hasCredentials() {
        // Both values must be non-empty; readPref returns an empty string for a missing key.
        return !readPref(USER_ID).isEmpty() && !readPref(ACCESS_TOKEN).isEmpty();
    }

    public String getAccessToken() {
        return readPref(ACCESS_TOKEN);
    }

    public String getUserId() {
        return readPref(USER_ID);
    }

    public void clearCredentials() {
        writePref(USER_ID, "");
        writePref(ACCESS_TOKEN, "");
    }
}
