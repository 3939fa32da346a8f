/*
 * Shows one basemap result as a card. newInstance packs the color, small image URL, id and
 * optional native name into the arguments. onCreateView reads them back to tint the card
 * background, load the image with Glide, and color and fill the title. Tapping the view-more icon
 * opens the article view by the stored id. Apart from the bound views, nothing is kept on the
 * instance, so every value the view needs travels through the argument bundle.
 */
package hx520.auction.content.display;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenlator.loopbackdataclip.Repos.BasemapRepository;
import com.zenlator.loopbackdataclip.model.Basemap;
import com.zyntauri.gogallery.R;

import hx520.auction.main.SingleArticleView;

public class FilterResultDisplay extends Fragment
{

    @BindView(R.id.view_more) ImageView  click;
    @BindView(R.id.backgroundone) RelativeLayout    mFrame;
    @BindView(R.id.result_title) TextView      mResult;
    @BindView(R.id.display_series) ImageView       mDisplaySeries;

    public FilterResultDisplay()
    {

    }


    /**
     * The id is stored under a literal key that the click handler reads back. The name is added
     * only when imageMeta and its native article name are both non-null; otherwise the name key is
     * absent and the title gets no stored text.
     */
    public static FilterResultDisplay newInstance(Basemap basemap,int color)
    {
        FilterResultDisplay flip = new FilterResultDisplay();
        Bundle b = new Bundle();
        b.putInt(EXTRA_COLOR, color);
        b.putString(EXTRA_URL, BasemapRepository.getSmallImageUrl(basemap));
        b.putString("com.fragment.FilterResultDisplay.basemapid",basemap.id);

        if(basemap.imageMeta!=null && basemap.imageMeta.articleNameNative != null )
        {
            b.putString(EXTRA_NAME, basemap.imageMeta.articleNameNative);
        }

        flip.setArguments(b);

        return flip;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    private static final String EXTRA_COLOR = "com.fragment.FilterResultDisplay.EXTRA_COLOR";
    private static final String EXTRA_URL = "com.fragment.FilterResultDisplay.url";
    private static final String EXTRA_NAME= "com.fragment.FilterResultDisplay.name";



    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.item_flip,container,false);
        Bundle b = getArguments();
        ButterKnife.bind(this,root);
        // The frame's background must be a LayerDrawable holding a GradientDrawable layer with id
        // background_shape, and only that layer is recolored.
        GradientDrawable shapeDrawable = (GradientDrawable)((LayerDrawable) mFrame.getBackground()).findDrawableByLayerId(R.id.background_shape);
        shapeDrawable.setColor(b.getInt(EXTRA_COLOR));

        Glide.with(this)
                .load(getArguments().getString(EXTRA_URL))
                .centerCrop()
                .into(mDisplaySeries);

        click.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                SingleArticleView.startArticleById(FilterResultDisplay.this.getActivity(),getArguments().getString("com.fragment.FilterResultDisplay.basemapid"));
            }
        });

        // color for result Titele
        int blend =  ColorUtils.blendARGB(ContextCompat.getColor(getContext(), R.color.red_1000), b.getInt(EXTRA_COLOR), 0.3f);

        // blendARGB with ratio 0.3 keeps 70% of red_1000 and takes 30% of the card color. With
        // pure black as the card color, each channel of red_1000 is scaled to 0.7 of its value.
        mResult.setTextColor(blend);
        mResult.setText(getArguments().getString(EXTRA_NAME));
        return root;
    }




}
