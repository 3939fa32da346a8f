/*
 * Callbacks for opening a page from a Bundle, plus three notifications.
 */
package hx520.auction.content.displayrv;

import android.os.Bundle;

public interface linkPage {
    void openPage(Bundle arg,String keys);
    void onShown();

    void onDismissed();

    void onHidden();
}
