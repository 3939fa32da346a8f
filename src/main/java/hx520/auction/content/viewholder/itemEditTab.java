/*
 * Holds the views of one editable list row: two text views, a relative layout and an image view,
 * found by the ids in the annotations. bindDataViews receives the row view, and ButterKnife fills
 * these fields through itemEditTab_ViewBinding.
 */
package hx520.auction.content.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.marshalchen.ultimaterecyclerview.quickAdapter.AdItemHolder;
import com.zyntauri.gogallery.R;

public class itemEditTab extends AdItemHolder {

    private Unbinder binder;
    @BindView(R.id.count_items)     public TextView count;
    @BindView(R.id.main_title)      public TextView main_title;

    @BindView(R.id.remove_item_area)  public RelativeLayout mRemove;
    @BindView(R.id.move_button_ic)  public ImageView imageholder;


    public itemEditTab(View itemView, int viewType) {
        super(itemView, viewType);
    }
    @Override
    protected void bindDataViews(View view) {
        binder = ButterKnife.bind(this, view);
    }
    @Override
    protected void bindAdViews(View view) {
    }
}
