/*
 * Writes the hour picker's value into the TimePicker as a 24-hour hour, using the current AM/PM
 * flag, then notifies the picker.
 */
package app.base;

import android.widget.NumberPicker;

import com.torletor.core_android_framework.Utility.TimePicker;

public class TimePickerHourListener implements NumberPicker.OnValueChangeListener {

    @Override
    public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        picker.hour = newVal;
        // in 12-hour mode, convert the picked value to a 24-hour value
        if (!picker.is24Hour) {
            // A picked 12 means the start of the half, so 12 AM gives 0, 12 PM gives 12, and 3 PM
            // gives 15.
            if (picker.hour == 12) {
                picker.hour = 0;
            }
            if (!picker.isAm) {
                picker.hour += 12;
            }
        }
        picker.onTimeChanged();
    }

    public final TimePicker picker;

    public TimePickerHourListener(TimePicker picker) {
        this.picker = picker;
    }
}
