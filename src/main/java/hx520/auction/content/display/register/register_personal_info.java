/*
 * Registration step where the user enters a display name and picks one or more status tags. On
 * view creation it binds views, takes the user repository from the API client, wires the step bar
 * and loads the current user with a listener that dismisses the progress dialog on every outcome.
 * Each resume reloads the tag choices from the meta-word repository in multiple-choice mode. The
 * next button validates the name and selection, then updates the display name and profile. Setting
 * pendingStep to 32 makes the listener's next success present reg_done_output.
 */
package hx520.auction.content.display.register;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.hkm.soltag.LayouMode;
import co.hkm.soltag.TagContainerLayout;
import co.hkm.soltag.TagView;

import com.zenlator.loopbackdataclip.GalleriaB16;
import com.zenlator.loopbackdataclip.Repos.MetaWordRespository;
import com.zenlator.loopbackdataclip.Repos.UserGX;
import com.brasavel.callbacks.CRUDListener;
import com.zyntauri.gogallery.R;

import hx520.auction.content.sharings.registration_base;
import hx520.auction.core.AppInstance;
import hx520.auction.core.ErrorMessage;
import hx520.auction.ui.dialogs.ProgressLoad;
import hx520.auction.ui.toolbar.V6.StepBar;

import java.util.ArrayList;
import java.util.HashMap;

public class register_personal_info extends registration_base {
  /**
   * Labels from the latest onResume, which resetTags reuses, so reset relies on onResume having
   * run.
   */
  private String tags[];

  /**
   * This id resolves against com.facebook.R rather than the app's R, and the binding class looks
   * it up the same way.
   */
  @BindView(com.facebook.R.id.line1)
  TextInputEditText reg_name1;
  @BindView(R.id.clear_selections)
  Button mremovedata;
  @BindView(R.id.theme_pref)
  TagContainerLayout mCateChoices;

  private UserGX userRepo;

  private GalleriaB16 app;

  private Unbinder unbinder;

  /**
   * Stays 0 until onNextStep accepts input, then becomes 32. While it is 0, a success from
   * initCurrentUser only dismisses the progress dialog.
   */
  private int pendingStep = 0;

  public static register_personal_info newInstance(Bundle args) {
    register_personal_info fragment = new register_personal_info();
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected int layout() {
    return R.layout.reg_preferences;
  }

  @Override public void onViewCreated( View view, Bundle savedInstanceState ) {
    super.onViewCreated(view, savedInstanceState);

    unbinder = ButterKnife.bind(this, view);
    app = AppInstance.createApiClient();
    // Fetched once here; loadUserData and onNextStep both use this same repository instance.
    userRepo = app.getUserGx();

    initStepBar(view);
    setButtonListener(new StepBar.onButtonPressListener() {

      @Override public boolean onFirstButtonPress( int direction ) {
        return false;
      }

      @Override public boolean onSecondButtonPress( int direction ) {
        // Passes no callback, and the return value of onNextStep is ignored.
        register_personal_info.this.onNextStep(null);
        return false;
      }
    });

    loadUserData();
  }

  //Load user if a user already logged in.
  private void loadUserData() {
    // One listener serves both the initial user load and the later updates, so pendingStep is what
    // tells them apart.
    userRepo.setListener(new CRUDListener() {
      @Override public void onError() {
        ProgressLoad.dismiss();
      }

      @Override public void onSuccess() {
        ProgressLoad.dismiss();
        if (pendingStep == 32) {
          // the profile update of this step is done, go to the final page
          presentFragment(reg_done_output.newInstance(getArguments()));
        }
      }

      @Override public void onMessage( String msg ) {
        ProgressLoad.dismiss();
      }
    });
    userRepo.initCurrentUser();
  }

  //Clean up;
  @Override public void onDestroy() {
    super.onDestroy();
    unbinder.unbind();
  }

  @Override public void onResume() {
    super.onResume();
    final MetaWordRespository repository = AppInstance.createApiClient().getMetaWordRepository();
    mCateChoices.setThemeOnActive(R.style.tagnormal_active);
    mCateChoices.setTheme(R.style.tagnormal);
    // Re-read on every resume, and setTags runs after removeAllTags, so returning to the screen
    // replaces the tag list and drops any selection.
    tags = repository.getStatusLabels();

    mCateChoices.setMode(LayouMode.MULTIPLE_CHOICE);
    mCateChoices.setOnTagClickListener(new TagView.OnTagClickListener() {
      @Override public void onTagClick( int position, String text ) {

      }

      @Override public void onTagLongClick( int position, String text ) {

      }
    });
    mremovedata.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick( View v ) {
        resetTags();
      }
    });
    mCateChoices.removeAllTags();
    mCateChoices.setTags(tags);
  }

  //reset tags to origin state
  private void resetTags() {
    // Rebuilding from the stored labels clears every current selection.
    mCateChoices.removeAllTags();
    mCateChoices.setTags(tags);
  }

  //checks the input and updates the user in this step
  public boolean onNextStep( nextStepCallback callback ) {
    // The selected tags are only checked for being non-empty and are not added to the update map.
    final ArrayList<String> chooses = mCateChoices.getSelectedItems();
    final String userName = reg_name1.getText().toString();

    // For example, the name "Ann" with no tag selected shows completion_1, and no update is sent.
    if (userName.isEmpty() || chooses.size() == 0) {
      ErrorMessage.showMessage(getString(R.string.completion_1),getFragmentManager());
    } else {
      HashMap<String, Object> map = new HashMap<String, Object>();
      map.put("name", userName);
      // Set before the updates start, so their success callback already sees 32.
      pendingStep = 32;
      userRepo.updateDisplayName(map);
      userRepo.updateProfile(map);
    }
    // Returns true whether or not the input passed validation, and the callback argument is not
    // used.
    return true;
  }
}
