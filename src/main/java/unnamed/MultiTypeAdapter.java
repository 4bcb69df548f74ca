/*
 * Keeps two parallel lists, item classes and binders, where each binder's index is also its view
 * type. getItemViewType takes the first registration that matches the item, exactly or else by
 * supertype; when a selector is set for that class, it picks the entry whose binder class the
 * selector names. With a load-more listener an extra FOOTER row follows the items; binding it
 * requests the next page once, and the caller reports back through loadMoreComplete, loadMoreFail
 * or loadMoreEnd. Binders are told when the adapter attaches to and detaches from a RecyclerView.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Draws a list of mixed items: each item's class picks its ItemBinder (a selector picks among several
 * binders of one class). With a load-more listener a footer row ends the list; when it comes into
 * view the listener is asked for the next page.
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface LoadMoreListener {
        void onLoadMoreRequested();
    }

    /**
     * Negative, so it never collides with a binder index.
     */
    private static final int FOOTER = -1;
    /**
     * LOADING, FAIL and END index FOOTER_TEXTS; END_GONE has no text and removes the footer row.
     */
    private static final int LOADING = 0, FAIL = 1, END = 2, END_GONE = 3;
    private static final String[] FOOTER_TEXTS = {"加载中...", "加载失败，点击重试", "没有更多了"};

    private List<?> items = Collections.emptyList();
    private final List<Class<?>> classes = new ArrayList<>();
    private final List<ItemBinder> binders = new ArrayList<>();
    /**
     * Keyed by the registered class, so an item matched through a supertype uses that supertype's
     * selector.
     */
    private final Map<Class<?>, ItemBinderSelector> selectors = new HashMap<>();
    private LoadMoreListener loadMoreListener;
    private int loadMoreState = LOADING;
    /**
     * True while a request for the current page is out, so rebinding the footer does not ask
     * again.
     */
    private boolean loadRequested;
    private TextView footer;

    public void setItems(List<?> items) {
        // The list is kept by reference, so later changes to it show only after a notify.
        this.items = items != null ? items : Collections.emptyList();
    }

    public List<?> getItems() {
        return items;
    }

    public void register(Class<?> itemClass, ItemBinder<?, ?> binder) {
        classes.add(itemClass);
        binders.add(binder);
        // A RecyclerView that already took this adapter has run onAttachedToRecyclerView, so a
        // binder registered late is attached here instead.
        if (hasObservers()) binder.onAttachedToWindow(); // registered after the list took this adapter
    }

    /** Starts a one-to-many registration: several binders for one class, chosen per item by a selector. */
    public <T> OneToMany<T> register(Class<T> itemClass) {
        return new OneToMany<>(itemClass);
    }

    public class OneToMany<T> {
        private final Class<T> itemClass;

        OneToMany(Class<T> itemClass) {
            this.itemClass = itemClass;
        }

        @SafeVarargs
        public final OneToMany<T> bindItemBinders(ItemBinder<T, ?>... itemBinders) {
            for (ItemBinder<T, ?> binder : itemBinders) {
                register(itemClass, binder);
            }
            return this;
        }

        public void setTypeSelector(ItemBinderSelector<T> selector) {
            selectors.put(itemClass, selector);
        }

        @SafeVarargs
        public final OneToMany<T> bindProviders(ItemBinder<T, ?>... providers) {
            return bindItemBinders(providers);
        }

        public void setListener(ItemBinderSelector<T> selector) {
            setTypeSelector(selector);
        }
    }

    private boolean hasFooter() {
        // There is no footer on an empty list, so an empty list never asks for a next page.
        return loadMoreListener != null && !items.isEmpty() && loadMoreState != END_GONE;
    }

    @Override
    public int getItemCount() {
        return items.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getItemViewType(int position) {
        if (position == items.size()) {
            return FOOTER;
        }
        Object item = items.get(position);
        int first = classes.indexOf(item.getClass());
        // Runs only without an exact match. The first registered supertype or interface wins, so
        // the order of registration decides between two that match.
        for (int i = 0; first < 0 && i < classes.size(); i++) {
            if (classes.get(i).isAssignableFrom(item.getClass())) {
                first = i;
            }
        }
        if (first < 0) {
            throw new IllegalStateException("No ItemBinder registered for " + item.getClass().getName());
        }
        ItemBinderSelector selector = selectors.get(classes.get(first));
        if (selector == null) {
            return first;
        }
        Class<?> binderClass = selector.getViewHolderClass(item);
        // Searches only entries of the same registered class and compares binder classes with ==,
        // so a subclass of the named binder does not match. With classes [A, B, A], binders [x, y,
        // z] and a selector naming z's class, first is 0, entry 1 is skipped, and 2 is returned.
        for (int i = first; i < classes.size(); i++) {
            if (classes.get(i) == classes.get(first) && binders.get(i).getClass() == binderClass) {
                return i;
            }
        }
        throw new IllegalStateException(binderClass.getName() + " is not bound for " + item.getClass().getName());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == FOOTER) {
            // Each new footer replaces this field, so text updates reach only the newest footer
            // view.
            footer = new TextView(parent.getContext());
            footer.setGravity(Gravity.CENTER);
            footer.setPadding(0, DensityUtil.dip2px(parent.getContext(), 12), 0, DensityUtil.dip2px(parent.getContext(), 12));
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Only a failed load retries on tap.
            footer.setOnClickListener(v -> {
                if (loadMoreState == FAIL) {
                    requestLoadMore();
                }
            });
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        return binders.get(viewType).onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == FOOTER) {
            updateFooter();
            if (loadMoreState == LOADING && !loadRequested) {
                // Posted so the listener runs after the current bind and may change the data.
                // requestLoadMore sets loadRequested, so later binds of the footer do not repeat
                // the request.
                holder.itemView.post(this::requestLoadMore);
            }
            return;
        }
        binders.get(holder.getItemViewType()).onBindViewHolder(holder, items.get(position));
    }

    private void requestLoadMore() {
        loadMoreState = LOADING;
        loadRequested = true;
        updateFooter();
        loadMoreListener.onLoadMoreRequested();
    }

    private void updateFooter() {
        // END_GONE is 3, past the last text, so it writes nothing. A footer that does not exist
        // yet gets its text when it is bound.
        if (footer != null && loadMoreState < FOOTER_TEXTS.length) {
            footer.setText(FOOTER_TEXTS[loadMoreState]);
        }
    }

    public void setOnLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
        loadMoreState = LOADING;
        loadRequested = false;
        // The redraw adds the footer if there are items, and its first bind asks for a page.
        notifyDataSetChanged();
    }

    /** The page arrived: the footer asks again the next time it is bound (after loadMoreEnd(true), it stays gone). */
    public void loadMoreComplete() {
        if (loadMoreState == END_GONE) {
            return;
        }
        loadMoreState = LOADING;
        loadRequested = false;
        updateFooter();
    }

    /** No more pages: the footer says so, or goes away when gone is true. */
    public void loadMoreEnd(boolean gone) {
        loadMoreState = gone ? END_GONE : END;
        updateFooter();
        if (gone) {
            // Only the hidden case changes the row count, by one, so only it needs a full redraw.
            notifyDataSetChanged();
        }
    }

    public void loadMoreFail() {
        loadMoreState = FAIL;
        // Cleared so a tap can retry. A bind does not retry, since the state is no longer LOADING.
        loadRequested = false;
        updateFooter();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        for (ItemBinder binder : binders) {
            binder.onAttachedToWindow();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        for (ItemBinder binder : binders) {
            binder.onDetachedFromWindow();
        }
    }
}
