/*
 * Builds a StateListDrawable of rounded GradientDrawables from three stored colours and installs
 * it as the view's background. Every setter stores its colour and then rebuilds the whole
 * background, so setting several colours in a row rebuilds it several times, and the most recent
 * values win.
 */
package com.fenrelor.syb.widget.roundview;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

/** Paints a rounded background with an outline on its view; another colour while pressed. */
public class RoundViewDelegate {
    private final View view;
    private int backgroundColor, pressColor, strokeColor;

    public RoundViewDelegate(View view) {
        this.view = view;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
        apply();
    }

    public void setBackgroundPressColor(int color) {
        pressColor = color;
        apply();
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        apply();
    }

    private GradientDrawable shape(int color) {
        GradientDrawable shape = new GradientDrawable();
        float density = view.getResources().getDisplayMetrics().density;
        // Corner radius is 6dp and stroke width is 1dp, both converted to pixels with the display
        // density; for example, density 3 gives an 18px radius and a 3px outline.
        shape.setCornerRadius(6 * density);
        shape.setColor(color);
        // The (int) cast truncates, so density 1.5 gives a 1px stroke.
        shape.setStroke((int) density, strokeColor);
        return shape;
    }

    private void apply() {
        StateListDrawable background = new StateListDrawable();
        // A pressColor of 0 means there is no pressed colour, and only the default state is added.
        // The pressed entry must be added before the empty state set, because StateListDrawable
        // uses the first matching entry and the empty set matches every state.
        if (pressColor != 0) background.addState(new int[]{android.R.attr.state_pressed}, shape(pressColor));
        background.addState(new int[0], shape(backgroundColor));
        view.setBackground(background);
    }
}
