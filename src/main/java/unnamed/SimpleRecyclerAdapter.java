/*
 * Holds a layout id and a list for subclasses, whose bindItem fills one holder per position.
 */
package unnamed;

import java.util.List;

/** Rows of one layout over a list, for a NestFullListView: bindItem fills each row. */
public abstract class SimpleRecyclerAdapter<T> {
    public final int layoutId;
    public final List<T> items;

    public SimpleRecyclerAdapter(int layoutId, List<T> items) {
        this.layoutId = layoutId;
        // The caller's list object itself is kept, so its later changes are seen through items.
        this.items = items;
    }

    public abstract void bindItem(int position, T info, RecyclerViewHolder holder);
}
