/*
 * A profile editing screen that reuses display_personal_profile unchanged, except that it ignores
 * role changes; newInstance passes the caller's Bundle straight through as the fragment arguments.
 */
package hx520.auction.content.me.edit;

import android.os.Bundle;

import hx520.auction.content.nouse.display_personal_profile;

public final class me_ed_profile_info extends display_personal_profile {
    public static me_ed_profile_info newInstance(Bundle args) {
        me_ed_profile_info fragment = new me_ed_profile_info();
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    protected void onRoleChanged(int newRoleId){

    }
}
