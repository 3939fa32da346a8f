/*
 * Hosts the profile-editing fragment as the root of a navigation base, created with an empty
 * bundle and shown in the single_full layout.
 */
package hx520.auction.main;

import android.os.Bundle;

import com.zyntauri.gogallery.R;

import hx520.auction.content.me.edit.me_ed_profile_info;
import hx520.auction.content.sharings.defaultNavBase;

public class SetupProfile extends defaultNavBase {
    @Override
    protected int getContentLayoutId() {
        return R.layout.single_full;
    }

    @Override
    protected me_ed_profile_info createRootFragment() {
        final Bundle mBundle=new Bundle();
        return me_ed_profile_info.newInstance(mBundle);
    }
}
