/*
 * Lets the user pick a range of whole hours with two NumberPickers from 0 to 23, or mark the range
 * as all day with a check box. On confirm, the result and a display string go to
 * OnTimeRangeSelectedListener. The picker and check box callbacks update the shared fields
 * startHour, endHour, allDay and mValue, and onClick reads them when the confirm button is
 * pressed. In all-day mode, updateDisplay hides the hour markers and sets the text to "24/7".
 */
package hx520.auction.ui.Picker18x;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.zyntauri.gogallery.R;

public class TimeRangeScrollerPicker extends DialogFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, NumberPicker.OnValueChangeListener {
        public interface OnTimeRangeSelectedListener {
        void onTimeRangeSelected(int startHour, int endHour, boolean allDay, String value);
    }

    /**
     * Kept on the fragment instance, not in a saved bundle. onCreateView reapplies it to a rebuilt
     * view.
     */
    boolean allDay = false;
    private OnTimeRangeSelectedListener listener;
    private CheckBox checkBox;
    private TextView confirmButton;
    private TextView cancelButton;
    private LinearLayout markerContainer;
    private NumberPicker startPicker;
    private NumberPicker endPicker;
    /**
     * Text handed to the listener: either the working-hour template filled with both hours, or
     * "24/7".
     */
    private String mValue;

    private int startHour = 0;
    private int endHour = 0;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.allDay = isChecked;
        updateDisplay();
    }

    /**
     * Called from the check box callback and from onCreateView. It touches markerContainer, so it
     * can only run after the view has been built.
     */
    protected void updateDisplay() {
        if (!allDay) {
            markerContainer.setVisibility(View.VISIBLE);
        } else {
            markerContainer.setVisibility(View.GONE);
        }
        if (allDay)
            mValue = "24/7";
        else
            mValue = String.format(getString(R.string.template_working_hour),startHour, endHour);
    }


    /**
     * Both pickers share this callback and are told apart by reference. The text is rebuilt on
     * every change so it follows the latest pair; for example, start 9 and end 18 fill the
     * template with 9 and 18.
     */
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (picker == startPicker) {
            startHour = newVal;
        } else if (picker == endPicker) {
            endHour = newVal;
        }
        mValue = String.format(getString(R.string.template_working_hour),startHour, endHour);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The confirm and cancel buttons use the platform ids button1 and button2, looked up
            // in the layout. Confirm notifies the listener before closing.
            case android.R.id.button1:
                if (listener != null) {
                    listener.onTimeRangeSelected(startHour,endHour,allDay,mValue);
                }
                dismiss();
                break;
            case android.R.id.button2:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialogtimerangev2,container, false);
        Dialog dialog = getDialog();
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        markerContainer = (LinearLayout) view.findViewById(R.id.marker_container);
        startPicker = (NumberPicker) view.findViewById(R.id.st_part);
        endPicker = (NumberPicker) view.findViewById(R.id.nd_part);
        checkBox = (CheckBox) view.findViewById(R.id.checkhour);
        confirmButton = (TextView) view.findViewById(android.R.id.button1);
        cancelButton = (TextView) view.findViewById(android.R.id.button2);

        // Both pickers cover 0 to 23 independently, so an end hour earlier than the start hour is
        // passed through unchanged.
        startPicker.setMinValue(0);
        startPicker.setMaxValue(23);
        endPicker.setMinValue(0);
        endPicker.setMaxValue(23);

        startPicker.setOnValueChangedListener(this);
        endPicker.setOnValueChangedListener(this);
        checkBox.setOnCheckedChangeListener(this);
        // The change listener is already attached, so setChecked(true) fires onCheckedChanged when
        // the state changes. The explicit updateDisplay keeps the markers and text in step even if
        // no change event fires.
        if (allDay) {
            checkBox.setChecked(true);
            updateDisplay();
        }
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // Runs only when the view is non-null, and asks for the keyboard to be hidden only if the
        // input method manager reports itself active.
        hideKeyboard(view);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        // Widens the dialog to full width in onStart, once its window exists, and keeps the height
        // to the content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void hideKeyboard(View view) {
        if (view != null) {
            InputMethodManager mgr = (InputMethodManager) view.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (mgr.isActive()) {
                mgr.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
}
