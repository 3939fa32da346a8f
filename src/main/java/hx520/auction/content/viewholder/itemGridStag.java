/*
 * Holds the views of one grid cell: a moving image and two text views. bindDataViews looks them up
 * by id in the row view.
 */
package hx520.auction.content.viewholder;

import android.view.View;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.quickAdapter.AdItemHolder;
import com.zyntauri.gogallery.R;

import it.dex.movingimageviewlib.DexMovingImageView;

public class itemGridStag extends AdItemHolder {

    public DexMovingImageView image;
    public TextView titleTop, titleArticle;
    public itemGridStag(View itemView, int viewType) {
        super(itemView, viewType);
    }

    @Override
    protected void bindDataViews(View view) {
        // The image and title ids are the same ones itemGridPost uses, without its focus image and
        // comment text.
        image = (DexMovingImageView)view.findViewById(R.id.ls_ft_image);
        titleTop = (TextView)view.findViewById(R.id.ls_title_top);
        titleArticle = (TextView)view.findViewById(R.id.ls_title_article);
    }

    @Override
    protected void bindAdViews(View view) {
    }
}
