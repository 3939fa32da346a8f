/*
 * Shows one Basemap as an image item in a PlaceHolderView. The library injects the ImageView by
 * id, calls onResolved to load the picture, and routes clicks on the main container to
 * _item_click. The Activity and Basemap given to the constructor serve both paths.
 */
package hx520.auction.content.viewholder;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenlator.loopbackdataclip.Repos.BasemapRepository;
import com.zenlator.loopbackdataclip.model.Basemap;
import com.mindorks.placeholderview.annotations.Animate;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.NonReusable;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.zyntauri.gogallery.R;

import hx520.auction.core.ComSetup;
import hx520.auction.main.SingleArticleView;

@Animate(14)
@Layout(R.layout.item_image_sq_h)
@NonReusable
public class itemRealBasemap {

    @View(R.id.ls_ft_image)
    private ImageView image;
    private Basemap basemap;
    private Activity activity;

    public itemRealBasemap(Activity act, Basemap b){
        activity = act;
        basemap = b;
    }

    @Click(R.id.mainlinear)
    private void _item_click()
    {
        // Opens the article screen for the Basemap this item was built with, using the stored
        // activity.
        SingleArticleView.startArticle( activity, basemap );
    }

    @Resolve
    private void onResolved() {
        // ComSetup.createImageUrl turns the small image URL from BasemapRepository into a full
        // URL. Glide then loads it into the injected view, using the activity as context.
        Glide.with(activity).load(ComSetup.createImageUrl(BasemapRepository.getSmallImageUrl(basemap))).into(image);
    }
}
