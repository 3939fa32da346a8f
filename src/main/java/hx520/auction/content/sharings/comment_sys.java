/*
 * Fragment base for writing a rated comment on a profile, with five star rows, a title, a
 * transaction amount and a comment body. Each star click recomputes the score text as the average
 * of the five ratings, and submitComment reads that text back as the score when validating.
 * Ratings, comment, amount and profile ID go into the saved state and are read back in
 * onViewStateRestored, which also recomputes the score. Star listeners are set in onViewCreated,
 * removed in onPause and set again in onResume.
 */
package hx520.auction.content.sharings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zyntauri.gogallery.R;

import hx520.auction.core.ErrorMessage;
import hx520.auction.ui.dialogs.ProgressLoad;
import hx520.auction.ui.toolbar.RatingView;

public abstract class comment_sys extends me_main implements RatingView.OnStarClickListener {
    protected TextInputEditText titleField;
    protected TextInputEditText transactionField;
    protected EditText commentField;
    protected RatingView ratingOne;
    protected RatingView ratingTwo;
    protected RatingView ratingThree;
    protected RatingView ratingFour;
    protected RatingView ratingFive;
    protected TextView scoreText;
    /**
     * Read from the profileid argument and empty when that key is absent; it stays null when the
     * fragment has no arguments.
     */
    protected String profileId;
    
    @Override
    protected int getLayoutId() {
        return R.layout.comment_box;
    }

    @Override
    protected void refreshContent() {

    }

