/*
 * Holds the views of one grid post cell: a moving image, a focus image and three text views.
 * bindDataViews looks each one up by id in the given row view, and the public fields stay null
 * until it has run.
 */
package hx520.auction.content.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.quickAdapter.AdItemHolder;
import com.zyntauri.gogallery.R;

import it.dex.movingimageviewlib.DexMovingImageView;

public class itemGridPost extends AdItemHolder {

    public DexMovingImageView image;
    public ImageView imageFocus;
    public TextView titleTop, titleArticle, comments;
    public itemGridPost(View itemView, int viewType) {
        super(itemView, viewType);
    }

    @Override
    protected void bindDataViews(View view) {
        // A cast throws ClassCastException if the id resolves to another view class. If the id is
        // missing, the field is left null.
        image = (DexMovingImageView)view.findViewById(R.id.ls_ft_image);
        imageFocus = (ImageView)view.findViewById(R.id.ls_ft_image_focus);
        titleTop = (TextView)view.findViewById(R.id.ls_title_top);
        titleArticle = (TextView)view.findViewById(R.id.ls_title_article);
        comments = (TextView)view.findViewById(R.id.ls_comments);
    }

    @Override
    protected void bindAdViews(View view) {
    }
}
