/*
 * Card-selection step of checkout. It lists the owner's cards in layout mode 6. Once the base
 * class has built a card bundle, it shows the chosen card's image and charge info and replaces the
 * root fragment with PaytProcess. createArguments returns this fragment's own arguments, which
 * carry the address stored by AddressSelection, so the base class builds on that bundle.
 * ButterKnife binds image_cc and charge_info in onContentReady and unbinds them in onDestroy.
 */
package hx520.auction.content.display;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenlator.loopbackdataclip.rmodel.CC;
import com.zyntauri.gogallery.R;

import hx520.auction.content.manager.LocalCardMgm;
import hx520.auction.core.ComSetup;
import hx520.auction.ui.toolbar.V5.BeastBar;
import hx520.auction.ui.toolbar.V5.buttonWrapper;

import io.realm.RealmResults;

public class ChooseCard extends LocalCardMgm {
    private Bundle pendingArgs;

    public static ChooseCard newInstance(Bundle args) {
        ChooseCard fragment = new ChooseCard();
        fragment.setArguments(args);
        return fragment;
    }

    Unbinder unbinder;
    private BeastBar actionBar;

    @BindView(R.id.display_cc_image)
    ImageView image_cc;

    @BindView(R.id.display_charge_info)
    TextView charge_info;

    @Override
    protected int getLayoutMode() {
        return 6;
    }

    @Override
    protected void onAddCard() {

    }
    @Override
    protected RealmResults<CC> getCards() {
        return getCardVault().findCardsByOwner();
    }

    @Override
    protected void onContentReady(View view) {
        // The bound views are the ones onCardBundleReady later fills with the card's image and
        // charge info.
        unbinder = ButterKnife.bind(this, view);
        actionBar = BeastBar.attach((AppCompatActivity) getActivity(),
                (Toolbar) view.findViewById(R.id.lylib_toolbar), ComSetup.backToolbar());
        actionBar.setTitle(getString(R.string.choose_cc));
        actionBar.setOnBackListener(new buttonWrapper() {
            @Override
            public boolean onBackPressed(int viewId) {
                dismissFragment();
                return true;
            }
        });
    }

    @Override
    protected Bundle createArguments() {
        // Hands the received bundle, including the "c4fnike" address, to the base class as the
        // starting point for the card bundle.
        return getArguments();
    }

    @Override
    protected void onCardBundleReady(Bundle result) {
        pendingArgs=result;
        bindCardInfo(getContext(),image_cc,charge_info,result);
        // Unlike the earlier checkout steps, which use presentFragment, this hands off to
        // PaytProcess with replaceRootFragment and passes it the card bundle.
        replaceRootFragment(PaytProcess.newInstance(result));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cart_ch_tb_card, container, false);
    }

    @Override
    public void onDestroy() {
        // Clears the bound views before the base class teardown runs.
        unbinder.unbind();
        super.onDestroy();
    }
}
