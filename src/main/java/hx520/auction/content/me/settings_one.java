/*
 * Shows a settings screen with two arrow bars: one asks for confirmation and then removes all
 * client data, and the other opens a language dialog. ButterKnife binds both bars in
 * onViewCreated, and refreshContent then registers them as buttons so clicks reach onButtonClick.
 */
package hx520.auction.content.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlator.loopbackdataclip.GalleriaB16;
import com.zyntauri.gogallery.R;

import hx520.auction.content.sharings.me_main;
import hx520.auction.core.AppInstance;
import hx520.auction.core.ErrorMessage;
import hx520.auction.ui.Buttons.ArrowBar;
import hx520.auction.ui.dialogs.DecisionDialog;
import hx520.auction.ui.dialogs.LanguageSettings;
import hx520.auction.ui.toolbar.V5.ActionBarEvent;

public class settings_one extends me_main{
    @BindView(R.id.l_settings_rmdata)    ArrowBar mRemove;
    @BindView(R.id.l_settings_lang)  ArrowBar mLanguage;
    private GalleriaB16 app;
    private int mode = 0;

    @Override protected void handleActionBar(ActionBarEvent e) {
        // Starts a new action bar builder and adds nothing to it.
        e.newBuilder();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A fresh client is created per view creation; removeAll in the confirm handler uses it.
        app = AppInstance.createApiClient();
        // Binding must come before refreshContent, which passes the bound bars to setupFuseButton.
        ButterKnife.bind(this, view);
        refreshContent();
    }

    @Override
    protected int getLayoutId(){ return R.layout.me_settings; }

    @Override
    protected void onButtonClick(View v, int id){
        CharSequence[] menuItems = {"TURN OFF", getString(R.string.setting_option_scan)};

        // Clicks are matched by view identity against the bound bars, so views that are not bound
        // are ignored.
        if(v == mRemove){
            DecisionDialog.showForRes(this,R.style.AlertDialogRemove,
                    R.string.setting_remove_all, new DecisionDialog.mydecision() {
                @Override
                public void onConfirm() {
                    // Runs only after the user confirms; a "Done" message follows.
                    app.removeAll();

                    ErrorMessage.showMessage(
                            "Done",
                            getFragmentManager()
                    );
                }
            });

            return;
        }

        else if(v == mLanguage){
            LanguageSettings.newInstance()
                    .show(getFragmentManager(), "question");
        }
    }


    @Override
    protected void refreshContent(){
        setupFuseButton(mRemove, null);
        setupFuseButton(mLanguage, null);
    }


}
