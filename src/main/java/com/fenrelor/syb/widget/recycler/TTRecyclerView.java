/*
 * A RecyclerView subclass that adds no behaviour; its two constructors cover creation in code and
 * creation from XML.
 */
package com.fenrelor.syb.widget.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/** The app's RecyclerView. */
public class TTRecyclerView extends RecyclerView {
    public TTRecyclerView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this form.
     */
    public TTRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
