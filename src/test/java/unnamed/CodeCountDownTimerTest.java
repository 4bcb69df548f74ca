/*
 * Checks CodeCountDownTimer on a TextView by advancing the Robolectric main looper clock. The text
 * counts seconds down from 60 while the button is disabled, and at the end it shows the retry text
 * and is enabled again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The get-code button of the phone screens: a 60-second countdown, then it may be tapped again. */
@RunWith(RobolectricTestRunner.class)
public class CodeCountDownTimerTest {
    @Test
    public void countsDownThenOffersAgain() {
        TextView button = new TextView(RuntimeEnvironment.getApplication());
        new CodeCountDownTimer(button).start();
        // Idling runs the first tick that start() posted, which shows 60s.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("60s", button.getText().toString());
        assertFalse(button.isEnabled());
        // After 20 s the text reads 40s, one second per tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals("40s", button.getText().toString());
        // 41 more seconds takes the total to 61, past the end, so the text changes and the button
        // is enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41));
        assertEquals("重新获取", button.getText().toString());
        assertTrue(button.isEnabled());
    }
}
