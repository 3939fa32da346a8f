/*
 * Supplies a navBase subclass with a fixed single full layout and body container, and plays a
 * closing transition whenever the activity finishes.
 */
package hx520.auction.content.sharings;

import com.zyntauri.gogallery.R;

public abstract class defaultNavBase extends navBase {
    private boolean backPressBlocked = false;

    @Override
    protected int getContentLayoutId() {
        return R.layout.single_full;
    }

    @Override
    protected int getContainerId() {
        return R.id.lylib_main_frame_body;
    }


    @Override
    public void onBackPressed() {
        // Back is passed on to the superclass only while backPressBlocked is false.
        if(!backPressBlocked) super.onBackPressed();
    }

    @Override
    public void finish() {
        overridePendingTransition(R.anim.no_animation, R.anim.company_logo_out);
        super.finish();
    }
}
