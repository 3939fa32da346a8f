/*
 * Comment screen on comment_sys whose toolbar gets two icon buttons: an edit icon that calls
 * submitComment and a face icon. addIconButton returns the builder, so the second call chains onto
 * the first.
 */
package hx520.auction.content.display;

import com.zyntauri.gogallery.R;

import hx520.auction.content.sharings.comment_sys;
import hx520.auction.ui.toolbar.V5.ActionBarEvent;
import hx520.auction.ui.toolbar.V5.buttonBuilder;

public class Comment_No_Follow extends comment_sys {

    @Override
    protected void handleActionBar(ActionBarEvent eventHandler) {
        buttonBuilder builder=eventHandler.newBuilder();
        builder.addIconButton(new Runnable() {
            @Override
            public void run() {
                submitComment();
            }
        },R.drawable.ic_edit_black_24dp).

        addIconButton(new Runnable() {
            @Override
            public void run() {

            }
        }, R.drawable.ic_face_black_24dp);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
