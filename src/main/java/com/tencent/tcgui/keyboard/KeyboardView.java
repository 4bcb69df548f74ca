/*
 * Wraps the inflated inner keyboard view in a layout and relays its key events to one outside
 * listener, which can be set at any time. The wrapper registers itself as the inner view's
 * listener during construction, and every callback is dropped while no outside listener is set.
 * For the input-method key, a press first sends presses of codes 17 and 32, and a release first
 * sends releases of 17 and 32, before the original code is passed on.
 */
package com.tencent.tcgui.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.tencent.tcgui.R;
import com.tencent.tcgui.internal.keyboard.KeyboardViewImpl;

public class KeyboardView extends LinearLayout implements IKeyboardListener {
    /**
     * Same value as KeyboardViewImpl.KEYCODE_GAME.
     */
    public static final int KEYCODE_GAME = 9003;
    public KeyboardViewImpl mKeyboardViewImpl;
    public IKeyboardListener mListener;

    public KeyboardView(Context context) {
        this(context, null);
    }

    public KeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.keyboard, this);
        // The layout must hold a KeyboardViewImpl with the id keyboard, or the cast or the next
        // call fails.
        mKeyboardViewImpl = (KeyboardViewImpl) findViewById(R.id.keyboard);
        mKeyboardViewImpl.setOnKeyboardListener(this);
    }

    // the input method key sends the 17 + 32 key combination
    private void handleKeyPress(int keyCode, boolean group) {
        switch (keyCode) {
            case KeyboardViewImpl.KEYCODE_INPUT_METHOD:
                mListener.onPress(17, false);
                mListener.onPress(32, false);
                break;
        }
    }

    private void handleKeyRelease(int keyCode, boolean group) {
        switch (keyCode) {
            case KeyboardViewImpl.KEYCODE_INPUT_METHOD:
                mListener.onRelease(17, false);
                mListener.onRelease(32, false);
                break;
        }
    }

    @Override
    public void onPress(int keyCode, boolean group) {
        if (null != mListener) {
            handleKeyPress(keyCode, group);
            // The extra codes go out before the original one, so for the input-method key the
            // listener sees 17, then 32, then that key's own code.
            mListener.onPress(keyCode, group);
        }
    }

    @Override
    public void onRelease(int keyCode, boolean group) {
        if (null != mListener) {
            handleKeyRelease(keyCode, group);
            mListener.onRelease(keyCode, group);
        }
    }

    @Override
    public void onKey(int keyCode, boolean group) {
        if (null != mListener) {
            mListener.onKey(keyCode, group);
        }
    }


    public void setOnKeyboardListener(IKeyboardListener listener) {
        this.mListener = listener;
    }

    public void resetKeyboard() {
        mKeyboardViewImpl.resetKeyboard();
    }
}
