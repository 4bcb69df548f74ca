/*
 * Shows an on-screen keyboard that switches between a lowercase English layout, an uppercase
 * English layout and a symbol layout, all three loaded once in init. It turns key actions into
 * calls on an IKeyboardListener. The view registers itself as its own action listener, so the
 * superclass's key events come back to onKey, onPress and onRelease here. The symbol and return
 * keys only switch layouts and never reach the listener. mIsCap decides which English layout the
 * caps toggle or a return from symbols shows, and resetKeyboard clears it.
 */
package com.tencent.tcgui.internal.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;

import com.tencent.tcgui.R;
import com.tencent.tcgui.keyboard.IKeyboardListener;

import java.util.List;

public class KeyboardViewImpl extends KeyboardViewInternal implements
        KeyboardViewInternal.OnKeyboardActionListener {
    /**
     * Receives forwarded key codes; it stays null until setOnKeyboardListener runs, and until then
     * onPress and onRelease drop their events.
     */
    public IKeyboardListener mKeyboardListener;
    public static final String TAG = "KeyboardView";

    /**
     * True while the uppercase layout is the chosen English one; it keeps its value while symbols
     * are shown, so the return key can restore the right layout.
     */
    public boolean mIsCap = false;
    public Keyboard mEnglishKeyboard;
    public Keyboard mEnglishCapKeyboard;
    public Keyboard mSymbolKeyboard;
    /**
     * Created on the first onDraw and reused for every later frame.
     */
    public Paint mPaint;

    public static final int KEYCODE_GAME = 9003;
    public static final int KEYCODE_SYMBOL = 9004;
    public static final int KEYCODE_BACK_INPUT = 9005;
    public static final int KEYCODE_INPUT_METHOD = 9006;


    public KeyboardViewImpl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public KeyboardViewImpl(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        Log.d(TAG, "keyboard view init.");
        mEnglishKeyboard = new Keyboard(context, R.xml.keyboard_en);
        mEnglishCapKeyboard = new Keyboard(context, R.xml.keyboard_en_cap);
        mSymbolKeyboard = new Keyboard(context, R.xml.keyboard_symbol);
        // Routing the superclass's actions back to this object is what makes onKey, onPress and
        // onRelease below run; the lowercase layout is shown first.
        setOnKeyboardActionListener(this);
        setEnabled(true);
        setPreviewEnabled(false);
        setKeyboard(mEnglishKeyboard);
    }

    /**
     * Rounds half up: 16 sp at a scaled density of 1.3 gives 16 * 1.3 + 0.5 = 21.3, truncated to
     * 21 pixels.
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mPaint == null) {
            mPaint = new Paint();
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(sp2px(getContext(), 16));
            mPaint.setColor(Color.WHITE);
        }

        List<Keyboard.Key> list = getKeyboard().getKeys();

        for (Keyboard.Key k : list) {
            if (k.label != null) {
                int l = k.label.length();
                // Only labels of two or more characters are drawn here, centred across the key
                // with the baseline two-thirds down: a key at y 100 with height 60 gets its text
                // at 140.
                if (l > 1) {
                    canvas.drawText(k.label.toString(), (float) (k.x + k.width / 2.0),
                            (float) (k.y + k.height * 2 / 3.0), mPaint);
                }
            }

            // Runs after the label is drawn, so any background it paints covers that text.
            drawKeyBackground(k, canvas);
        }
    }

    @Override
    public void onKey(Keyboard.Key key, int primaryCode, int[] keyCodes) {
        switch (primaryCode) {
            // Flipping mIsCap before choosing the layout means a second press brings the lowercase
            // layout back.
            case 20:
                // caps toggle key
                mIsCap = !mIsCap;
                setKeyboard(mIsCap ? mEnglishCapKeyboard : mEnglishKeyboard);
                break;

            // Leaves mIsCap alone, so the return key below picks the English layout that was
            // showing before.
            case KEYCODE_SYMBOL:
                setKeyboard(mSymbolKeyboard);
                break;

            case KEYCODE_BACK_INPUT:
                setKeyboard(mIsCap ? mEnglishCapKeyboard : mEnglishKeyboard);
                break;

            default:
                mKeyboardListener.onKey(primaryCode, key.modifier);
                break;
        }
    }

    @Override
    public void onText(CharSequence text) {

    }

    @Override
    public void onPress(int keyCode) {
        // The caps key is not filtered here, so its press still reaches the listener even though
        // onKey keeps it local.
        if (KEYCODE_BACK_INPUT == keyCode || KEYCODE_SYMBOL == keyCode || null == mKeyboardListener) {
            return;
        }

        // mCurrentKey and mKeys come from the superclass; an index of -1 is treated as no current
        // key, which reports the modifier as false.
        boolean modifier = mCurrentKey != -1 && (mKeys[mCurrentKey].modifier);
        mKeyboardListener.onPress(keyCode, modifier);
    }

    @Override
    public void onRelease(Keyboard.Key key, int keyCode) {
        // Same filtering as onPress, plus a key code of -1, which is never reported.
        if (KEYCODE_BACK_INPUT == keyCode || KEYCODE_SYMBOL == keyCode || null == mKeyboardListener || -1 == keyCode) {
            return;
        }

        mKeyboardListener.onRelease(keyCode, key.modifier);
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeUp() {
    }

    @Override
    public void swipeDown() {
    }

    public void setOnKeyboardListener(IKeyboardListener listener) {
        this.mKeyboardListener = listener;
    }

    /**
     * Picks a selector from the key's first code for the game, backspace, left and right keys;
     * backspace gets a different selector while the symbol layout is shown, and every other key
     * keeps -1 and gets none.
     */
    private void drawKeyBackground(Keyboard.Key key, Canvas canvas) {
        int keyBackId = -1;
        switch (key.codes[0]) {
            case KEYCODE_GAME:
                keyBackId = R.drawable.key_game_selector;
                break;
            // backspace
            case 8:
                if (mSymbolKeyboard == getKeyboard()) {
                    keyBackId = R.drawable.key_symbol_backspace_selector;
                } else {
                    keyBackId = R.drawable.key_en_backspace_selector;
                }
                break;
            // left
            case 37:
                keyBackId = R.drawable.key_left_selector;
                break;
            // right
            case 39:
                keyBackId = R.drawable.key_right_selector;
                break;
        }

        if (-1 != keyBackId) {
            Drawable drawable = getContext().getResources().getDrawable(keyBackId);

            // Passing the key's current state, such as pressed, lets the selector show the
            // matching image before it is stretched over the key's rectangle.
            drawable.setState(key.getCurrentDrawableState());
            drawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
            drawable.draw(canvas);
        }
    }

    /**
     * Clearing mIsCap too means a later return from symbols also lands on lowercase.
     */
    public void resetKeyboard() {
        mIsCap = false;
        setKeyboard(mEnglishKeyboard);
    }
}
