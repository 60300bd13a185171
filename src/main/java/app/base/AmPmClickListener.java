/*
 * Toggles a TimePicker between AM and PM by shifting its stored 24-hour hour by 12, then updates
 * the label and notifies the picker.
 */
package app.base;

import android.view.View;

import com.torletor.core_android_framework.Utility.TimePicker;

public class AmPmClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        picker.requestFocus();
        // The flag still holds the old half here. Leaving AM turns hour 9 into 21, and leaving PM
        // turns 21 into 9. Hours already in the target half are left unchanged.
        if (picker.isAm) {
            if (picker.hour < 12) {
                picker.hour += 12;
            }
        } else {
            if (picker.hour >= 12) {
                picker.hour -= 12;
            }
        }
        picker.isAm = !picker.isAm;
        picker.amPmView.setText(picker.isAm ? picker.amText : picker.pmText);
        picker.onTimeChanged();
    }

    public final TimePicker picker;

    public AmPmClickListener(TimePicker picker) {
        this.picker = picker;
    }
}
