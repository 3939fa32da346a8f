/*
 * Supplies direct-share targets to the Android share sheet on API 23 and up. It queries the
 * contacts provider for starred contacts and turns each returned row into a chooser target titled
 * with that contact's display name. Every target names this same service component and carries the
 * same fixed score and an empty extras bundle.
 */
package hx520.auction.core.share;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract.Contacts;
import android.service.chooser.ChooserTarget;
import android.service.chooser.ChooserTargetService;

import com.zyntauri.gogallery.R;

import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.M)
public class FavoriteContactChooser extends ChooserTargetService {
    @Override
    public List<ChooserTarget> onGetChooserTargets(ComponentName componentName, IntentFilter filter) {
        //contacts
        List<ChooserTarget> targets = new ArrayList<>();
        // This is the component the share sheet is given for every target: this service class
        // inside the app's own package.
        ComponentName component = new ComponentName(getPackageName(), FavoriteContactChooser.class.getCanonicalName());
        String[] projection = {Contacts._ID, Contacts.DISPLAY_NAME, Contacts.STARRED};
        String where = Contacts.STARRED + "=?";
        String[] args = new String[]{"1"};
        // The selection binds the single argument "1" to STARRED, so only starred contacts come
        // back. No sort order is passed, so rows arrive in the provider's default order.
        Cursor cursor = getContentResolver().query(Contacts.CONTENT_URI, projection, where, args, null);
        while (cursor.moveToNext()) {
            String id = cursor.getString(cursor.getColumnIndex(Contacts._ID));
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.withAppendedPath(Contacts.CONTENT_URI, String.valueOf(id)));
            intent.toUri(0);
            String name = cursor.getString(cursor.getColumnIndex(Contacts.DISPLAY_NAME));
            Icon icon = Icon.createWithResource(this, R.mipmap.ns_left_arrow);
            Bundle extras = new Bundle();
            // Every target gets the same 0.5 score, so none is ranked above another.
            ChooserTarget target = new ChooserTarget(name, icon, 0.5f, component, extras);
            targets.add(target);

        }
        cursor.close();
        return targets;
    }
}
