/*
 * Draws a button as one of two pre-scaled bitmaps and reports presses and releases to a
 * ControllerEventListener. init must run first: it stores the model and builds both bitmaps at the
 * model's size, and touch handling reads the model's key. A down event switches to the hover
 * bitmap and reports true, and an up or cancel switches back and reports false, each sending 0 as
 * the value. onDraw then paints whichever bitmap matches isHover.
 */
package com.tencent.tcgui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.tcgui.listener.ControllerEventListener;
import com.tencent.tcgui.model.ButtonViewModel;

public class ButtonView extends View {

    public ControllerEventListener eventListener;
    public Bitmap normalBmp;
    public Bitmap hoverBmp;
    public ButtonViewModel buttonModel;
    /**
     * Chooses which bitmap onDraw paints; only touches and a successful init change it.
     */
    public boolean isHover;
    public static final String TAG = "ButtonView";

    public ButtonView(Context context) {
        super(context);
    }

    public ButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void init(ButtonViewModel model) {
        this.buttonModel = model;

        // Any failure, such as an unreadable resource or a zero width or height, is logged and
        // leaves the bitmaps as they were, so a failed first init leaves the button blank.
        try {
            Bitmap defaultBitmap = BitmapFactory.decodeResource(getResources(), model.getNormalBmpResId());

            Bitmap hoverBitmap = BitmapFactory.decodeResource(getResources(), model.getHoverBmpResId());

            normalBmp = Bitmap.createScaledBitmap(defaultBitmap, (int) model.getWidth(), (int) model.getHeight(), true);
            hoverBmp = Bitmap.createScaledBitmap(hoverBitmap, (int) model.getWidth(), (int) model.getHeight(), true);


            isHover = false;
        } catch (Exception e) {
            Log.w(TAG, "init: " + e.getMessage());
        }
    }

    @Override
    public void onDraw(Canvas canvas) {

        // Nothing is drawn while the chosen bitmap is missing or the view has no width yet; the
        // bitmap goes at the top-left corner with no further scaling.
        if (!isHover && null != normalBmp && getWidth() > 0) {
            canvas.drawBitmap(normalBmp, 0, 0, null);
        }

        if (isHover && null != hoverBmp && getWidth() > 0) {
            canvas.drawBitmap(hoverBmp, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // Only ACTION_DOWN, and ACTION_UP or ACTION_CANCEL, change state; every other action leaves
        // it as it is.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            isHover = true;

            if (null != eventListener) {
                eventListener.onKey(buttonModel.getKey(), 0, isHover);
            }

            invalidate();
        }

        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            isHover = false;

            if (null != eventListener) {
                eventListener.onKey(buttonModel.getKey(), 0, isHover);
            }

            invalidate();
        }

        // Returning true for every event keeps the rest of the gesture, up to ACTION_UP or
        // ACTION_CANCEL, coming to this view.
        return true;
    }

    public ControllerEventListener getEventListener() {
        return eventListener;
    }

    public void setEventListener(ControllerEventListener eventListener) {
        this.eventListener = eventListener;
    }
}
