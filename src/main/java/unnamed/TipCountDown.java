/*
 * Set the duration, the interval and both listeners first. start then builds an Android
 * CountDownTimer from those values and relays its ticks and its finish to the listeners, and
 * cancel stops the last timer started.
 */
package unnamed;

import android.os.CountDownTimer;

/** A countdown: a tick every interval with the time left, then the finish. */
public class TipCountDown {
    public interface OnTickListener {
        void onTick(long millisLeft);
    }

    public interface OnFinishListener {
        void onFinish();
    }

    /**
     * Both values are in milliseconds, as CountDownTimer takes them.
     */
    private long duration, interval;
    private OnTickListener tickListener;
    private OnFinishListener finishListener;
    private CountDownTimer timer;

    public static TipCountDown create() {
        return new TipCountDown();
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setOnTickListener(OnTickListener listener) {
        tickListener = listener;
    }

    public void setOnFinishListener(OnFinishListener listener) {
        finishListener = listener;
    }

    public void start() {
        timer = new CountDownTimer(duration, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Both listeners must be set before start, because the timer calls them without a
                // null check.
                tickListener.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                finishListener.onFinish();
            }
        }.start();
    }

    public void cancel() {
        // Before the first start there is no timer, so cancel does nothing.
        if (timer != null) timer.cancel();
    }
}
