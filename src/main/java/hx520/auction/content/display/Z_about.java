/*
 * About screen on the shared me_main base that uses the about layout. After the view is created it
 * binds its views and shows a version string followed by the local area from the meta-word
 * repository. The back button closes the screen, and the terms row opens the agreement dialog.
 */
package hx520.auction.content.display;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlator.loopbackdataclip.Repos.MetaWordRespository;
import com.zyntauri.gogallery.R;

import hx520.auction.content.sharings.me_main;
import hx520.auction.core.AppInstance;
import hx520.auction.ui.Buttons.SimpleSelectionBar;
import hx520.auction.ui.dialogs.AgreemenDialog;

public class Z_about extends me_main
{
    @BindView(R.id.version_code) TextView version_code;
    @BindView(R.id.updatecheck) SimpleSelectionBar updatecheck;
    @BindView(R.id.termsconditions) SimpleSelectionBar termsconditions;
    @BindView(R.id.termsprivacy) SimpleSelectionBar termsprivacy;
    @BindView(R.id.return_back) Button back;
    public static Z_about newInstance(Bundle b)
    {
        Z_about th = new Z_about();
        th.setArguments(b);
        return th;
    }

    @Override protected int getLayoutId()
    {
        return R.layout.about;
    }

    @Override protected void onButtonClick(View root, @IdRes int refId)
    {

    }

    @Override protected void refreshContent()
    {

    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The fields stay null until this bind runs, so it must come before the listeners and text
        // below.
        ButterKnife.bind(this,view);

        // Every onViewCreated call builds a new API client just to get the meta-word repository.
        MetaWordRespository r = AppInstance.createApiClient().getMetaWordRepository();
        String version = buildVersionString();
        String ar =  r.getLocalArea();


        back.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View view)
            {
                dismissFragment();
            }
        });
        termsconditions.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View view)
            {
               // The dialog is shown with the fragment tag "about".
               AgreemenDialog
                       .newInstance()
                       .show( Z_about.this.getFragmentManager() ,"about");
            }
        });
        // If buildVersionString returns "v" and the area is "x", the label reads "v x". By Java
        // string concatenation, a null area would print as the word null.
        version_code.setText(version + " "+ ar );
    }
}
