/*
 * Copies the second picker's value into the TimePicker and notifies it of the change.
 */
package app.base;

import android.widget.NumberPicker;

import com.torletor.core_android_framework.Utility.TimePicker;

public class TimePickerSecondListener implements NumberPicker.OnValueChangeListener {

    @Override
    public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        picker.second = newVal;
        // The field is assigned first, so onTimeChanged reads the new second.
        picker.onTimeChanged();
    }

    public final TimePicker picker;

    public TimePickerSecondListener(TimePicker picker) {
        this.picker = picker;
    }
}