    @Override
    protected void onButtonClick(View view, int id) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null)
            profileId = getArguments().getString("profileid", "");
        
        setupDefaults();

        commentField= view.findViewById(R.id.field_comment);
        commentField.addTextChangedListener(new saveTextWatcher(){
            @Override
            public void afterTextChanged(Editable text) {
                
            }
        });

        titleField = view.findViewById(R.id.field_title);
        titleField.addTextChangedListener(new saveTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
               
            }
        });

        transactionField = view.findViewById(R.id.field_transaction);
        transactionField.addTextChangedListener(new saveTextWatcher(){
            @Override
            public void afterTextChanged(Editable argA) {
            }
        });

        final Button resetBtn = view.findViewById(R.id.reset_button_all);
        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
            }
        });

        ratingOne = view.findViewById(R.id.rate1);
        ratingTwo = view.findViewById(R.id.rate2);
        ratingThree = view.findViewById(R.id.rate3);
        ratingFour = view.findViewById(R.id.rate4);
        ratingFive = view.findViewById(R.id.rate5);

        // Has to follow the five rating lookups, since it calls setOnStarClickListener on each
        // view.
        setStarClickListener(this);

        scoreText = view.findViewById(R.id.score);
        // Starts at 0, so getScore can parse the text before any star is clicked.
        scoreText.setText(String.valueOf(0));
    }

    /**
     * Sets all five ratings to 0 and recomputes the score, then sets the amount to 0 and empties
     * title and comment. An exception is logged and skips the remaining steps.
     */
    protected void reset(){
        try {
            ratingOne.setRating(0);
            ratingTwo.setRating(0);
            ratingThree.setRating(0);
            ratingFour.setRating(0);
            ratingFive.setRating(0);
            
            updateScore();
            transactionField.setText(String.valueOf(0));
            titleField.setText("");
            commentField.setText("");

        } catch (Exception ex) {
            Log.d("commentErr", "save info error" + ex.getMessage());
        }
    }

    /**
     * Shows an error when profileId is null, the comment has fewer than 40 characters or the score
     * is below 1. For example, ratings 1,0,0,0,0 average 0.2 and are rejected, while 5,0,0,0,0
     * average 1.0 and pass. Nothing happens before the views exist, because commentField is then
     * null.
     */
    protected void submitComment(){
        if(commentField != null ){
            if(profileId == null || commentField.getText().toString().isEmpty()
                 || commentField.getText().length() < 40 || this.getScore() < 1.f){
                ErrorMessage.showMessage(this.getString(R.string.notice_comment_sub_error), getChildFragmentManager());
                return;
            }
            
            ProgressLoad.showWithRes(getContext(), R.string.notice_updating);
            startUpdateThread();
        }
    }

    private void setupDefaults(){
        
    }
    private float getScore(){
        // Parses the score back from the displayed text, which updateScore and onViewCreated fill
        // only with String.valueOf numbers.
        return Float.parseFloat(scoreText.getText().toString());
    }
    protected void startUpdateThread(){
        Thread savingProfile = new Thread() {
            @Override
            public void run() {
                super.run();
                
            }
        };
        savingProfile.run();
    }

    /**
     * Divides the total by five even when some rows are zero: 4+3+5+0+0 = 12 gives 2.4. A zero
     * total writes 0 rather than 0.0.
     */
    private void updateScore(){
        int _1 = ratingOne.getRating();
        int _2 = ratingTwo.getRating();
        int _3 = ratingThree.getRating();
        int _4 = ratingFour.getRating();
        int _5 = ratingFive.getRating();
        int _________t = _1+_2+_3+_4+_5;
        if(_________t > 0){
            float res = _________t / 5.0f;
            scoreText.setText(String.valueOf(res));
        }
        else
            scoreText.setText(String.valueOf(0));
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Each value is saved under a fixed key that onViewStateRestored reads back.
        savedInstanceState.putString("edttt", commentField.getText().toString());
        savedInstanceState.putInt("r1ting", ratingOne.getRating());
        savedInstanceState.putInt("r2ting", ratingTwo.getRating());
        savedInstanceState.putInt("r3ting", ratingThree.getRating());
        savedInstanceState.putInt("r4ting", ratingFour.getRating());
        savedInstanceState.putInt("r5ting", ratingFive.getRating());
        try {
            // A blank or non-integer amount is skipped with a log entry, so on restore getInt
            // returns its default of 0.
            savedInstanceState.putInt("charge", Integer.parseInt(transactionField.getText().toString()));
        } catch (NumberFormatException ex) {
            Log.d("commentErr", "save info error" + ex.getMessage());
        }
        // An empty profile ID is not saved; on restore it then reads back as empty.
        if (profileId != null && !profileId.isEmpty())
            savedInstanceState.putString("profileid", profileId);
            
		super.onSaveInstanceState(savedInstanceState);
    }

    private void setStarClickListener(RatingView.OnStarClickListener listener) {
        ratingOne.setOnStarClickListener(listener);
        ratingTwo.setOnStarClickListener(listener);
        ratingThree.setOnStarClickListener(listener);
        ratingFour.setOnStarClickListener(listener);
        ratingFive.setOnStarClickListener(listener);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ratingOne != null){
            setStarClickListener(this);
        }
    }

    @Override
    public void onPause() {
        // Listeners are detached while paused and set again in onResume. The null check covers
        // calls made before onViewCreated has found the views.
        if (ratingOne != null){
            setStarClickListener(null);
        }
		super.onPause();
    }

    /**
     * No-op TextWatcher, so the watchers above only need to override afterTextChanged.
     */
    class saveTextWatcher implements TextWatcher {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable s) {
        }

    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Skipped on a first start or before the views exist; the commentField check also covers
        // the other fields, since onViewCreated finds them all together.
        if(savedInstanceState != null && commentField != null){
            commentField.setText(savedInstanceState.getString("edttt", ""));
            ratingOne.setRating(savedInstanceState.getInt("r1ting", 0));
            ratingTwo.setRating(savedInstanceState.getInt("r2ting", 0));
            ratingThree.setRating(savedInstanceState.getInt("r3ting", 0));
            ratingFour.setRating(savedInstanceState.getInt("r4ting", 0));
            ratingFive.setRating(savedInstanceState.getInt("r5ting", 0));
            // A missing charge key gives 0, the same value reset writes.
            transactionField.setText(String.valueOf(savedInstanceState.getInt("charge")));
            profileId = savedInstanceState.getString("profileid", "");

            // Rebuilds the score text from the restored ratings.
            updateScore();
        }
    }

    @Override
    public void onStarClick(int rating) {
        updateScore();        
    }
}
