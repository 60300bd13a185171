/*
 * Checks that the hour, minute and second listeners and the AM/PM toggle together set the picker's
 * 24-hour time and report it to the time-changed listener. In AM mode, a spinner value of 12 is
 * stored as hour 0 and 9 as hour 9. Toggling to PM then turns 9 into 21.
 */
package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.torletor.core_android_framework.Utility.TimePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimePickerListenersTest {
    @Test
    public void listenersChangeTheTime() {
        TimePicker picker = new TimePicker(RuntimeEnvironment.getApplication());
        // A one-element-per-field array lets the lambda write results that the test reads
        // afterwards, since a captured local must be effectively final.
        int[] seen = new int[3];
        picker.setOnTimeChangedListener((view, hour, minute, second) -> {
            seen[0] = hour;
            seen[1] = minute;
            seen[2] = second;
        });
        // AM mode is set first because the hour listener converts the spinner value according to
        // it.
        picker.isAm = true;
        // Twelve in AM mode maps to midnight, so the stored hour is 0 rather than 12.
        new TimePickerHourListener(picker).onValueChange(null, 1, 12);
        assertEquals(0, picker.hour);
        new TimePickerHourListener(picker).onValueChange(null, 12, 9);
        new TimePickerMinuteListener(picker).onValueChange(null, 0, 30);
        new TimePickerSecondListener(picker).onValueChange(null, 0, 15);

        // Clicking the AM/PM view flips to PM and adds 12 to the stored hour: 9 becomes 21.
        picker.amPmView.performClick();
        assertFalse(picker.isAm);
        assertEquals(21, picker.hour);
        assertEquals(picker.pmText, picker.amPmView.getText().toString());
        // The listener's last call carries the values after the toggle, so it sees the converted
        // 21 and not 9.
        assertEquals(21, seen[0]);
        assertEquals(30, seen[1]);
        assertEquals(15, seen[2]);
    }
}
