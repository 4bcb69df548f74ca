/*
 * The list operations a page needs: binding items, registering binders, showing and hiding the
 * refresh spinner and replacing the data, all backed by a MultiTypeAdapter.
 */
package unnamed;

import java.util.List;

/** A list's presenter as the home page uses it (ListPresenter is one). */
public interface ListDataPresenter {
    /** Binds the list to items; emptyView and columns stay unused while the list is one column without an empty view. */
    void setItems(List<Object> items, Object emptyView, boolean sectionMode, int columns);

    /**
     * The handler's onRefresh runs each time the user pulls down to refresh.
     */
    void setRefreshListener(RefreshHandler handler);

    void register(Class<?> itemClass, ItemBinder<?, ?> binder);

    MultiTypeAdapter getAdapter();

    /** Shows the refreshing indicator. */
    void refresh();

    /**
     * Hides the spinner that refresh() showed.
     */
    void setRefreshFinish();

    void setDataList(List<?> items);
}
