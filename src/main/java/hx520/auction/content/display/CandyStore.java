/*
 * Screen showing the account's coin balance, built on me_main, which takes its layout from
 * getLayoutId. When the view is created it sets a gradient background, clears the count text and
 * starts a count-up animation toward coinTarget. It then loads the coin image from the app's
 * assets with Glide.
 */
package hx520.auction.content.display;

import android.animation.ValueAnimator;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zyntauri.gogallery.R;

import hx520.auction.content.sharings.me_main;
import hx520.auction.ui.toolbar.V5.ActionBarEvent;

public class CandyStore extends me_main {
    public static String ID="user_account_id";

    protected ImageView coinImage;
    private TextView coinCount;
    private int coinTarget;

    @Override
    protected void onButtonClick(View v,int id){

    }
    /**
     * Counts from 0 to target over 2000 ms after a 500 ms delay. Each frame writes the current
     * value followed by " cc", so a target of 120 ends on "120 cc".
     */
    private void animateCoinCount(int target){
        ValueAnimator valueAnimator=new ValueAnimator();
        valueAnimator.setObjectValues(0,target);
        valueAnimator.setDuration(2000);
        valueAnimator.setStartDelay(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                String count=String.valueOf(animation.getAnimatedValue());
                coinCount.setText(count+" cc");
            }
        });

        valueAnimator.start();

    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setBackgroundResource(R.drawable.color_gradient_rightv3);
        coinCount=view.findViewById(R.id.coincount);
        // Cleared so no stale text shows during the 500 ms start delay.
        coinCount.setText("");
        animateCoinCount(coinTarget);
        coinImage=view.findViewById(R.id.coin_display);

        Glide.with(this).load(Uri.parse("file:///android_asset/coin.png"))
                .into(coinImage);

    }

    @Override
    protected void handleActionBar(ActionBarEvent eventHandler) {
        // Starts a fresh builder and adds nothing to it.
        eventHandler.newBuilder();
    }

    @Override
    protected void refreshContent() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.single_candy_bag;
    }
}
