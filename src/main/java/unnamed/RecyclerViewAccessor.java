/*
 * Wraps a RecyclerView to ask whether it can still scroll up or down.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

/** Tells whether a vertical list stands at its very start or end. */
public class RecyclerViewAccessor {
    public final RecyclerView view;

    public RecyclerViewAccessor(RecyclerView view) {
        this.view = view;
    }

    public boolean isAtStart() {
        // A list that is empty or too short to scroll counts as being at both its start and its
        // end.
        return !view.canScrollVertically(-1);
    }

    public boolean isAtEnd() {
        return !view.canScrollVertically(1);
    }
}
