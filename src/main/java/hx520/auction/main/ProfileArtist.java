/*
 * Shows one user's public profile. The caller passes a user id and a background image reference in
 * the intent extras, and the screen loads that user through the API client's user repository. Once
 * the user is available it fills a diagonal header, avatar, flag, title and bio. Filling is
 * triggered either by the repository's success callback or by the repository already being ready
 * at view setup, and the bound flag limits it to one pass. Items related to the same user go into
 * a PlaceHolderView, and a completed pull-back closes the screen.
 */
package hx520.auction.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenlator.loopbackdataclip.GalleriaB16;
import com.zenlator.loopbackdataclip.Repos.MetaWordRespository;
import com.zenlator.loopbackdataclip.Repos.UserGX;
import com.zenlator.loopbackdataclip.rmodel.localUser;
import com.brasavel.callbacks.CRUDListener;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.mindorks.placeholderview.PlaceHolderView;
import com.zyntauri.gogallery.R;

import developer.shivam.library.DiagonalView;

import hx520.auction.content.sharings.SimpleActivity;
import hx520.auction.content.viewholder.itemRelatedToArtist;
import hx520.auction.core.AppInstance;
import hx520.auction.core.ComSetup;
import hx520.auction.ui.PullBackLayout;

public final class ProfileArtist extends SimpleActivity implements PullBackLayout.Callback {
    /**
     * show user public info and related items
     */
    private DiagonalView diagonalView;
    private ImageView flagImage;
    private CircularImageView mCircularImageView;
    private TextView titleText;
    private TextView subtitleText;
    private TextView bioText;
    private localUser user;
    /**
     * Set by the first populateViews call, so a later success callback or ready check does not
     * reload the images and text.
     */
    private boolean bound=false;
    private UserGX userRepository;
    private MetaWordRespository wordRepository;
    private PullBackLayout pullBackLayout;
    private PlaceHolderView placeHolderView;


    /**
     * Both values travel through ArgBundles, and onViewsReady and populateViews read them back
     * with the matching getters, so the extra keys live in one place.
     */
    public static Intent createIntent(Context context ,String UserId, String ProfileBg) {
        Intent intent = new Intent(context, ProfileArtist.class);
       intent.putExtras( ArgBundles.newProfileBundle(UserId,ProfileBg) );

        return intent;

    }

    @Override protected int getLayoutRes() {return R.layout.single_profile;}


    @Override
    protected void onViewsReady() {
        super.onViewsReady();

        GalleriaB16 restClient=AppInstance.createApiClient();
        userRepository=   restClient.getUserGx();
        wordRepository= restClient.getMetaWordRepository();

        // The listener is registered before initWithUserId, so a success reported for this load
        // reaches populateViews.
        userRepository.setListener(new CRUDListener() {
            @Override
            public void onError() {
                
            }

            @Override
            public void onSuccess() {
                 populateViews();
            }

            @Override
            public void onMessage(String message) {
            }
        });

        final Bundle extras = getIntent().getExtras();
        final String provide_artist=ArgBundles.getProfileUserId(extras);

        userRepository.initWithUserId(provide_artist);


        diagonalView = (DiagonalView) findViewById(R.id.head_diagonal_profile);

        flagImage = (ImageView) findViewById(R.id.flag);
        mCircularImageView = (CircularImageView) findViewById(R.id.ls_result_image);

        titleText = (TextView) findViewById(com.facebook.R.id.top);
        subtitleText = (TextView) findViewById(R.id.sub);

        bioText = (TextView) findViewById(R.id.bio);

        pullBackLayout = (PullBackLayout) findViewById(R.id.pullly);
        pullBackLayout.setCallback(this);

        placeHolderView=(PlaceHolderView)findViewById(R.id.place_holderview);

        // The related-items header receives the same user id plus the client's word and basemap
        // repositories; it is the first view added to the placeholder list.
        itemRelatedToArtist head=new itemRelatedToArtist(this ,provide_artist,placeHolderView,wordRepository,restClient.getBasemapRepository());

        placeHolderView.addView(head);


        if(userRepository.isReady()){// user already available, fill the views right away

            populateViews();

        }

    }

    private void populateViews(){

        if(!bound) {
            bound = true;
            user=userRepository.getLocalUser();

            diagonalView.setAngle(15);
            diagonalView.setDiagonalGravity(DiagonalView.km);
            diagonalView.setDiagonalColor(Color.BLACK);
            // The header background comes from the intent extras, not the loaded user, so it shows
            // the value the caller passed to createIntent. RESULT caching stores the resized image
            // rather than the original download.
            Glide.with(this)
                    .load(ComSetup.createImageUrl( ArgBundles.getProfileBg( getIntent().getExtras() ) ) )
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .into(diagonalView);


            Glide.with(this)
                    .load(ComSetup.createImageUrl(user.getProfile_photo_url()))
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .into(mCircularImageView);

            // The flag image address is built by the word repository from the user's country id,
            // then passed through ComSetup.createImageUrl like the other two images.
            Glide.with(this)
                    .load(ComSetup.createImageUrl(wordRepository.buildCountryUrl(user.getCountry_id())))
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .into(flagImage);

            String usname=user.getDisplay_name();
            String country=user.getCountry_id();
            // Name and country id are joined with no separator, so a display name "Ann" with
            // country id "fr" shows as "Annfr".
            titleText.setText(usname +  country);
            bioText.setText(user.getBio());


        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests still pending on the repositories are cancelled when the activity is destroyed.
        userRepository.cancelAll();
        wordRepository.cancelAll();
        userRepository.cancelAll();

    }


    @Override
    public void onPullStart() {

    }

    @Override
    public void onPull(float progress) {

    }

    @Override
    public void onPullCancel() {

    }

    /**
     * Of the pull callbacks, only completion acts; start, progress and cancel leave the screen
     * unchanged.
     */
    @Override
    public void onPullComplete() {
       supportFinishAfterTransition();
    }



}
