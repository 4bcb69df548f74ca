/*
 * Drives the KeyboardViewImpl inside a KeyboardView with synthetic touches at key centres and
 * checks drawing, listener events and layout switching. setUp measures the view at 320 px wide
 * with an unspecified height and lays it out, so keys get coordinates. key() looks a code up on
 * whichever layout is showing. The listener logs press, key and release events, each with its
 * group flag.
 */
package com.tencent.tcgui.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.tcgui.internal.keyboard.Keyboard;
import com.tencent.tcgui.internal.keyboard.KeyboardViewImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KeyboardViewTest {
    private final List<String> events = new ArrayList<>();
    private KeyboardView view;
    private KeyboardViewImpl impl;

    @Before
    public void setUp() {
        view = new KeyboardView(RuntimeEnvironment.getApplication());
        view.setOnKeyboardListener(new IKeyboardListener() {
            public void onPress(int keyCode, boolean group) { events.add("press " + keyCode + " " + group); }
            public void onRelease(int keyCode, boolean group) { events.add("release " + keyCode + " " + group); }
            public void onKey(int keyCode, boolean group) { events.add("key " + keyCode + " " + group); }
        });
        // A height spec of 0 is UNSPECIFIED with size 0, so the view picks its own height.
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), 0);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        impl = view.mKeyboardViewImpl;
    }

    private Keyboard.Key key(int code) {
        for (Keyboard.Key k : impl.getKeyboard().getKeys()) {
            // Only the first code of each key is compared; an AssertionError makes a code missing
            // from the current layout fail plainly.
            if (k.codes[0] == code) {
                return k;
            }
        }
        throw new AssertionError("no key " + code);
    }

    private void touch(int action, int code) {
        Keyboard.Key k = key(code);
        // The arguments are downTime, eventTime, action, x, y and metaState; x and y hit the
        // centre of the key, using float division.
        impl.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, k.x + k.width / 2f, k.y + k.height / 2f, 0));
    }

    /** Touches the middle of the key with this code on the shown layout. */
    private void tap(int code) {
        touch(MotionEvent.ACTION_DOWN, code);
        touch(MotionEvent.ACTION_UP, code);
    }

    private int pixel(Bitmap b, int code) {
        Keyboard.Key k = key(code);
        // Samples 4 px in from the key's top-left corner.
        return b.getPixel(k.x + 4, k.y + 4);
    }

    @Test
    public void drawsKeysAndThePressedStateOfIconKeys() {
        // The key is pressed but never released, so the draw shows it in its pressed state.
        touch(MotionEvent.ACTION_DOWN, 9003);
        Bitmap b = Bitmap.createBitmap(impl.getWidth(), impl.getHeight(), Bitmap.Config.ARGB_8888);
        impl.draw(new Canvas(b));
        assertEquals(0xFF444444, pixel(b, 81));
        int game = pixel(b, 9003), back = pixel(b, 8);
        // Pressed icon key 9003 draws with more red than blue, and idle key 8 with more blue than
        // red.
        assertTrue(Color.red(game) > Color.blue(game));
        assertTrue(Color.blue(back) > Color.red(back));
    }

    @Test
    public void keysReportPressKeyRelease_inputMethodAddsCtrlSpace() {
        tap(81);
        // Key 17 tapped by itself reports its group flag as true.
        tap(17);
        // The expected log has 17 and 32 pressed with group false before 9006's own press and key
        // events, and all three released afterwards.
        tap(9006);
        assertEquals(Arrays.asList("press 81 false", "key 81 false", "release 81 false",
                "press 17 true", "key 17 true", "release 17 true",
                "press 17 false", "press 32 false", "press 9006 false", "key 9006 false",
                "release 17 false", "release 32 false", "release 9006 false"), events);
    }

    @Test
    public void capsAndSymbolKeysSwitchLayoutsLocally() {
        // Only key 20 reaches the listener, and only as press and release with no key event. Keys
        // 9004 and 9005 switch layouts without reporting anything, and 9005 goes back to the caps
        // layout.
        tap(20);
        assertSame(impl.mEnglishCapKeyboard, impl.getKeyboard());
        tap(9004);
        assertSame(impl.mSymbolKeyboard, impl.getKeyboard());
        tap(9005);
        assertSame(impl.mEnglishCapKeyboard, impl.getKeyboard());
        assertEquals(Arrays.asList("press 20 false", "release 20 false"), events);
        // Reset goes back to the lower-case English layout from the caps layout.
        view.resetKeyboard();
        assertSame(impl.mEnglishKeyboard, impl.getKeyboard());
    }
}
