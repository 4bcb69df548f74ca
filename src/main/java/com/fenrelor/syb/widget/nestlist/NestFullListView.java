/*
 * Lays out every item of a SimpleRecyclerAdapter as a direct child of a vertical LinearLayout, so
 * all rows are measured and drawn at once and none are recycled. setAdapter rebuilds the rows from
 * scratch each time it is called.
 */
package com.fenrelor.syb.widget.nestlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import unnamed.RecyclerViewHolder;
import unnamed.SimpleRecyclerAdapter;

/** A list that shows all its rows at once (for use inside a scrolling list). */
public class NestFullListView extends LinearLayout {
    public NestFullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public <T> void setAdapter(SimpleRecyclerAdapter<T> adapter) {
        // Clearing first means that calling setAdapter again replaces the rows instead of
        // appending to them.
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < adapter.items.size(); i++) {
            // Inflating with this layout as parent but with attachToRoot false gives the row its
            // LinearLayout LayoutParams; addView attaches it after binding.
            RecyclerViewHolder holder = new RecyclerViewHolder(inflater.inflate(adapter.layoutId, this, false));
            adapter.bindItem(i, adapter.items.get(i), holder);
            addView(holder.itemView);
        }
    }
}
