/*
 * Holds a single text view for a list row, looked up by id in bindDataViews. The field stays null
 * until that call, and also if the layout lacks the id.
 */
package hx520.auction.content.viewholder;

import android.view.View;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.quickAdapter.AdItemHolder;
import com.zyntauri.gogallery.R;

public class itemString extends AdItemHolder {

    public TextView text;
    public itemString(View itemView, int viewType) {
        super(itemView, viewType);
    }

    @Override
    protected void bindDataViews(View view) {
        text = (TextView)view.findViewById(R.id.superstarvvholdertext);
    }

    @Override
    protected void bindAdViews(View view) {
    }
}
