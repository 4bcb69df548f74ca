/*
 * Forwards every scroll position change to one optional listener after ScrollView's own handling;
 * setOnScrollListener replaces it, and null removes it.
 */
package com.fenrelor.syb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** A ScrollView that reports each scroll to a listener. */
public class ObservableScrollView extends ScrollView {
    public interface OnScrollListener {
        void onScrollChanged(ObservableScrollView view, int x, int y, int oldX, int oldY);
    }

    private OnScrollListener onScrollListener;

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        // Passes the view itself so one listener can watch several scroll views.
        if (onScrollListener != null) onScrollListener.onScrollChanged(this, x, y, oldX, oldY);
    }
}
