/*
 * Checks that ButtonView and DpadView report their model's key on touch down, up and cancel.
 * press() builds one model, sends a down/up pair and then a down/cancel pair, and logs the key,
 * value, pressed flag and the view's hover flag at each event.
 */
package com.tencent.tcgui.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.MotionEvent;

import com.tencent.tcgui.model.ButtonViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ButtonViewTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private List<String> press(ButtonView v) {
        ButtonViewModel m = new ButtonViewModel(android.R.drawable.star_big_off, android.R.drawable.star_big_on);
        m.setKey(32);
        m.setValue(3);
        // With 60.7 the width assert of 60 shows that the size is truncated, not rounded.
        m.setWidth(60.7f);
        m.setHeight(40);
        v.init(m);
        List<String> events = new ArrayList<>();
        // isHover is read inside the callback, so the log shows hover already set on press and
        // already cleared on release.
        v.setEventListener((key, value, pressed) -> events.add(key + " " + value + " " + pressed + " " + v.isHover));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        // a parent takes the gesture over: the key is released all the same
        v.dispatchTouchEvent(MotionEvent.obtain(20, 20, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // A cancel has to report a release just as an up does.
        v.dispatchTouchEvent(MotionEvent.obtain(20, 30, MotionEvent.ACTION_CANCEL, 5, 5, 0));
        assertEquals(60, v.hoverBmp.getWidth());
        assertEquals(40, v.normalBmp.getHeight());
        return events;
    }

    @Test
    public void buttonReportsItsKeyWithValue0() {
        // ButtonView sends 0 even though the model value is 3, while DpadView sends 3.
        assertEquals(Arrays.asList("32 0 true true", "32 0 false false", "32 0 true true", "32 0 false false"), press(new ButtonView(context)));
    }

    @Test
    public void dpadReportsItsKeyWithTheModelValue() {
        assertEquals(Arrays.asList("32 3 true true", "32 3 false false", "32 3 true true", "32 3 false false"), press(new DpadView(context)));
    }
}
