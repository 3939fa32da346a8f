/*
 * Shows one artwork record (a LocalBasemap) in a bottom sheet with its title, intro, metadata
 * rows, a QR code of its id, a copyable lot label, share and AR preview buttons, order buttons
 * chosen from its prices and licence state, and its owner's profile card. setBasemap must run
 * before setupDialog, because populateDetails does nothing while basemap is null. setBasemap also
 * takes the repositories from the API client and starts loading the owner. The owner card is
 * filled by whichever comes second: the repository's completion callback, or populateDetails
 * finding the repository already ready. The record is parcelled into saved state and rebuilt in
 * onCreateDialog, and pending repository work is cancelled in onDestroy.
 */
package hx520.auction.content.bottomsheet;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.FacebookSdk;
import com.zenlator.loopbackdataclip.GalleriaB16;
import com.zenlator.loopbackdataclip.Repos.CountryRepo;
import com.zenlator.loopbackdataclip.Repos.MetaWordRespository;
import com.zenlator.loopbackdataclip.Repos.UserGX;
import com.zenlator.loopbackdataclip.rmodel.LocalBasemap;
import com.zenlator.loopbackdataclip.rmodel.localUser;
import com.brasavel.callbacks.NotifyDone;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.zyntauri.gogallery.R;

import hx520.auction.core.AppInstance;
import hx520.auction.core.ComSetup;
import hx520.auction.core.UXUtil;
import hx520.auction.main.ARFrame;
import hx520.auction.main.OrderProcess;
import hx520.auction.main.ProfileArtist;
import hx520.auction.main.SingleArticleView;
import hx520.auction.ui.Buttons.ArrowBar;

import java.util.ArrayList;

import net.glxn.qrgen.android.QRCode;

import org.parceler.ParcelClass;
import org.parceler.Parcels;

/**
 * Registers LocalBasemap with Parceler so Parcels.wrap in onSaveInstanceState and Parcels.unwrap
 * in onCreateDialog can handle it.
 */
@ParcelClass(LocalBasemap.class)
public class InfoBrowser extends BottomSheetDialogFragment {
    /**
     * The bound views stay null until ButterKnife.bind runs in setupDialog, so nothing may touch
     * them earlier.
     */
    @BindView(R.id.meta_data_block) public LinearLayout block;
    @BindView(R.id.display_art_name)
    public TextView ftitle;
    @BindView(R.id.display_art_intro) public TextView fintro;
    @BindView(R.id.bn_share) public ImageButton share_im_button;
    @BindView(R.id.ls_display_qr) public ImageView display_qr_code;
    @BindView(R.id.sold_license) TextView m_sold_license;
    @BindView(R.id.action_production_original) public ArrowBar mArrowOrderOriginal;
    @BindView(R.id.action_production_printing) public ArrowBar mArrowOrderPrinting;
    @BindView(R.id.action_review_simulation) public ArrowBar mSimulateButton;
    @BindView(R.id.ls_result_image) CircularImageView mCircularImageView;
    @BindView(R.id.name_space) TextView m_namespace;
    @BindView(R.id.lot_number) TextView lot_num;
    Unbinder unbinder;

    /**
     * These three repositories come from the API client in setBasemap; metaWordRepo turns the
     * record's codes into display labels.
     */
    private MetaWordRespository metaWordRepo;
    private UserGX userRepo;
    private LocalBasemap basemap;
    private CountryRepo countryRepo;
    /**
     * Copied from the record in populateDetails and later passed to the artist profile screen.
     */
    private String imageUrl;
    @BindView(R.id.more_info) TextView m_moreinfo;

    private boolean expanded = false;
    /**
     * Stays null when the content's parent has no BottomSheetBehavior, and then no peek height or
     * hide callback is set.
     */
    private BottomSheetBehavior sheetBehavior;

    /**
     * The bundle becomes the fragment arguments; setupLotAndActions reads
     * SingleArticleView.singleItemModeKey from it, and Bundle.getInt gives 0 when that key is
     * absent.
     */
    public static InfoBrowser newInstance(Bundle bundle) {
        InfoBrowser browser = new InfoBrowser();
        ArrayList<String> interestSelected = new ArrayList<>();

        browser.setArguments(bundle);

        return browser;
    }

    private View rootView;

    /**
     * The framework needs a public no-argument constructor to recreate the fragment; the record
     * then comes back through saved state.
     */
    public InfoBrowser() {}

