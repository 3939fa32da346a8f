/*
 * Defines the Realm-persisted local user profile: text fields, an indexed user_uuid, an update
 * time and an int role. Its columns are private, so outside code reaches them only through the
 * getters and setters. Those forward to realmGet$ and realmSet$ accessors, which a managed proxy
 * overrides to use the stored row. The constructor attaches the Realm context for such proxies.
 */
package com.zenlator.loopbackdataclip.rmodel;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.internal.RealmObjectProxy;
import io.realm.localUserRealmProxyInterface;

import java.util.Date;

/**
 * Model local User
 */
public class localUser extends RealmObject implements localUserRealmProxyInterface {
    /**
     * Static, so Realm does not store it. It holds the same text as the user_uuid field name, so
     * it can be passed where Realm expects a field name. It is not final, so reassigning it would
     * break that match.
     */
    public static String USER_ID = "user_uuid";
    private String display_name;
    private String bio;
    private String country_id;
    /**
     * Indexed for faster lookups but not a primary key, so Realm accepts several users with the
     * same user_uuid and does not reject a null one.
     */
    @Index
    private String user_uuid;
    private String profile_photo_url;
    private Date updated_time;
    /**
     * Primitive int column: it reads 0 until set and cannot be null.
     */
    private int role_id;

    /**
     * A proxy needs its context injected before any accessor runs; a plain instance keeps values
     * in the private fields until it is copied into a Realm.
     */
    public localUser() {
        // managed proxies need their Realm context attached
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getBio() {
        return realmGet$bio();
    }

    public void setBio(String bio) {
        realmSet$bio(bio);
    }

    public Date getUpdated_time() {
        return realmGet$updated_time();
    }

    public void setUpdated_time(Date updated_time) {
        realmSet$updated_time(updated_time);
    }

    public String getDisplay_name() {
        return realmGet$display_name();
    }

    public void setDisplay_name(String display_name) {
        realmSet$display_name(display_name);
    }


    public String getCountry_id() {
        return realmGet$country_id();
    }

    public void setCountry_id(String country_id) {
        realmSet$country_id(country_id);
    }


    public String getUser_uuid() {
        return realmGet$user_uuid();
    }

    public void setUser_uuid(String user_uuid) {
        realmSet$user_uuid(user_uuid);
    }

    public String getProfile_photo_url() {
        return realmGet$profile_photo_url();
    }

    public void setProfile_photo_url(String profile_photo_url) {
        realmSet$profile_photo_url(profile_photo_url);
    }

    public int getRole_id() {
        return realmGet$role_id();
    }

    public void setRole_id(int role_id) {
        realmSet$role_id(role_id);
    }


    /**
     * Base accessors that only read or write the private fields. A managed proxy overrides them,
     * so the getters and setters above must keep calling these rather than the fields.
     */
    @Override
    public String realmGet$display_name() {
        return display_name;
    }

    @Override
    public void realmSet$display_name(String display_name) {
        this.display_name = display_name;
    }

    @Override
    public String realmGet$bio() {
        return bio;
    }

    @Override
    public void realmSet$bio(String bio) {
        this.bio = bio;
    }

    @Override
    public String realmGet$country_id() {
        return country_id;
    }

    @Override
    public void realmSet$country_id(String country_id) {
        this.country_id = country_id;
    }

    @Override
    public String realmGet$user_uuid() {
        return user_uuid;
    }

    @Override
    public void realmSet$user_uuid(String user_uuid) {
        this.user_uuid = user_uuid;
    }

    @Override
    public String realmGet$profile_photo_url() {
        return profile_photo_url;
    }

    @Override
    public void realmSet$profile_photo_url(String profile_photo_url) {
        this.profile_photo_url = profile_photo_url;
    }

    @Override
    public Date realmGet$updated_time() {
        return updated_time;
    }

    @Override
    public void realmSet$updated_time(Date updated_time) {
        this.updated_time = updated_time;
    }

    @Override
    public int realmGet$role_id() {
        return role_id;
    }

    @Override
    public void realmSet$role_id(int role_id) {
        this.role_id = role_id;
    }
}
