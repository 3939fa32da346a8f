/*
 * Base activity that gives subclasses a fixed creation sequence, click routing by view id, show
 * and hide animations and number-picker factories. onCreate inflates the layout from getLayoutRes,
 * calls onViewsReady, and then calls either restore or onFreshStart depending on whether saved
 * state exists. The bind helpers attach listeners that forward the clicked view's id to
 * onButtonClicked, which a subclass overrides to switch on that id. The picker factories return
 * NumberPickerBuilder instances whose handlers pass the chosen value to a listener and write it
 * into a preview TextView, while createPickerDialog wraps a MaterialNumberPicker in an AlertDialog
 * that reports to onPickerValue.
 */
package hx520.auction.content.sharings;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import biz.kasual.materialnumberpicker.MaterialNumberPicker;

import com.codetroopers.betterpickers.numberpicker.NumberPickerBuilder;
import com.codetroopers.betterpickers.numberpicker.NumberPickerDialogFragment;
import com.pelrolix.navigationfragment.helper.AnimationEndListener;
import com.zyntauri.gogallery.R;

import hx520.auction.ui.Buttons.ArrowBar;
import hx520.auction.ui.Buttons.GearButton;
import hx520.auction.ui.Buttons.SimpleSelectionBar;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Only getLayoutRes is abstract; every other hook has an empty default, so a subclass overrides
 * just the steps it needs.
 */
public abstract class SimpleActivity extends AppCompatActivity {

    /**
     * Runs right after setContentView and before restore or onFreshStart, so views can be looked
     * up here and set up before any saved state is applied.
     */
    protected void onViewsReady(){

    }

    protected Toolbar getToolbar(){
        // Requires a Toolbar with id lylib_toolbar in the current layout; if the id is absent the
        // result is null, and if the id belongs to another view type the cast throws.
        return (Toolbar)findViewById(R.id.lylib_toolbar);
    }

    protected Toolbar getToolbarById(@IdRes int rid){
        // Same cast as getToolbar but for a caller-chosen id, for layouts whose toolbar uses a
        // different id.
        return (Toolbar)findViewById(rid);
    }

    /**
     * Shows or hides the view with a 1000 ms rotation plus fade. The rotation pivots at the
     * horizontal centre and bottom edge, which are 0.5 and 1.0 of the view's own size. The view is
     * disabled for the whole transition.
     */
    protected final void toggleWithAnimation(boolean showIt, final View v){

        if(showIt){
            // Set up the animation
            RotateAnimation rotateAnimation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
            rotateAnimation.setDuration(1000);
            rotateAnimation.setInterpolator(new DecelerateInterpolator());

            AlphaAnimation fadeAnimation = new AlphaAnimation(0, 1);
            fadeAnimation.setDuration(1000);

            // With false, each child animation keeps its own interpolator, so the deceleration
            // applies to the rotation only.
            AnimationSet animationSet = new AnimationSet(false);
            animationSet.addAnimation(rotateAnimation);
            animationSet.addAnimation(fadeAnimation);
            animationSet.setAnimationListener(new AnimationEndListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    v.setEnabled(true);
                }
            });

