/*
 * Holds the views of one list row for the layout ids named in the annotations: one text view, two
 * image views, two relative layouts and three floating action buttons. bindDataViews receives the
 * row view and hands it to ButterKnife, which fills the public fields.
 */
package hx520.auction.content.viewholder;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.marshalchen.ultimaterecyclerview.quickAdapter.AdItemHolder;
import com.zyntauri.gogallery.R;

public class itemCreditCardView extends AdItemHolder {

    private Unbinder binder;
    @BindView(R.id.lastfour)   public TextView       cardNum;
    @BindView(R.id.card_type)  public ImageView      cardType;
    @BindView(R.id.verified)   public ImageView      checker_box;
    @BindView(R.id.touch)      public RelativeLayout touch;
    @BindView(R.id.action_1)   public FloatingActionButton action_1;
    @BindView(R.id.action_2)   public FloatingActionButton action_2;
    @BindView(R.id.action_3)   public FloatingActionButton action_3;
    @BindView(R.id.card_screen) public RelativeLayout screen;


    @Override
    protected void bindDataViews(View view) {
        // ButterKnife.bind finds the matching _ViewBinding class, which assigns every annotated
        // field. The returned Unbinder is kept so those fields can be cleared later.
        binder = ButterKnife.bind(this, view);
    }    

    @Override
    protected void bindAdViews(View view) {
    }

    protected itemCreditCardView() {
        super(null, 0);
    }
}
