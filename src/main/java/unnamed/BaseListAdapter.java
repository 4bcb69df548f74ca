/*
 * Holds the list and reports its size as the item count. It wraps each row view from
 * createItemView in a plain holder, and on bind fills the row through bindItemView and attaches a
 * click handler.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** A RecyclerView adapter over one list of items, with an item-click listener; subclasses make and fill the rows. */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(int position, Object item);
    }

    public final Context context;
    public List<T> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<T> data) {
        // The caller's list becomes the adapter's data itself, not a copy; the full refresh then
        // redraws every row.
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    protected abstract View createItemView(ViewGroup parent);

    protected abstract void bindItemView(View view, T item);

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An empty subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(createItemView(parent)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        T item = data.get(position);
        bindItemView(holder.itemView, item);
        // The position and item are captured at bind time, but the listener is read at click time.
        // So the listener may be set after rows are bound, and when it is null, clicks are
        // ignored.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(position, item);
        });
    }
}
