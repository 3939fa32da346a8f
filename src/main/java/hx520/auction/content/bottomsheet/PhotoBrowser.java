package hx520.auction.content.bottomsheet;

import android.app.Dialog;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.hkm.slider.SliderLayout;
import com.hkm.slider.SliderTypes.AdjustableSlide;
import com.hkm.slider.SliderTypes.BaseSliderView;
import com.hkm.slider.Tricks.ViewPagerEx;
import com.zyntauri.gogallery.R;

import java.util.ArrayList;

/**
 * Bottom sheet that shows a swipeable photo slider built from URLs in the arguments. It implements
 * onHeightAdjusted so that each loaded image can resize the sheet's peek height.
 */
public class PhotoBrowser extends BottomSheetDialogFragment implements SliderLayout.OnImageLoadWithAdjustableHeight, ViewPagerEx.OnPageChangeListener  {

    private int peekHeight;
    private BottomSheetBehavior sheetBehavior;
    protected ImageButton mback;
    protected TextView titleLine;
    protected ImageButton shareButton;

    /**
     * Dismisses the fragment once the sheet is swiped fully hidden, so no empty dialog stays on
     * screen.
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

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View view=View.inflate(getContext(),R.layout.bottomsheet_imagebrowser,null);
        view.setBackgroundResource(R.drawable.color_gradient_v2);
        dialog.setContentView(view);
        SliderLayout slider=view.findViewById(R.id.peak_photo);
        mback=view.findViewById(R.id.ios_back_button);
        shareButton=view.findViewById(R.id.ios_share_action);
        titleLine=view.findViewById(R.id.title_display_line);



        initSlider(slider);
        mback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoBrowser.this.dismiss();
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        // This must come after setContentView. Only then does the content view have the sheet
        // container as its parent, and that parent's CoordinatorLayout params carry the
        // BottomSheetBehavior.
        CoordinatorLayout.LayoutParams layoutParams=(CoordinatorLayout.LayoutParams)((View) view.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior=layoutParams.getBehavior();
        if(behavior != null && behavior instanceof BottomSheetBehavior){
            sheetBehavior =(BottomSheetBehavior)behavior;
            // The starting peek height comes from a dimension resource; onHeightAdjusted replaces it later.
            sheetBehavior.setPeekHeight(getResources().getDimensionPixelOffset(R.dimen.filter_start));
            sheetBehavior.setBottomSheetCallback(sheetCallback);

        }

    }
    protected void initSlider(SliderLayout slider){
        slider.addOnPageChangeListener(this);

        slider.setAutoAdjustImageByHeight();
        slider.setDisablePageIndicator();
        // The arguments must hold "imageurllistpb" and "imageurlpos". An empty array gives a
        // slider with no pages.
        final String[] url_maps=getArguments().getStringArray("imageurllistpb");

        //Filling the adjustable list
        ArrayList<AdjustableSlide> adjustableSliderViews = new ArrayList<>();

        for(int s=0;s<url_maps.length;s++){
            AdjustableSlide adj= new AdjustableSlide(getContext());
            adj.image(url_maps[s]).setScaleType(BaseSliderView.ScaleType.Fit);
            adjustableSliderViews.add(adj);
        }

        //Setting on page source as adjustable
        slider.setOnImageLoadWithAdjustableHeightListener(this);

        //Adding the filled list to the adapter
        slider.addSlides(adjustableSliderViews);
        // The start page is set after the slides are added, so the index refers to the filled
        // list.
        slider.setCurrentPositionStatic(getArguments().getInt("imageurlpos"));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * peekHeight starts at 0 and caches the last applied height, so loads that report an unchanged
     * height leave the sheet alone. For example, a new source reporting 600 px moves peekHeight
     * from 0 to 600 and collapses the sheet to 600; a later 600 px load does nothing.
     */
    @Override
    public void onHeightAdjusted(int newPeekHeight, boolean isSameSource) {

        //if source is same, expand
        if(isSameSource)
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        //collapse it only when peekheight changes, changing peek height expands the bottom_sheet
        if(!isSameSource && peekHeight != newPeekHeight ) {
            //we need to expand first to change the expand sheetBehavior
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            //src changed: change peekHeight, it expands bottom_sheet
            peekHeight = newPeekHeight;
            sheetBehavior.setPeekHeight(peekHeight);
            //then collapse it
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }
}
