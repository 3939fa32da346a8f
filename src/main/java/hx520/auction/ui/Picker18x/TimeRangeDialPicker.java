/*
 * Shows a dialog with two TimePickers on separate tabs, one for the start time and one for the end
 * time, and reports the chosen pair through OnTimeRangeSelectedListener along with a readable text
 * form. onCreateView builds the view and tabs, onStart widens the dialog window, and onClick reads
 * both pickers when the set button is pressed. No check is made that the end time comes after the
 * start time.
 */
package hx520.auction.ui.Picker18x;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TabHost;
import android.widget.TimePicker;

import com.zyntauri.gogallery.R;

public class TimeRangeDialPicker extends DialogFragment  implements View.OnClickListener{

    private TimePicker startTimePicker;
    private TimePicker endTimePicker;
    private OnTimeRangeSelectedListener listener;
    private TabHost tabHost;

    /**
     * Receives the raw hours and minutes, plus the string that formatTimeRange builds from the
     * same four values.
     */
    public interface OnTimeRangeSelectedListener {
        void onTimeRangeSelected(int startHour, int startMinute, int endHour, int endMinute,  String value);
    }

    /**
     * Joins the values by plain integer concatenation with no zero padding, so 9, 5, 17, 30 gives
     * "9 : 5 - 17 : 30".
     */
    private String formatTimeRange(int startHour, int startMinute, int endHour, int endMinute) {
        String startTime = startHour + " : " + startMinute;
        String endTime = endHour + " : " +endMinute;
        String timeRange = startTime + " - " + endTime;
        return timeRange;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialogtimerangepicker, container, false);
        Dialog dialog = getDialog();
        // The no-title feature has to be requested before the dialog's content is set, so it is
        // done here. getDialog() is used without a null check, so the fragment must be shown as a
        // dialog.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        startTimePicker = (TimePicker) view.findViewById(R.id.startTimePicker);
        endTimePicker = (TimePicker) view.findViewById(R.id.endTimePicker);
        Button button = (Button)view.findViewById(R.id.bSetTimeRange);
        Button button2 = (Button)view.findViewById(R.id.bSetcancel);
        button.setOnClickListener(this);
        button2.setOnClickListener(this);

        tabHost=(TabHost)view.findViewById(R.id.tabHostTapp);
        tabHost.findViewById(R.id.tabHostTapp);
        // setup() must run before any tab is added when the TabHost is not hosted by a
        // TabActivity.
        tabHost.setup();
        TabHost.TabSpec spec1 = tabHost.newTabSpec("one");
        // Each tab's content is an area already inside the inflated layout, found by id. Both
        // pickers therefore exist from the start, and switching tabs only changes which area is
        // visible.
        spec1.setContent(R.id.startTime_area);
        spec1.setIndicator(getString(R.string.button_start_time));

        TabHost.TabSpec spec3 = tabHost.newTabSpec("two");
        spec3.setContent(R.id.endTime_area);
        spec3.setIndicator(getString(R.string.button_end_time));

        // Tabs appear in the order they are added, so the start-time tab comes first and is
        // selected by default.
        tabHost.addTab(spec1);
        tabHost.addTab(spec3);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onStart() {
        super.onStart();
        // When the fragment is embedded as a plain view rather than shown as a dialog, there is no
        // window to size.
        if (getDialog() == null) {
            return;
        }
        // By onStart the dialog window exists, so this stretches it to full width while its height
        // still follows the content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        // The set button closes the dialog and then reads both pickers, which still hold their
        // values. The listener is called only if one is set.
        if (v.getId() == R.id.bSetTimeRange) {
            dismiss();
            int startHour = startTimePicker.getCurrentHour();
            int startMinute = startTimePicker.getCurrentMinute();

            int endHour = endTimePicker.getCurrentHour();
            int endMinute = endTimePicker.getCurrentMinute();

            if (listener != null) {
                listener.onTimeRangeSelected(startHour, startMinute, endHour, endMinute, formatTimeRange(startHour, startMinute, endHour, endMinute));
            }
        } else if (v.getId() == R.id.bSetcancel){
            dismiss();
        }
    }
}
