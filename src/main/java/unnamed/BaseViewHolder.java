/*
 * Looks each id up once in the row and caches the view in a SparseArray, so later calls with the
 * same id skip findViewById. The setters are thin wrappers over that lookup.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/** A row holder that finds its views by id once and sets them by id. */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public View getItemView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null) {
            // The row's own id returns the row itself. A missing id caches null, so it is searched
            // for again on the next call.
            view = id == itemView.getId() ? itemView : itemView.findViewById(id);
            views.put(id, view);
        }
        // The cast is unchecked: a wrong target type fails with a ClassCastException where the
        // caller assigns the result.
        return (T) view;
    }

    /**
     * The id must name a TextView or a subclass of it, or the cast throws.
     */
    public void setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
    }

    public void setTextColor(int id, int color) {
        ((TextView) getView(id)).setTextColor(color);
    }

    public void setVisible(int id, boolean visible) {
        // GONE, not INVISIBLE, so a hidden view gives up its space.
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setSelected(int id, boolean selected) {
        getView(id).setSelected(selected);
    }

    public void setTag(int id, int key, Object tag) {
        getView(id).setTag(key, tag);
    }

    public void setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
    }
}
