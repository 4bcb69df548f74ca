/*
 * A ButtonView whose touch handling matches its parent's, except that each report on down, up or
 * cancel carries the model's value in place of 0, alongside the key and the pressed flag.
 */
package com.tencent.tcgui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class DpadView extends ButtonView {

    public DpadView(Context context) {
        super(context);
    }

    public DpadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DpadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            isHover = true;

            if (null != eventListener) {
                // buttonModel comes from ButtonView.init, which must have run before the first
                // touch once a listener is set.
                eventListener.onKey(buttonModel.getKey(), buttonModel.getValue(), isHover);
            }

            invalidate();
        }

        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            isHover = false;

            if (null != eventListener) {
                eventListener.onKey(buttonModel.getKey(), buttonModel.getValue(), isHover);
            }

            invalidate();
        }

        // Consuming every event keeps this view receiving the gesture until ACTION_UP or
        // ACTION_CANCEL.
        return true;
    }

}
