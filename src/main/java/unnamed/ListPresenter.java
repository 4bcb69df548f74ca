/*
 * Owns one MultiTypeAdapter for its list view. Data calls replace the adapter's whole item list
 * and redraw it, while refresh calls only show or hide the list's spinner and send no request.
 */
package unnamed;

import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.List;

/** Connects a TTDataListView with its MultiTypeAdapter: binders, data, and the pull-to-refresh state. */
public class ListPresenter implements ListDataPresenter {
    private final TTDataListView listView;
    private final MultiTypeAdapter adapter = new MultiTypeAdapter();

    public ListPresenter(TTDataListView listView) {
        this.listView = listView;
        // The adapter is set here, at construction, so binders registered later go into the
        // adapter the list already shows.
        listView.getRecyclerView().setAdapter(adapter);
    }

    /**
     * The cast throws ClassCastException unless the view passed is a TTDataListView.
     */
    public ListPresenter(DataListView listView) {
        this((TTDataListView) listView);
    }

    @Override
    public void setItems(List<Object> items, Object emptyView, boolean sectionMode, int columns) {
        bindData(items, sectionMode);
    }

    @Override
    public void refresh() {
        startRefresh();
    }

    @Override
    public void setDataList(List<?> items) {
        updateData(items);
    }

    public MultiTypeAdapter getAdapter() {
        return adapter;
    }

    /** Every item is drawn at full width, so a section item (one binder drawing a whole group) needs no other layout. */
    public void bindData(List<Object> items, boolean sectionMode) {
        updateData(items);
    }

    public void updateData(List<?> items) {
        adapter.setItems(items);
        // A full redraw, since the new list may differ from the old one in size and order; no diff
        // is computed.
        adapter.notifyDataSetChanged();
    }

    public void register(Class<?> itemClass, ItemBinder<?, ?> binder) {
        // A class may be registered more than once; the adapter takes the first matching entry
        // unless a selector chooses among them.
        adapter.register(itemClass, binder);
    }

    public void setRefreshListener(RefreshHandler handler) {
        // The method reference wraps the handler, so its onRefresh runs on every pull-down.
        listView.setOnRefreshListener(handler::onRefresh);
    }

    /** Shows the refreshing indicator; the caller sends the request itself. */
    public void startRefresh() {
        listView.setRefreshing(true);
    }

    public void setRefreshFinish() {
        // Callers end every request with this, success or failure, or the spinner keeps turning.
        listView.setRefreshing(false);
    }
}
