package unnamed;

import com.fenrelor.syb.widget.recycler.TTRecyclerView;

/** A list view as the home page uses it (TTDataListView is one). */
public interface DataListView {
    void setListPadding(int left, int top, int right, int bottom);

    TTRecyclerView getRecyclerView();

    void scrollTo(int x, int y);
}
