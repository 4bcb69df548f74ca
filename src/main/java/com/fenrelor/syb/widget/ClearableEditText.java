/*
 * Keeps the end compound drawable in step with focus and text: updateClearIcon runs on every text
 * and focus change and sets the icon or null there, and onTouchEvent treats a release over that
 * drawable's column as a clear.
 */
package com.fenrelor.syb.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/** An EditText that shows a clear button at its end while it has focus and text; a tap on the button empties it. */
public class ClearableEditText extends EditText {
    private final Drawable clearIcon;

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearIcon = context.getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        int size = (int) getTextSize();
        // Square at the text size in pixels; setCompoundDrawables shows a drawable only with
        // bounds already set.
        clearIcon.setBounds(0, 0, size, size);
        updateClearIcon();
    }

    private void updateClearIcon() {
        if (clearIcon == null) return; // called by TextView's constructor, before the icon exists
        Drawable[] d = getCompoundDrawables();
        // The start, top and bottom drawables are kept; only the end slot changes.
        setCompoundDrawables(d[0], d[1], isFocused() && length() > 0 ? clearIcon : null, d[3]);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With width 500, right padding 20 and a 40px icon, a release at x 440 or more clears;
        // other events go to EditText as usual.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearIcon.getBounds().width()) {
            // setText triggers onTextChanged, which hides the icon now that the text is empty.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
