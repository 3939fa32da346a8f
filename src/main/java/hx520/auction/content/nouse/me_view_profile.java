/*
 * A profile viewer built on display_personal_profile that, once the view is created, builds an
 * action bar with a status badge and an edit icon. showStatusBadge maps a status code to an icon
 * and a label: 1 is green and online, 2 and 4 are yellow and pending, 3 is red and offline, and
 * any other value uses the normal icon with the offline label. onViewCreated always passes -1, so
 * this screen shows the default badge. The badge background colour is the same in every case.
 */
package hx520.auction.content.nouse;

import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.View;

import com.zyntauri.gogallery.R;

import hx520.auction.ui.toolbar.V5.ActionBarEvent;

public  final class me_view_profile extends display_personal_profile {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ActionBarEvent actionBarEvent = new ActionBarEvent();
        actionBarEvent.setFragment(this);
        showStatusBadge(actionBarEvent,-1);
    }

    /**
     * The starting icon and label are replaced in every branch, so only backgroundColorRes keeps
     * its initial value. Case 2 falls through to case 4.
     */
    protected void  showStatusBadge(ActionBarEvent actionBarEvent,int statusCode) {
        @ColorRes int backgroundColorRes = R.color.badget_background_solid;
        @StringRes int labelTextRes = R.string.label_profile_pending;
        @DrawableRes int iconRes = R.drawable.node_yellow;
        switch (statusCode) {
            case 1:
                iconRes = R.drawable.node_green;
                labelTextRes = R.string.label_profile_online;
                break;
            case 2:

            case 4:
                iconRes = R.drawable.node_yellow;
                labelTextRes = R.string.label_profile_pending;
                break;
            case 3:
                iconRes = R.drawable.node_red;
                labelTextRes = R.string.label_profile_offline;
                break;
            default:
                // Reached for -1, which is the only code onViewCreated passes, and for any other
                // unlisted code.
                labelTextRes = R.string.label_profile_offline;
                iconRes = R.drawable.node_normal;
                break;
        }
        actionBarEvent.newBuilder()
                .addStyledItem(R.dimen.badget_width,iconRes,
                        backgroundColorRes,
                        labelTextRes,
                        R.dimen.badget_width_v2)
                .addIconButton(new Runnable() {
                    @Override
                    public void run() {

                    }
                },R.drawable.ic_edit_black_24dp);
    }
}
