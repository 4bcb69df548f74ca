/*
 * A Fresco SimpleDraweeView whose alpha follows its pressed state: 0.6 while pressed and 1
 * otherwise.
 */
package com.fenrelor.syb.widget.peffect;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

/** A picture that dims while pressed. */
public class PressableSimpleDV extends SimpleDraweeView {
    public PressableSimpleDV(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Runs on every change of the pressed state, so release sets the alpha back to 1.
        setAlpha(pressed ? 0.6f : 1f);
    }
}