    /**
     * Clears the default background of the design_bottom_sheet container so the transparent
     * content shows through; any exception, such as the view not being found, leaves the default
     * background.
     */
    private void makeBackgroundTransparent(Dialog dialog){
        try {
            dialog.getWindow().findViewById(com.hkmui.ccdesign.R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        } catch(Exception e){
        }
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {

        super.setupDialog(dialog, style);

        makeBackgroundTransparent(dialog);

        // rootView is kept so the owner-loaded callback can tell whether the views exist yet.
        View contentView = rootView = View.inflate(getContext(), R.layout.single_view_article_bs, null);

        contentView.setBackground(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(contentView);
        // Binding has to come before populateDetails, which writes to the bound views.
        unbinder = ButterKnife.bind(this, contentView);
        // After setContentView the content sits in the bottom sheet frame of a CoordinatorLayout,
        // and that frame's LayoutParams carry the sheet behaviour.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {

            sheetBehavior = (BottomSheetBehavior) behavior;

            sheetBehavior.setPeekHeight(getResources().getDimensionPixelOffset(R.dimen.filter_start));
            sheetBehavior.setBottomSheetCallback(sheetCallback);
        }

        // Runs last, once the views are bound and the behaviour is configured.
        populateDetails();
    }

    private void  populateDetails()  {
        // Without a record the sheet shows the bare layout and no listeners are attached.
        if (basemap == null) return;

        imageUrl =  basemap.getImage_url();
        ftitle.setText(orDashIfNull(basemap.getArt_name()));
        fintro.setText(orDashIfNull(basemap.getIntro()));

        // Rows are added in order: publications, category, theme, shape type, size, medium;
        // missing text shows "--".
        block.addView(createKeyValueRow(R.string.publications, orDashIfNull(basemap.getPublications())));
        block.addView(createKeyValueRow(R.string.category, metaWordRepo.getStatusLabel(basemap.getCat())));
        block.addView(createKeyValueRow(R.string.theme, metaWordRepo.getItemLabel(basemap.getTopic())));
        block.addView(createKeyValueRow(R.string.articleshapetype, metaWordRepo.getTypeLabel(basemap.getShape())));

        // The size row's key depends on the shape: primary shapes are labelled as a radius and
        // other shapes as dimensions, matching the text formatDimensions builds.
        if (MetaWordRespository.isPrimaryType(basemap.getShape())) {
                block.addView(createKeyValueRow(R.string.setting_radius, formatDimensions(basemap)) );
        } else {
                block.addView(createKeyValueRow(R.string.articledimension, formatDimensions(basemap)) );
            }

        block.addView(createKeyValueRow(R.string.articlemedium, metaWordRepo.getCategoryLabel(basemap.getMedium())) );


         if (MetaWordRespository.isSecondaryType(basemap.getShape())) {
            }

        // showUserInfoIfAvailable covers an owner that finished loading before rootView was set,
        // when the callback returned early.
        setupLotAndActions(basemap.getBasemap_uuid());
        showUserInfoIfAvailable();

        share_im_button.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share link is built from the record id when the button is tapped, not when
                // the sheet is built.
                UXUtil.share(getActivity(), metaWordRepo.buildShareUrl(basemap.getBasemap_uuid()));
            }
        });

        // The QR code encodes the raw record id and is rendered at once on the UI thread.
        Bitmap myBitmap = QRCode.from(basemap.getBasemap_uuid()).bitmap();

