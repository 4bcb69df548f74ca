// Stands in for the tcgui kit's keyboard base view (com.tencent.tcgui.internal.keyboard.KeyboardViewInternal):
// sizes itself to its Keyboard, draws the keys and reports a touch on a key to its OnKeyboardActionListener.
package com.tencent.tcgui.internal.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class KeyboardViewInternal extends View {

    public interface OnKeyboardActionListener {
        /** primaryCode is 0 when the touch starts on no key. */
        void onPress(int primaryCode);

        void onRelease(Keyboard.Key key, int primaryCode);

        void onKey(Keyboard.Key key, int primaryCode, int[] keyCodes);

        void onText(CharSequence text);

        void swipeLeft();

        void swipeRight();

        void swipeDown();

        void swipeUp();
    }

    /** The keys of the shown keyboard, and the index of the key being touched (-1 for none). */
    protected Keyboard.Key[] mKeys = new Keyboard.Key[0];
    protected int mCurrentKey = -1;
    private Keyboard mKeyboard;
    private OnKeyboardActionListener mListener;
    private final Paint mKeyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public KeyboardViewInternal(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public KeyboardViewInternal(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mKeyPaint.setTextAlign(Paint.Align.CENTER);
        mKeyPaint.setTextSize(20 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnKeyboardActionListener(OnKeyboardActionListener listener) {
        mListener = listener;
    }

    /** No key preview popup is shown in either case. */
    public void setPreviewEnabled(boolean previewEnabled) {
    }

    public void setKeyboard(Keyboard keyboard) {
        mKeyboard = keyboard;
        mKeys = keyboard.getKeys().toArray(new Keyboard.Key[0]);
        mCurrentKey = -1;
        requestLayout();
        invalidate();
    }

    public Keyboard getKeyboard() {
        return mKeyboard;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mKeyboard == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        setMeasuredDimension(resolveSize(mKeyboard.getMinWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                mKeyboard.getHeight() + getPaddingTop() + getPaddingBottom());
    }

    /** Each key is a grey box, lighter while pressed, with its label when that is one character. */
    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        for (Keyboard.Key key : mKeys) {
            mKeyPaint.setColor(key.pressed ? 0xFF777777 : 0xFF444444);
            canvas.drawRect(key.x + 2, key.y + 2, key.x + key.width - 2, key.y + key.height - 2, mKeyPaint);
            if (key.label != null && key.label.length() == 1) {
                mKeyPaint.setColor(Color.WHITE);
                canvas.drawText(key.label.toString(), key.x + key.width / 2f,
                        key.y + (key.height + mKeyPaint.getTextSize()) / 2f, mKeyPaint);
            }
        }
        canvas.restore();
    }

    /**
     * Down on a key presses it; up sends the key when the touch is still on it, and releases it
     * in any case.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = keyAt((int) event.getX() - getPaddingLeft(), (int) event.getY() - getPaddingTop());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mCurrentKey = index;
                if (index != -1) {
                    mKeys[index].onPressed();
                }
                if (mListener != null) {
                    mListener.onPress(index == -1 ? 0 : mKeys[index].codes[0]);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mCurrentKey == -1) {
                    break;
                }
                Keyboard.Key key = mKeys[mCurrentKey];
                boolean inside = index == mCurrentKey && event.getActionMasked() == MotionEvent.ACTION_UP;
                key.onReleased(inside);
                if (mListener != null) {
                    if (inside) {
                        mListener.onKey(key, key.codes[0], key.codes);
                    }
                    mListener.onRelease(key, key.codes[0]);
                }
                mCurrentKey = -1;
                invalidate();
                break;
        }
        return true;
    }

    private int keyAt(int x, int y) {
        for (int i = 0; i < mKeys.length; i++) {
            if (mKeys[i].isInside(x, y)) {
                return i;
            }
        }
        return -1;
    }
}
