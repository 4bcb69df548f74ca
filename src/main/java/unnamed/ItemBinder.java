/*
 * Base for row binders. A subclass makes the view holder once and binds items into it, possibly
 * after it has been recycled; the attach and detach hooks do nothing by default.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/** Creates and binds the rows of one item type in a MultiTypeAdapter. */
public abstract class ItemBinder<T, VH extends RecyclerView.ViewHolder> {

    public abstract VH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);

    /**
     * Holders are reused, so this must set every view, as HomeCellsBinder does by clearing its
     * row.
     */
    public abstract void onBindViewHolder(@NonNull VH holder, @NonNull T item);

    /** Called when the adapter is attached to a RecyclerView. */
    public void onAttachedToWindow() {
    }

    /** Called when the adapter is detached from its RecyclerView. */
    public void onDetachedFromWindow() {
    }
}
