/*
 * Manages the owner's saved credit cards. The base class lists what getCards returns, using layout
 * mode 2, and calls onContentReady once the view exists. There the toolbar gets a back action that
 * dismisses the fragment, a help icon, an NFC add button when the device has NFC, and an add-card
 * button that calls addCard.
 */
package hx520.auction.content.display;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.zenlator.loopbackdataclip.rmodel.CC;
import com.zyntauri.gogallery.R;

import hx520.auction.content.manager.LocalCardMgm;
import hx520.auction.core.ComSetup;
import hx520.auction.ui.toolbar.V5.ActionBarEvent;
import hx520.auction.ui.toolbar.V5.BeastBar;
import hx520.auction.ui.toolbar.V5.buttonBuilder;
import hx520.auction.ui.toolbar.V5.buttonWrapper;

import io.realm.RealmResults;

public class CCManager extends LocalCardMgm {
        /**
         * The given bundle becomes this fragment's arguments.
         */
        public static CCManager newInstance(Bundle args) {
            CCManager fragment = new CCManager();
            fragment.setArguments(args);
            return fragment;
        }


        private BeastBar actionBar;




    @Override
    protected RealmResults<CC> getCards() {
        return getCardVault().findCardsByOwner();
    }

    @Override
    protected int getLayoutMode() {
        return 2;
    }

    @Override
    protected void onContentReady(View view) {
        actionBar = BeastBar.attach((AppCompatActivity) getActivity(),
                (Toolbar) view.findViewById(R.id.lylib_toolbar), ComSetup.backToolbar());
        actionBar.setOnBackListener(new buttonWrapper() {
            @Override
            public boolean onBackPressed(int viewId) {
                dismissFragment();
                return true;
            }
        });


        ActionBarEvent eventHandler = new ActionBarEvent();
        buttonBuilder builder = eventHandler.newBuilder();
        builder.addIconButton(new Runnable() {
            @Override
            public void run() {

            }
        }, R.drawable.ic_questioncloud);
        // The NFC button is added only when the hardware exists. On click it checks whether NFC is
        // turned on: if it is off it shows the NFC dialog, and if it is on it shows the scan
        // dialog.
        if (isNfcAvailable()) {
            builder.addTitledButton(R.string.nfc_add, R.color.green_1000, new Runnable() {
                @Override
                public void run() {
                    if (!isNfcEnabled()) {
                        showNfcDialog();
                    } else {
                        showScanDialog();
                    }
                }
            });
        }
        builder.addTitledButton(R.string.add_creditcard, R.color.green_1000, new Runnable() {
            @Override
            public void run() {
                addCard();
            }
        });

        // getBuilder returns the builder started by newBuilder above, so it holds the help icon,
        // the optional NFC button and the add-card button in that order.
        actionBar.setButtons(eventHandler.getBuilder());
    }
}
