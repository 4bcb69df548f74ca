/*
 * Countdown tick handler that splits the remaining milliseconds into hours, minutes and seconds
 * and writes each into the holder's views, zero-padded to two digits.
 */
package unnamed;

import android.widget.TextView;

public class CountdownTickListener implements CountdownTimer.OnTickListener {
    public final CountdownHolder countdownHolder;

    public CountdownTickListener(CountdownHolder countdownHolder) {
        this.countdownHolder = countdownHolder;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        int day = (int) (millisUntilFinished / (1000 * 60 * 60 * 24));
        int hour = Math.round((millisUntilFinished % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60));
        int minute = Math.round((millisUntilFinished % (1000 * 60 * 60)) / (1000 * 60));
        int second = Math.round((millisUntilFinished % (1000 * 60)) / 1000);

        // Days are folded into hours, so hours can pass 23: 90,061,000 ms gives day 1, hour 1,
        // minute 1 and second 1, shown as 25, 01, 01.
        if (day > 0) {
            hour += day * 24;
        }

        // Each view is optional; a null one is skipped.
        if (countdownHolder.hourView != null) {
            countdownHolder.hourView.setText(hour < 10 ? "0" + String.valueOf(hour) : String.valueOf(hour));
        }
        if (countdownHolder.minuteView != null) {
            countdownHolder.minuteView.setText(minute < 10 ? "0" + String.valueOf(minute) : String.valueOf(minute));
        }
        if (countdownHolder.secondView != null) {
            countdownHolder.secondView.setText(second < 10 ? "0" + String.valueOf(second) : String.valueOf(second));
        }
    }
}
