package io.realm;

import java.util.Date;

/**
 * One realmGet$/realmSet$ pair per persisted field of localUser. Keep each pair in step with its field.
 */
public interface localUserRealmProxyInterface {
    public String realmGet$display_name();
    public void realmSet$display_name(String value);
    public String realmGet$bio();
    public void realmSet$bio(String value);
    public String realmGet$country_id();
    public void realmSet$country_id(String value);
    public String realmGet$user_uuid();
    public void realmSet$user_uuid(String value);
    public String realmGet$profile_photo_url();
    public void realmSet$profile_photo_url(String value);
    public Date realmGet$updated_time();
    public void realmSet$updated_time(Date value);
    public int realmGet$role_id();
    public void realmSet$role_id(int value);
}
