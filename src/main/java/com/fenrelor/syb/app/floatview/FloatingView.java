/*
 * Wraps common_float_view in a FrameLayout and keeps its float_layout child as an
 * AppFloatingGroup. Both at creation and on each refreshFloatingGroup call, that child's guest
 * visibility check runs again.
 */
package com.fenrelor.syb.app.floatview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.fenrelor.syb.R;

import unnamed.Refreshable;

public final class FloatingView extends FrameLayout implements Refreshable {
    public AppFloatingGroup floatingGroup;


    public FloatingView(Context context) {
        super(context);
        initFloatingView();
    }

    @Override
    public void refreshFloatingGroup() {
        if (this.floatingGroup != null) {
            this.floatingGroup.showIfAllowed();
        }
    }

    public final void initFloatingView() {
        // Inflated without a parent, so the XML root's layout params are dropped and addView below
        // gives the view FrameLayout defaults.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_float_view, null);
        // The group stays null if the layout has no float_layout view; every use of the field
        // checks for null.
        this.floatingGroup = view != null ? view.findViewById(R.id.float_layout) : null;

        if (this.floatingGroup != null) {
            this.floatingGroup.showIfAllowed();
        }
        addView(view);
    }
}
