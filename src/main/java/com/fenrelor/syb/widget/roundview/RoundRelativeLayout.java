/*
 * A RelativeLayout that owns a RoundViewDelegate bound to itself. Callers set colours through
 * getDelegate(), and each setter repaints this layout's background at once.
 */
package com.fenrelor.syb.widget.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RoundRelativeLayout extends RelativeLayout {
    private final RoundViewDelegate delegate = new RoundViewDelegate(this);

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }
}
