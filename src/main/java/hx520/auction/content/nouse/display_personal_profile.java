/*
 * An abstract profile-editing fragment. It inflates the form, takes the user, meta-word and
 * country repositories from the API client, and adds rows to fieldContainer for the name,
 * profession, country and background. Edits go to userRepo straight away: the name when an IME
 * action is pressed, the background on every keystroke, and each choice in the selection dialogs.
 * A four-step completion bar counts how many profile items are filled in. onViewCreated loads the
 * avatar with Glide and opens me_ed_head_image when it is tapped. The toolbar clears its loading
 * state on every userRepo callback. profile_id is kept across recreation by Icepick, and
 * subclasses can react to a new role through onRoleChanged.
 */
package hx520.auction.content.nouse;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.pelrolix.navigationfragment.fragments.NavigationFragment;
import com.zenlator.loopbackdataclip.GalleriaB16;
import com.zenlator.loopbackdataclip.Repos.CountryRepo;
import com.zenlator.loopbackdataclip.Repos.MetaWordRespository;
import com.zenlator.loopbackdataclip.Repos.UserGX;
import com.zenlator.loopbackdataclip.rmodel.localUser;
import com.brasavel.callbacks.CRUDListener;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.zyntauri.gogallery.R;

import hx520.auction.content.me.edit.me_ed_head_image;
import hx520.auction.core.AppInstance;
import hx520.auction.core.ComSetup;
import hx520.auction.main.ArgBundles;
import hx520.auction.ui.toolbar.V5.ActionBarEvent;
import hx520.auction.ui.toolbar.V5.BeastBar;
import hx520.auction.ui.toolbar.V5.buttonBuilder;
import hx520.auction.ui.toolbar.V5.buttonWrapper;

import icepick.Icepick;
import icepick.State;

import java.util.HashMap;

import xyz.hanks.library.SmallBang;

public abstract class display_personal_profile extends NavigationFragment {
    /**
     * Icepick's generated injector assigns this field directly, so it cannot be private.
     */
    @State
    protected String profile_id;
    protected CircularImageView avatarView;

    protected UserGX userRepo;
    protected MetaWordRespository metaWordRepo;

    protected ProgressBar completionProgress;
    protected TextView profileCompletionStatus;


    protected LinearLayout fieldContainer;
    protected ProgressBar avatarProgress;


    private SmallBang bangEffect;
    private BeastBar toolbar;
    protected CountryRepo countryRepo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout parameters are not resolved against the
        // container.
        View v = inflater.inflate(R.layout.head_single_ed_profile,null,false);

        GalleriaB16 loopback = AppInstance.createApiClient();
        userRepo = loopback.getUserGx();
        metaWordRepo = loopback.getMetaWordRepository();
        // Runs before getLocalUser below, so self is read only after the current user has been
        // initialised.
        userRepo.initCurrentUser();
        countryRepo = loopback.getCountryRepo();
        countryRepo.loadCountries(getActivity());
        localUser self = userRepo.getLocalUser();

        // These lookups must come before updateCompletion, which writes to the progress bar and
        // the status text.
        fieldContainer = (LinearLayout) v.findViewById(R.id.block_long);
        completionProgress = (ProgressBar) v.findViewById(R.id.lylib_ui_loading_progress_bottom_up_frame);
        profileCompletionStatus = (TextView) v.findViewById(R.id.profile_completion_status);

