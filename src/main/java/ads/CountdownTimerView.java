/*
 * Rewrites a TextView on each tick with the remaining time in days, hours, minutes and seconds;
 * onFinish does nothing, so the last text shown stays on screen.
 */
package ads;

import android.os.CountDownTimer;
import android.widget.TextView;

import text.TextBuilder;

public class CountdownTimerView extends CountDownTimer {
    public TextView textView;

    public CountdownTimerView(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    public void onFinish() {
    }

    public void onTick(long millisUntilFinished) {
        // Example: 90061000 ms is 90061 s, which is 1 day with 3661 s left, then 1 h with 61 s
        // left, then 1 m 1 s, shown as "01 day : 01h : 01m : 01s". The day part is left out
        // entirely when it is zero.
        long timeToShow = millisUntilFinished / 1000;
        int days = (int) timeToShow / 86400;
        timeToShow = timeToShow - ((days * 3600) * 24);
        int hours = (int) timeToShow / 3600;
        timeToShow = timeToShow - (hours * 3600);
        int minutes = (int) timeToShow / 60;
        int seconds = (int) timeToShow % 60;
        String strDay = "";
        if (days > 0) {
            strDay = TextBuilder.start(String.format("%02d", days)).append(" day : ").toString();
        }
        textView.setText(TextBuilder.start(strDay).append(String.format("%02d", hours)).append("h : ").append(String.format("%02d", minutes)).append("m : ").append(String.format("%02d", seconds)).append("s").toString());
    }
}