        display_qr_code.setImageBitmap(myBitmap);
    }

    /**
     * Helper to reduce repetitive inflation for key/value rows.
     */
    private View createKeyValueRow(int keyResId, String value) {
        // Inflating with a null parent drops the root layout params of item_kv, so block's default
        // child params apply.
        View row = LayoutInflater.from(getContext()).inflate(R.layout.item_kv, null, false);
        TextView keyView = (TextView) row.findViewById(R.id.lylib_lm_key);
        TextView valueView = (TextView) row.findViewById(R.id.lylib_lm_value);
        keyView.setText(getString(keyResId));
        valueView.setText(value);
        return row;
    }

    private void showUserInfoIfAvailable() {
        if (userRepo.isReady()) {
            showUserInfo(userRepo.getLocalUser());
        }
    }

    /**
     * Configures LOT number and marketplace action buttons.
     */
    private void setupLotAndActions(final String basemapUuid) {
        // The label is "LOT: " plus characters 15 to 23 of the id, so the id must be at least 24
        // characters long or substring throws; a 36-character id gives a 9-character lot code.
        final StringBuilder sb = new StringBuilder();
        sb.append ( "LOT: " + basemapUuid.substring(15,24) );
        lot_num.setText(sb.toString());

        lot_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // The copied text includes the "LOT: " prefix, since it is the same builder shown
                // in the label.
                ClipData clip = ClipData.newPlainText ("Copied Text", sb.toString());
                clipboard.setPrimaryClip(clip);
                Context context = FacebookSdk.getApplicationContext();
                CharSequence text = "Your LOT number is copied";
                final int duration = Toast.LENGTH_LONG;
                Toast toast = Toast.makeText(context, text, duration);
                // The confirmation toast uses the Facebook SDK's application context and sits 50
                // px in from the bottom-right corner.
                toast.setGravity(Gravity.BOTTOM|Gravity.RIGHT, 50, 50);
                toast.show();
            }
        });

        mSimulateButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The AR preview is started from the activity with request code 9058, so its
                // result goes to the activity's onActivityResult, not to this fragment.
                getActivity().startActivityForResult(ARFrame.createDisplayMode1Intent(basemapUuid, getContext()), 9058);
                getActivity().overridePendingTransition(R.anim.activity_in, R.anim.no_animation);
            }
        });

        // In mode 2 the price and licence logic is skipped, so the order bars and sold label keep
        // the visibility set in the layout, while the lot label and preview button are already
        // wired.
        int mode = getArguments().getInt(SingleArticleView.singleItemModeKey);

        if (mode == 2) return;

        // Ordering needs both prices above zero; for example, base price 100 with licence price 0
        // hides all three views. A sold licence shows the sold label and hides both bars;
        // otherwise only the original-order bar stays active.
        if (basemap.getBaseprice() > 0 && basemap.getLicense_price() > 0) {
            if (basemap.isSold_license()) {
                m_sold_license.setVisibility(View.VISIBLE);
                mArrowOrderPrinting.setVisibility(View.GONE);
                mArrowOrderOriginal.setVisibility(View.GONE);
            } else {
                m_sold_license.setVisibility(View.GONE);
                mArrowOrderOriginal.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // The order flow also reports to the activity, with request code 8483.
                        getActivity().startActivityForResult(OrderProcess.createIntent(basemapUuid, getContext()), 8483);
                        getActivity().overridePendingTransition(R.anim.activity_in, R.anim.no_animation);
                    }
                });
                mArrowOrderPrinting.setVisibility(View.GONE);
            }
        } else {
            mArrowOrderPrinting.setVisibility(View.GONE);
            mArrowOrderOriginal.setVisibility(View.GONE);
            m_sold_license.setVisibility(View.GONE);
        }
    }

    /**
     * Populates artist profile card with user details.
     */
    private void showUserInfo(final localUser user) {
        // Fills the owner card; it can run from the repository callback or from populateDetails,
        // so it only touches views that are bound by then.
        StringBuilder userBiog = new StringBuilder();
        StringBuilder userSpace = new StringBuilder();

        if (user.getDisplay_name() == null) {
            userSpace.append("--");
        } else {
            userSpace.append(user.getDisplay_name());
        }

        m_namespace.setText ( userSpace.toString() );

        m_moreinfo.setText(userBiog.toString());

        // The photo URL is wrapped by ComSetup.createImageUrl, and Glide's RESULT disk strategy
        // caches the resized image rather than the source.
        GlideUrl mediaUrl = ComSetup.createImageUrl(user.getProfile_photo_url());
        Glide.with(this)
                .load(mediaUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(mCircularImageView);

        mCircularImageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Opens the owner's profile, passing the owner's uuid and the artwork image URL
                // saved in populateDetails.
                startActivity( ProfileArtist.createIntent(getContext(), user.getUser_uuid(), imageUrl) );
            }
        });
    }

    /**
     * Formats dimension string based on shape type.
     */
    private String formatDimensions(LocalBasemap basemapValue) {
        // Builds the same text for either label: radius 30 gives "30cm", and width 60 with height
        // 40 gives "60 × 40cm"; %s prints a null value as "null".
        if (MetaWordRespository.isPrimaryType(basemapValue.getShape())) {
            return String.format("%scm", basemapValue.getRadius());
        }
        return String.format("%s × %scm", basemapValue.getWidth(), basemapValue.getHeight());
    }

    /**
     * Only null becomes "--"; an empty string is shown as it is.
     */
    private String orDashIfNull(@Nullable String value) {
        return value == null ? "--" : value;
    }



    /**
     * Dragging the sheet fully hidden dismisses the fragment, so the dialog does not stay open
     * with no sheet visible.
     */
    private BottomSheetBehavior.BottomSheetCallback sheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {

            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }

        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    /**
     * Must be called before the dialog is set up. The callback ignores completions while rootView
     * is null; showUserInfoIfAvailable then fills the card during populateDetails.
     */
    public void setBasemap(LocalBasemap basemapParam, GalleriaB16 api) {
        basemap = basemapParam;
        metaWordRepo = api.getMetaWordRepository();
        countryRepo = api.getCountryRepo();
        userRepo = api.getUserGx();
        // The callback is registered before initWithUserId, so a completion that arrives right away is
        // still delivered.
        userRepo.setListener(new NotifyDone() {
            @Override
            public void onSuccess() {
                if (rootView == null) return;
                showUserInfo(userRepo.getLocalUser());
            }
        });
        userRepo.initWithUserId(basemapParam.getOwner_uuid());
    }

    /**
     * On recreation this runs before setupDialog, so restoring the record here and rebuilding the
     * repositories from a new API client lets populateDetails run as on first show.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        if (savedInstanceState != null) {
            LocalBasemap lb = (LocalBasemap) Parcels.unwrap(savedInstanceState.getParcelable("localbasemap"));
            if (lb != null) {
                   basemap = lb;
                   setBasemap(lb, AppInstance.createApiClient());
            }
        }

        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With basemap cleared, a later onSaveInstanceState stores nothing, and pending repository
        // requests are cancelled.
        basemap = null;
        countryRepo = null;
        if (userRepo != null) userRepo.cancelAll();
        if (metaWordRepo != null) metaWordRepo.cancelAll();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key "localbasemap" must match the one read back in onCreateDialog.
        if (basemap != null) outState.putParcelable("localbasemap", Parcels.wrap(LocalBasemap.class, basemap));
    }

}
