/*
 * Comment screen on comment_sys whose toolbar gets a single button, made by createButton, that
 * calls submitComment.
 */
package hx520.auction.content.display;

import hx520.auction.content.sharings.comment_sys;
import hx520.auction.ui.toolbar.V5.ActionBarEvent;

public class Comment_Writing extends comment_sys {

    @Override
    protected void handleActionBar(ActionBarEvent eventHandler) {
        eventHandler.createButton(new Runnable() {
            @Override
            public void run() {
                submitComment();
            }
        });

    }

}
