/*
 * A TextView that owns a RoundViewDelegate bound to itself. Colours set through getDelegate()
 * replace the background immediately; the constructor reads no attributes of its own.
 */
package com.fenrelor.syb.widget.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView whose rounded background RoundViewDelegate draws. */
public class RoundTextView extends TextView {
    /**
     * Built after TextView's constructor returns, with this view as the delegate's target.
     */
    private final RoundViewDelegate delegate = new RoundViewDelegate(this);

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }
}
