/*
 * Holds one list row's image view and name text, which bindDataViews looks up by id in the row
 * view. Both fields are null before that call, and either one stays null if its id is absent from
 * the layout.
 */
package hx520.auction.content.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.quickAdapter.AdItemHolder;
import com.zyntauri.gogallery.R;

public class itemProcessImage extends AdItemHolder {

    public ImageView imageholder;
    public TextView  frameName;
    public itemProcessImage(View itemView, int viewType) {
        super(itemView, viewType);
    }

    @Override
    protected void bindDataViews(View view) {
        frameName = (TextView)view.findViewById(R.id.frame_name);
        imageholder = (ImageView)view.findViewById(R.id.image_fish);
    }

    @Override
    protected void bindAdViews(View view) {
    }
}
