/*
 * Adds its own listener type, overloading SwitchCompat's setter, and fires it from performClick
 * after the superclass has toggled, so isChecked already holds the new state.
 */
package com.fenrelor.syb.widget;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

/** An on/off switch whose listener hears only the user's toggles, not setChecked from code. */
public class SwitchButton extends SwitchCompat {
    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    private OnCheckedChangeListener listener;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        // Fires on every click, whether or not the superclass reports it handled.
        if (listener != null) listener.onCheckedChanged(this, isChecked());
        return handled;
    }
}
