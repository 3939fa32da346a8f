/*
 * Fragment base for a single-comment screen. It inflates single_comment_v1 and, after the parent's
 * view setup, looks up the text lines, titles, round result image and touch area into private
 * fields.
 */
package hx520.auction.content.sharings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.zyntauri.gogallery.R;

public abstract class comment_single extends me_main {
	private TextView textLineTop;
    private TextView textLineSub;
    private TextView textLineContent;
    private CircularImageView resultImage;
    private TextView titleTop;
    private RelativeLayout touchPerson;
    private TextView articleTitle;
    private TextView cateTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.single_comment_v1;
    }
    public static String ID = "profile_id";
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The parent's onViewCreated runs first, so its setup is complete before these lookups.
        super.onViewCreated(view, savedInstanceState); 
        textLineTop = view.findViewById(R.id.text_line_top);
        textLineSub = view.findViewById(R.id.text_line_sub);
        textLineContent = view.findViewById(R.id.text_line_content);
        titleTop = view.findViewById(R.id.ls_title_top);
        articleTitle =  view.findViewById(R.id.ls_title_article);
        cateTitle = view.findViewById(R.id.ls_cate_title);
        resultImage = view.findViewById(R.id.ls_result_image);
        touchPerson = view.findViewById(R.id.touch_person);
    }
}
