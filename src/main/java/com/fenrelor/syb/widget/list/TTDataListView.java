/*
 * Builds its own child tree in code: a SwipeRefreshLayout filling the frame, holding a
 * TTRecyclerView with a vertical LinearLayoutManager. The public methods forward refresh state and
 * the listener to the refresh layout, and expose the recycler view for adapters.
 */
package com.fenrelor.syb.widget.list;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.fenrelor.syb.widget.recycler.TTRecyclerView;

/**
 * A vertical list under pull-to-refresh. It is a FrameLayout, so an empty view added to it lies
 * over the list.
 */
public class TTDataListView extends FrameLayout implements unnamed.DataListView {
    private final SwipeRefreshLayout refreshLayout;
    private final TTRecyclerView recyclerView;

    public TTDataListView(Context context) {
        // Lets code create it without XML attributes.
        this(context, null);
    }

    public TTDataListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new TTRecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        refreshLayout.addView(recyclerView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(refreshLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public TTRecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setRefreshEnable(boolean enable) {
        // Disabling the layout turns off the pull gesture.
        refreshLayout.setEnabled(enable);
    }

    public void setRefreshing(boolean refreshing) {
        // Sets the spinner from code; SwipeRefreshLayout calls the refresh listener only for a
        // user's pull, not for this.
        refreshLayout.setRefreshing(refreshing);
    }

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        refreshLayout.setOnRefreshListener(listener);
    }

    /** Pads the list inside its scroll area, so the padding scrolls with the items. */
    public void setListPadding(int left, int top, int right, int bottom) {
        recyclerView.setPadding(left, top, right, bottom);
        // Children still draw into the padding area instead of being clipped at it.
        recyclerView.setClipToPadding(false);
    }
}
