/*
 * Holds a fixed private list of four access-permission keys, on top of the shared Realm base class
 * that is built from an Application.
 */
package com.zenlator.loopbackdataclip.Repos;

import android.app.Application;

import com.zenlator.loopbackdataclip.RealmBase;

public class AccessAssistent extends RealmBase {
    public AccessAssistent(Application application) {
        super(application);
    }
    private final String[] accessPermissions={"access_main_page","access_upload_main_page","access_edit_my_item","access_edit_my_item_main"};
}
