/*
 * Builds each list row in code as a bare TextView, padded the same on all sides and as wide as the
 * list, and binding puts the subclass's text(item) into it.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

/** Binds items to a one-line text row; subclasses give the text. */
public abstract class TextRowBinder<T> extends ItemBinder<T, RecyclerView.ViewHolder> {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        TextView text = new TextView(parent.getContext());
        // 12 dp is converted to pixels for this context, so the padding keeps its size across
        // screen densities.
        int padding = DialogUtil.dpToPx(parent.getContext(), 12);
        text.setPadding(padding, padding, padding, padding);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the TextView.
        return new RecyclerView.ViewHolder(text) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull T item) {
        ((TextView) holder.itemView).setText(text(item));
    }

    protected abstract CharSequence text(T item);
}