        updateCompletion(self);
        // The order of these calls sets the row order in fieldContainer: name, profession,
        // country, then background.
        addShortNameField(v,R.string.edit_field_name,displayNameOf(self));
        addSelectField(v,R.string.yourprofession);
        addSelectField(v,R.string.yourcountry);
        addContentField(v,R.string.painter_background);
        return v;
    }

    /**
     * Only the country and profession labels set any text; any other label leaves the button as
     * inflated. Both branches call getLocalUser() without a null check.
     */
    private void updateFieldText(int labelRes,Button target){
        if(labelRes == R.string.yourcountry){
            String country_code = userRepo.getLocalUser().getCountry_id();
            target.setText(countryRepo.countryNameFor(country_code));
        }

        if(labelRes == R.string.yourprofession){
            int role_id = userRepo.getLocalUser().getRole_id();
            target.setText(metaWordRepo.getRoleLabelById(role_id));
        }
    }

    /**
     * A null user gives an empty string. A user whose display name is null returns null, and
     * addShortNameField then leaves the field empty.
     */
    private String displayNameOf(localUser user){
        if(user == null){
            return "";
        }
        return user.getDisplay_name();
    }

    /**
     * Counts four items (photo URL, non-empty name, positive role id, non-empty country) against a
     * maximum of 4. For example, a photo, the name "Ann", role 0 and an empty country give 2, so
     * the bar shows 2/4 with completion_2. A null user shows completion_1 at 0. A non-null user
     * with a count of 0 sets the bar to 0 but leaves the text unchanged.
     */
    protected void updateCompletion(localUser user){
        int completion_count = 0;
        completionProgress.setMax(4);
        if(user == null){
            profileCompletionStatus.setText(getString(R.string.completion_1));
            completionProgress.setProgress(0);
        }else{
            if(user.getProfile_photo_url() != null){
                completion_count++;
            }

            if(user.getDisplay_name() != null && !user.getDisplay_name().isEmpty()){
                completion_count++;
            }

            // A role id of zero or less counts as not set.
            if(user.getRole_id() > 0){
                completion_count++;
            }

            if(user.getCountry_id() != null && !user.getCountry_id().isEmpty()){
                completion_count++;
            }

            completionProgress.setProgress(completion_count);
            if(completion_count == 1){
                profileCompletionStatus.setText(getString(R.string.completion_1));
            }else if(completion_count == 2){
                profileCompletionStatus.setText(getString(R.string.completion_2));
            }else if(completion_count == 3){
                profileCompletionStatus.setText(getString(R.string.completion_3));
            }else if(completion_count == 4){
                profileCompletionStatus.setText(getString(R.string.completion_4));
            }
        }



    }

    /**
     * Shows a single-choice dialog of countries or roles, with the user's current value
     * preselected. Other labels, or an empty list, return before any dialog is built.
     */
    private void showSelectionDialog(@StringRes final int labelRes, final Button target) {
        CharSequence[] items = null;
        int current = 0;
        if(labelRes == R.string.yourcountry){
            items = countryRepo.getNames();
            current = countryRepo.indexOfCode(userRepo.getLocalUser().getCountry_id());
        }

        if(labelRes == R.string.yourprofession){
            items = metaWordRepo.getRoleNames();
            current = metaWordRepo.indexOfRole(userRepo.getLocalUser().getRole_id());
        }

        if(items == null || items.length == 0){
            return;
        }


        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        // One map per dialog. Each pick overwrites the same key and sends the update at once, so
        // the OK button only closes the dialog.
        final HashMap params = new HashMap();
        builder.setSingleChoiceItems(items, current, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if(labelRes == R.string.yourcountry){
                    target.setText(countryRepo.nameAt(item));
                    params.put("country",countryRepo.selectCodeAt(item));
                    userRepo.updateProfile(params);
                }

                if(labelRes == R.string.yourprofession){
                    target.setText(metaWordRepo.getRoleName(item));
                    int roleId = metaWordRepo.getRoleId(item);
                    // Subclasses hear about the new role before the update is sent.
                    onRoleChanged(roleId);
                    params.put("role",roleId);
                    userRepo.updateProfile(params);
                }
            }
        });
        // Back and outside touches do not close the dialog; only OK does.
        builder.setCancelable(false);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    protected void  onRoleChanged(int roleId){

    }

    /**
     * Maps the label to a key: name, country or bio. Any other label gives an empty map and
     * nothing is sent. When the map is not empty, the same map goes to both updateDisplayName and
     * updateProfile, bio included.
     */
    private void saveField(final @StringRes  int labelRes,final String val) {
        HashMap<String, Object> v = new HashMap<>();
        if(labelRes == R.string.edit_field_name){
            v.put("name",val);
        }

        if(labelRes == R.string.yourcountry){
            v.put("country",val);
        }

        if(labelRes == R.string.painter_background){
            v.put("bio",val);
        }

        if(v.entrySet().size() > 0){
            userRepo.updateDisplayName(v);
            userRepo.updateProfile(v);
        }
    }

    private void clearDraft(){
        HashMap params = new HashMap();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bangEffect = SmallBang.attach2Window(getActivity());

        avatarView = (CircularImageView) view.findViewById(R.id.ls_cate_icon);
        avatarProgress = (ProgressBar) view.findViewById(R.id.lylib_ui_loading_circle);
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the photo editor with the same path argument this fragment was given.
                presentFragment(me_ed_head_image.newInstance(ArgBundles.getPath(getArguments())));
            }
        });
        // The URL comes from the path argument. DiskCacheStrategy.SOURCE keeps the original
        // downloaded data in Glide's disk cache.
        Glide.with(this)
                .load(ComSetup.createImageUrl(ArgBundles.getPath(getArguments())))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        avatarView.setImageDrawable(resource);
                        // The spinner is set to GONE only after the fade ends, so it stops taking
                        // layout space without cutting the animation short.
                        avatarProgress.animate().alpha(0).withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                avatarProgress.setVisibility(View.GONE);
                            }
                        });
                    }
                });

        // setupToolbar uses userRepo, so it depends on onCreateView having run first, as the
        // fragment lifecycle ensures.
        setupToolbar(view);
    }

    protected void addSelectField(View container,final @StringRes int labelRes){
        // The row is inflated without a parent and then added to fieldContainer. A click opens the
        // dialog, and the starting text comes from updateFieldText.
        View v = LayoutInflater.from(container.getContext()).inflate(R.layout.ed_item_field_select,null,false);
        ((TextView)v.findViewById(R.id.ed_label)).setText(getString(labelRes));
        final Button content = (Button) v.findViewById(R.id.ed_field);

        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectionDialog(labelRes,content);
            }
        });
        updateFieldText(labelRes,content);
        fieldContainer.addView(v);
    }

    /**
     * When you finish entering the item,you may need to reload the profile data , to reflect
     * the modified data
     */
    protected void addShortNameField(View container, final @StringRes int labelRes, @Nullable String content){
        // Builds a single-line row; a null content leaves the field empty.
        View v = LayoutInflater.from(container.getContext()).inflate(R.layout.ed_item_field_short_name,null,false);
        ((TextView)v.findViewById(R.id.ed_label)).setText(getString(labelRes));
        EditText editText = (EditText) v.findViewById(R.id.ed_field);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Saves only on DONE, SEND or GO. Returning true consumes those actions; other
                // actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE||actionId == EditorInfo.IME_ACTION_SEND||actionId == EditorInfo.IME_ACTION_GO) {
                    saveField(labelRes,v.getText().toString());
                    handled = true;
                }
                return handled;
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes from the stored local user, not the typed text, so the bar changes
                // only as saved data changes.
                updateCompletion(userRepo.getLocalUser());
            }
        });

        if(content!= null){
            editText.setText(content);
        }
        fieldContainer.addView(v);
    }

    protected void addContentField(View container,final @StringRes int labelRes){
        View v = LayoutInflater.from(container.getContext()).inflate(R.layout.ed_item_field_content,null,false);
        ((TextView)v.findViewById(R.id.ed_label)).setText(getString(labelRes));
        EditText editText = (EditText) v.findViewById(R.id.ed_field);
        final TextView charCountView = (TextView) v.findViewById(R.id.ed_char_count);
        String content = null;
        // Only the background label is prefilled, from the user's bio; getLocalUser() is called
        // without a null check.
        if(labelRes == R.string.painter_background){
            content = userRepo.getLocalUser().getBio();
        }

        if(content != null){
            // The text is set before the watcher below is attached, so the prefill does not
            // trigger a save. For a bio such as "Oil painter", the counter starts at 11.
            editText.setText(content);
            charCountView.setText(String.valueOf(content.length()));
        }

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                charCountView.setText(String.valueOf(s.length()));
                // Every character change sends an update with the full current text.
                saveField(labelRes,s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        fieldContainer.addView(v);
    }

    private void setupToolbar(View v){
        toolbar = BeastBar.attach((AppCompatActivity) getActivity(),
                (Toolbar) v.findViewById(R.id.toolbar), ComSetup.simpleBackToolbar());

        toolbar.setOnBackListener(new buttonWrapper() {
            @Override
            public boolean onBackPressed(int id) {
                // Returning true marks the back press as handled after the fragment is dismissed.
                dismissFragment();
                return true;
            }
        });

        ActionBarEvent toolbarEvent = new ActionBarEvent();
        buttonBuilder builderedToolbarEvent = toolbarEvent.newBuilder();

        builderedToolbarEvent.addSeparator();
        // The apply action only closes the screen, because edits have already been sent as they
        // were made.
        builderedToolbarEvent.addApplyTextButton(new Runnable() {
            @Override
            public void run() {
               clearDraft();
                dismissFragment();
            }
        });
        toolbar.setButtons(toolbarEvent.getBuilder());
        userRepo.initCurrentUser();
        // Every outcome (error, success or message) ends the toolbar's loading state.
        userRepo.setListener(new CRUDListener(){
            @Override
            public void onError() {
                toolbar.setLoading(false);
            }

            @Override
            public void onSuccess() {
                toolbar.setLoading(false);
            }

            @Override
            public void onMessage(String m) {
                toolbar.setLoading(false);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                dismissFragment();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Icepick saves state before the framework writes its own. Restoring happens in
        // onViewStateRestored, once a view exists.
        Icepick.saveInstanceState(this, outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        Icepick.restoreInstanceState(this, savedInstanceState);
        super.onViewStateRestored(savedInstanceState);
    }
}
