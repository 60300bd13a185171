/*
 * Copies the minute picker's value into the TimePicker and notifies it of the change.
 */
package app.base;

import android.widget.NumberPicker;

import com.torletor.core_android_framework.Utility.TimePicker;

public class TimePickerMinuteListener implements NumberPicker.OnValueChangeListener {

    @Override
    public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        picker.minute = newVal;
        // The field is assigned first, so onTimeChanged reads the new minute.
        picker.onTimeChanged();
    }

    public final TimePicker picker;

    public TimePickerMinuteListener(TimePicker picker) {
        this.picker = picker;
    }
}
