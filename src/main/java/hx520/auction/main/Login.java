/*
 * Hosts the login flow in a navigation base whose root fragment, start_login, gets this activity's
 * intent extras; this is how the flag from createRedirectIntent reaches it. On Lollipop and later,
 * prepareFragment gives fragments 500 ms slide and shared-element transitions. On older versions,
 * onCreate and finish call overridePendingTransition to set the window animations.
 */
package hx520.auction.main;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.transition.ChangeBounds;
import android.transition.Slide;
import android.view.Gravity;

import com.pelrolix.navigationfragment.fragments.NavigationFragment;
import com.zenlator.loopbackdataclip.GalleriaB16;
import com.zyntauri.gogallery.R;

import hx520.auction.content.display.login.start_login;
import hx520.auction.content.sharings.defaultNavBase;
import hx520.auction.core.AppInstance;

public final class Login extends defaultNavBase {

    /**
     * Same as createIntent, plus redirectedFromIntroKey set to true, which start_login receives
     * through createRootFragment.
     */
    public static Intent createRedirectIntent(Context context) {
        Intent intent = new Intent(context, Login.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(IntroOnePage.redirectedFromIntroKey, true);
        return intent;
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, Login.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    private GalleriaB16 appInstance;

    @Override
    protected void initViews() {
        appInstance = AppInstance.createApiClient();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.login_single_full;
    }

    @Override
    protected NavigationFragment prepareFragment(NavigationFragment fragment) {

        // The android.transition classes exist only from API 21, so the whole block is guarded.
        // The window enter transition and the left slide both last 500 ms. The slide is used for
        // reenter and for exit, and ChangeBounds animates the size and position of shared
        // elements.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getEnterTransition().setDuration(500);
            Slide slide = new Slide(Gravity.LEFT);
            slide.setDuration(500);
            fragment.setReenterTransition(slide);
            fragment.setExitTransition(slide);
            ChangeBounds changebounds = new ChangeBounds();
            fragment.setSharedElementEnterTransition(changebounds);
        }
        return fragment;
    }

    @Override
    protected start_login createRootFragment() {
        // getExtras() may be null when the intent carries no extras, as with createIntent.
        return start_login.newInstance(getIntent().getExtras());
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void finish() {
         // Devices before Lollipop lack the transitions set in prepareFragment, so the closing
         // animation is given to overridePendingTransition instead.
         if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            overridePendingTransition(R.anim.no_animation, R.anim.company_logo_out);
        }

        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Opening counterpart of the check in finish: on older devices the sheet slides up from
        // the bottom while the previous screen zooms out.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            overridePendingTransition(R.anim.sheet_in_from_bottom, R.anim.zoom_out_exit);
        }
    }
}
