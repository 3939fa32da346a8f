// Stand-in for the Facebook Android SDK (com.facebook 4.x), which is not served: a Facebook access
// token. Sign-in is refused here, so no token is ever issued and there is no current one.
package com.facebook;

import java.util.Date;

public final class AccessToken {

    private final String token;
    private final String userId;
    private final Date expires;

    private AccessToken(String token, String userId, Date expires) {
        this.token = token;
        this.userId = userId;
        this.expires = expires;
    }

    public static AccessToken getCurrentAccessToken() {
        return null;
    }

    public String getToken() {
        return token;
    }

    public Date getExpires() {
        return expires;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isExpired() {
        return new Date().after(expires);
    }
}