            // The view is disabled before the animation starts, so the end listener is the only
            // place that enables it again, and clicks during the 1000 ms are ignored.
            v.setEnabled(false);
            // Display the layout
            v.setVisibility(View.VISIBLE);
            // Visibility is set to VISIBLE before the animation starts; a GONE or invisible view
            // would not draw the fade-in.
            v.startAnimation(animationSet);

        }else {
            RotateAnimation rotateAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
            rotateAnimation.setDuration(1000);
            rotateAnimation.setInterpolator(new DecelerateInterpolator());

            AlphaAnimation fadeAnimation = new AlphaAnimation(1, 0);
            fadeAnimation.setDuration(1000);

            AnimationSet animationSet = new AnimationSet(false);
            animationSet.addAnimation(rotateAnimation);
            animationSet.addAnimation(fadeAnimation);
            animationSet.setAnimationListener(new AnimationEndListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    // The view stays visible until the animation ends, because an animation only
                    // changes how it is drawn, so its layout space is freed only after about 1000
                    // ms.
                    v.setVisibility(View.GONE);
                }
            });

            v.startAnimation(animationSet);
            // The view is disabled at once and stays disabled after hiding; a later show call
            // enables it again only when its animation ends.
            v.setEnabled(false);
        }

    }

    /**
     * Same as the show branch of toggleWithAnimation, except that the rotation pivots at the
     * view's centre, 0.5 and 0.5 of its size.
     */
    protected final void showAnimated(final View v){

                RotateAnimation rotateAnimation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(1000);
                rotateAnimation.setInterpolator(new DecelerateInterpolator());

                AlphaAnimation fadeAnimation = new AlphaAnimation(0, 1);
                fadeAnimation.setDuration(1000);

                AnimationSet animationSet = new AnimationSet(false);
                animationSet.addAnimation(rotateAnimation);
                animationSet.addAnimation(fadeAnimation);
                animationSet.setAnimationListener(new AnimationEndListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        v.setEnabled(true);
                    }
                });

                v.setEnabled(false);
                // Display the layout
                v.setVisibility(View.VISIBLE);
                v.startAnimation(animationSet);
    }

    /**
     * Same as the hide branch of toggleWithAnimation, but with the rotation pivot at the view's
     * centre.
     */
    protected final void hideAnimated(final View v){
                RotateAnimation rotateAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(1000);
                rotateAnimation.setInterpolator(new DecelerateInterpolator());

                AlphaAnimation fadeAnimation = new AlphaAnimation(1, 0);
                fadeAnimation.setDuration(1000);

                AnimationSet animationSet = new AnimationSet(false);
                animationSet.addAnimation(rotateAnimation);
                animationSet.addAnimation(fadeAnimation);
                animationSet.setAnimationListener(new AnimationEndListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        v.setVisibility(View.GONE);
                    }
                });

                v.startAnimation(animationSet);
                v.setEnabled(false);

    }

    protected final void hideProgress(final ProgressBar pb){

        // Fades the bar to alpha 0 and sets it GONE in the end action; the alpha stays at 0
        // afterwards, which showProgress resets.
        pb.animate().alpha(0).withEndAction(new Runnable() {
            @Override
            public void run() {
                pb.setVisibility(View.GONE);
            }
        });
    }

    protected final void showProgress(final ProgressBar pb){
        pb.setVisibility(View.VISIBLE);
        // Alpha is forced to 0 before fading in, so the fade always starts from transparent, even
        // when the bar was already fully visible.
        pb.setAlpha(0);
        pb.animate().alpha(1);
    }

    protected final ImageButton initHiddenImageButton(@IdRes int rid){
        // The button becomes INVISIBLE rather than GONE so it keeps its layout space, and it is
        // disabled. Its click already routes to onButtonClicked, so a caller only has to make it
        // visible and enable it later.
        ImageButton simple = (ImageButton)findViewById(rid);
        simple.setVisibility(View.INVISIBLE);
        simple.setEnabled(false);
        simple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClicked(v.getId());
            }
        });
        return simple;
    }

    /**
     * Sets only the enabled state and the text; no click listener is attached, so pair this with
     * bindButton if clicks must reach onButtonClicked.
     */
    protected final Button setupButton(String text,@IdRes  int rid, boolean enabled){

        Button b = (Button)findViewById(rid);
        b.setEnabled(enabled);
        b.setText(text);
        return b;
    }

    protected final void bindClickById(@IdRes int rid){

        // Checks run from the custom bar types to the general ones. ArrowBar is passed to
        // bindLayout, so it is a RelativeLayout subtype and must be tested before the
        // RelativeLayout branch. A missing id yields null, every instanceof test is then false,
        // and nothing is bound; views of any other type are also left unbound without an error.
        if(findViewById(rid) instanceof ImageButton){
            bindImageButton((ImageButton)findViewById(rid));
        }else if(findViewById(rid) instanceof ArrowBar){
            bindLayout((ArrowBar)findViewById(rid));
        }else if(findViewById(rid) instanceof SimpleSelectionBar){
            bindSelectionBar((SimpleSelectionBar)findViewById(rid));
        }else if(findViewById(rid) instanceof Button){
            bindButton((Button)findViewById(rid));
        }else if(findViewById(rid) instanceof RelativeLayout){
            bindLayout((RelativeLayout)findViewById(rid));
        }
    }

    protected final void bindButton(@Nullable Button b){
        // Delegates with a null text, so the button's current label is kept.
        bindButtonWithText(b,null);
    }

    /**
     * The label comes from a string resource. The click reports the GearButton's own id, so
     * onButtonClicked gets the same id whichever inner view setActionClick attaches the listener
     * to.
     */
    protected final void bindGearButton(@Nullable final GearButton b, @StringRes int textRes){
        if(b!=null){
            b.setLabel(textRes);
            b.setActionClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onButtonClicked(b.getId());
                }
            });
        }
    }

    protected final void bindImageButton(@Nullable final ImageButton b){
        // A null button is ignored; the bind helpers below follow the same rule.
        if(b!=null)
            b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onButtonClicked(v.getId());
                }
            });
    }

    protected final void bindSelectionBar(@Nullable final SimpleSelectionBar b){
        if(b!=null){
            b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onButtonClicked(v.getId());
                }
            });
        }
    }

    protected final void bindLayout(@Nullable final RelativeLayout b){
        if(b!=null){
            b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onButtonClicked(v.getId());
                }
            });
        }
    }

    /**
     * Attaching the listener and setting the text are independent steps: a null text keeps the
     * existing label, and a null button skips both.
     */
    protected final void bindButtonWithText(@Nullable final Button b, @Nullable final String text){
        if(b!=null)
            b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onButtonClicked(v.getId());
                }
            });

        if(text!=null && b!=null){
            b.setText(text);
        }
    }

    /**
     * called when views are ready and the activity had been freshly started,
     *  this method is skipped if views are ready and there has been bundle saved
    **/
    protected void onFreshStart(){

    }

    /**
     * called when views are ready, and there are bundle saved
     **/
    protected void restore(Bundle instanceState){

    }

    /**
     * base class useable oncreate method, regardless the content of the savedinstancebundle
     **/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any hook runs, because onViewsReady, restore and
        // onFreshStart all rely on its views.
        setContentView(getLayoutRes());

        onViewsReady();

        // Android passes a non-null bundle when it recreates the activity, for example after a
        // rotation, so restore runs then and onFreshStart is skipped.
        if (savedInstanceState != null) {
            restore(savedInstanceState);
        }else{
            //view is fresh load, so if you are creating a fragment here you know that it is
            // fresh new
            onFreshStart();
        }
    }

    /**
     * called on click events of views registered by the bind methods
     *  and {@link #initHiddenImageButton(int)}
     * @param id id of view used to bind the button earlier**/
    protected void onButtonClicked(int id){

    }

    protected Button getButton(@IdRes int id){
        // Casts whatever view has this id; it returns null for a missing id and throws for a view
        // that is not a Button.
        return (Button)findViewById(id);
    }

    @LayoutRes
    protected abstract int getLayoutRes();

    /**
     * Receives the whole-number result of the int pickers.
     */
    public interface onDialogNumberIntChanged {
        void update(int value);
    }

    /**
     * The min and max bounds are converted to BigDecimal. 8 equals View.GONE, so the plus-minus
     * and decimal-point keys are hidden and only whole numbers can be entered. The builder is
     * returned unshown. The listener and preview must be non-null, because the handler uses both
     * without checks.
     */
    protected NumberPickerBuilder makeIntPicker(final String title, final String label, int min, int max, final TextView preview, final onDialogNumberIntChanged listener){
    return new NumberPickerBuilder()
            .setMaxNumber(new BigDecimal(max))
            .setMinNumber(new BigDecimal(min))
            .setPlusMinusVisibility(8)
            .setDecimalVisibility(8)
            .setFragmentManager(getSupportFragmentManager())
            .setStyleResId(R.style.mnp_custom)
            .addNumberPickerDialogHandler(new NumberPickerDialogFragment.NumberPickerDialogHandlerV2() {
                @Override
                public void onDialogNumberSet(int reference, BigInteger number, double decimal, boolean isNegative, BigDecimal fullNumber) {
                    // Only the integer part is used; its int conversion stays exact because the
                    // picker's bounds come from int values.
                    int value = number.intValue();
                    listener.update(value);
                    // The preview shows the value, then a space, then the label; for example, 5
                    // with label km gives "5 km". The listener has already been notified when this
                    // text is set.
                    preview.setText(value + " " + label);
                }
            })
           .setLabelText(title);
    }

    public interface onDialogFloatChange {
        void onFloatChanged(float v);
    }

    /**
     * Differs from makeIntPicker only in passing 0, which equals View.VISIBLE, to the decimal
     * visibility, so a decimal point can be entered and the full value is used.
     */
    protected NumberPickerBuilder makeFloatPicker(final String title, final String label, int min, int max, final TextView preview, final onDialogFloatChange listener){
        return new NumberPickerBuilder()
                .setMaxNumber(new BigDecimal(max))
                .setMinNumber(new BigDecimal(min))
                .setPlusMinusVisibility(8)
                .setDecimalVisibility(0)
                .setFragmentManager(getSupportFragmentManager())
                .setStyleResId(R.style.mnp_custom)
                .addNumberPickerDialogHandler(new NumberPickerDialogFragment.NumberPickerDialogHandlerV2() {
                    @Override
                    public void onDialogNumberSet(int reference, BigInteger number, double decimal, boolean isNegative, BigDecimal fullNumber) {
                        // Uses fullNumber, which includes the fractional part; converting to float
                        // can round, so 2.5 kg displays as "2.5 kg", but long decimals lose
                        // digits.
                        float value = fullNumber.floatValue();

                        listener.onFloatChanged(value);

                        preview.setText(value + " " + label);
                    }
                })
                .setLabelText(title);
    }


    protected NumberPickerBuilder makeIntPickerPrefix(final String title, final String label, int min, int max, final TextView preview, final onDialogNumberIntChanged listener){
        return new NumberPickerBuilder()
                .setMaxNumber(new BigDecimal(max))
                .setMinNumber(new BigDecimal(min))
                .setPlusMinusVisibility(8)
                .setDecimalVisibility(8)
                .setFragmentManager(getSupportFragmentManager())
                .setStyleResId(R.style.mnp_custom)
                .addNumberPickerDialogHandler(new NumberPickerDialogFragment.NumberPickerDialogHandlerV2() {
                    @Override
                    public void onDialogNumberSet(int reference, BigInteger number, double decimal, boolean isNegative, BigDecimal fullNumber) {
                        int value = number.intValue();
                        listener.update(value);
                        // The label comes first here; for example, label Floor and value 3 give
                        // "Floor 3".
                        preview.setText(label + " " + value);
                    }
                })
                .setLabelText(title);
    }
    protected NumberPickerBuilder makeIntPickerSuffix(final String title, final String label, int min, int max, final TextView preview, final onDialogNumberIntChanged listener){
        return new NumberPickerBuilder()
                .setMaxNumber(new BigDecimal(max))
                .setMinNumber(new BigDecimal(min))
                .setPlusMinusVisibility(8)
                .setDecimalVisibility(8)
                .setFragmentManager(getSupportFragmentManager())
                .setStyleResId(R.style.mnp_custom)
                .addNumberPickerDialogHandler(new NumberPickerDialogFragment.NumberPickerDialogHandlerV2() {
                    @Override
                    public void onDialogNumberSet(int reference, BigInteger number, double decimal, boolean isNegative, BigDecimal fullNumber) {
                        int value = number.intValue();
                        listener.update(value);
                        // No space is added between the value and the label; for example, 30 with
                        // label % gives "30%".
                        preview.setText(value + label);
                    }
                })
                .setLabelText(title);
    }

    /**
     * Turns the picked value and the label passed to makeFormattedPicker into the preview text.
     */
    public interface onDialogNumberIntChanged2Str {
        String formatValue(int value, String units);
    }
    /**
     * creates a picker whose preview text is produced by the given formatter.
     *  */
    protected NumberPickerBuilder makeFormattedPicker(final String title, final String label, int min, int max, final TextView preview, final onDialogNumberIntChanged2Str listener){
        // The formatter is the only callback, so any side effect of picking a value, such as
        // storing it, must happen inside formatValue.
        return new NumberPickerBuilder()
                .setMaxNumber(new BigDecimal(max))
                .setMinNumber(new BigDecimal(min))
                .setPlusMinusVisibility(8)
                .setDecimalVisibility(8)
                .setFragmentManager(getSupportFragmentManager())
                .setStyleResId(R.style.mnp_custom)
                .addNumberPickerDialogHandler(new NumberPickerDialogFragment.NumberPickerDialogHandlerV2() {
                    @Override
                    public void onDialogNumberSet(int reference, BigInteger number, double decimal, boolean isNegative, BigDecimal fullNumber) {
                        int value = number.intValue();
                        preview.setText(listener.formatValue(value,label));
                    }
                })
                .setLabelText(title);
    }

    protected AlertDialog createPickerDialog(@StringRes int titleid, final MaterialNumberPicker np, final int request_id){
        // The dialog cannot be cancelled, so Back and outside touches do not close it; only the
        // positive button closes it. request_id lets one onPickerValue override tell apart several
        // pickers. An Android view can have only one parent, so the same picker must not be shown
        // in two dialogs at once.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(getString(titleid))
                .setView(np)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.confirmmeausre), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The picker's current value is read at the moment of confirmation and
                        // passed on before the dialog is dismissed.
                        onPickerValue(request_id,np.getValue());
                        dialogInterface.dismiss();
                    }
                })
                .create();
        return dialog;
    }

    /**
     * Empty by default; override it to receive the request id and value confirmed in a dialog
     * built by createPickerDialog.
     */
    protected void onPickerValue(int id, int value){

    }
}
