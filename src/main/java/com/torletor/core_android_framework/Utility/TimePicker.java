/*
 * Builds a time selector from three NumberPicker wheels and a clickable AM/PM TextView, all seeded
 * from the current clock when constructed. Each wheel and the label get a listener object from
 * app.base that is given this view, which is why hour, minute, second and isAm are public fields.
 * onTimeChanged forwards the current three values to whichever OnTimeChangedListener was set last.
 */
package com.torletor.core_android_framework.Utility;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.Calendar;

import app.base.AmPmClickListener;
import app.base.TimePickerHourListener;
import app.base.TimePickerMinuteListener;
import app.base.TimePickerSecondListener;

/**
 * Hour, minute and second wheels with an AM/PM label. The hour is kept in 24-hour form; in 12-hour
 * mode the hour wheel shows 1 to 12 and the label picks the half of the day.
 */
public class TimePicker extends LinearLayout {

    public interface OnTimeChangedListener {
        void onTimeChanged(TimePicker view, int hour, int minute, int second);
    }

    public int hour;
    public int minute;
    public int second;
    public boolean isAm;
    /**
     * The constructor does not set this, so it starts false and the hour wheel is always built
     * with the 1 to 12 range.
     */
    public boolean is24Hour;
    public final TextView amPmView;
    public final String amText;
    public final String pmText;
    public OnTimeChangedListener onTimeChangedListener;

    public TimePicker(Context context) {
        this(context, null);
    }

    public TimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        // The labels come from the default locale's DateFormatSymbols: index 0 is the AM string
        // and index 1 the PM string.
        String[] amPm = new DateFormatSymbols().getAmPmStrings();
        amText = amPm[0];
        pmText = amPm[1];
        Calendar now = Calendar.getInstance();
        // HOUR_OF_DAY gives 0 to 23, so hour starts in 24-hour form.
        hour = now.get(Calendar.HOUR_OF_DAY);
        minute = now.get(Calendar.MINUTE);
        second = now.get(Calendar.SECOND);
        // Hours 0 to 11 are AM and 12 to 23 are PM.
        isAm = hour < 12;
        // Maps the 24-hour value onto the 1 to 12 wheel: 0 and 12 show 12, 13 shows 1, and 9 shows
        // 9.
        addView(wheel(hour % 12 == 0 ? 12 : hour % 12, 1, 12, new TimePickerHourListener(this)));
        addView(wheel(minute, 0, 59, new TimePickerMinuteListener(this)));
        addView(wheel(second, 0, 59, new TimePickerSecondListener(this)));
        amPmView = new TextView(context);
        amPmView.setText(isAm ? amText : pmText);
        amPmView.setOnClickListener(new AmPmClickListener(this));
        addView(amPmView);
    }

    /**
     * Sets min and max before the value, because NumberPicker clamps a new value into its current
     * range.
     */
    private NumberPicker wheel(int value, int min, int max, NumberPicker.OnValueChangeListener listener) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setOnValueChangedListener(listener);
        return picker;
    }

    /**
     * Only one listener is held: a later call replaces it, and null turns reporting off.
     */
    public void setOnTimeChangedListener(OnTimeChangedListener listener) {
        onTimeChangedListener = listener;
    }

    /**
     * Called by the wheel and AM/PM listeners after they changed the time.
     */
    public void onTimeChanged() {
        // The null check lets the internal listeners call this before anyone has registered.
        if (onTimeChangedListener != null) {
            onTimeChangedListener.onTimeChanged(this, hour, minute, second);
        }
    }
}
