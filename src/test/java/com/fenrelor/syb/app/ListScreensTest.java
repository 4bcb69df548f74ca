/*
 * Drives MultiTypeListActivity through WordList. A binder map turns item classes into rows, and a
 * load-more footer row follows the items. A failed page offers a retry that calls onListLoadMore
 * again, a pull runs onListRefresh once while its request is open, and null data shows the empty
 * view. WordList counts both callbacks, and rows lays the RecyclerView out at a fixed size so its
 * children can be read.
 */
package com.fenrelor.syb.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.MultiTypeListActivity;
import com.fenrelor.syb.volley1.request.RequestManager;
import com.fenrelor.syb.widget.list.TTDataListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.ItemBinder;
import unnamed.PrefsUtil;
import unnamed.ServiceLocator;
import unnamed.TextToolbar;
import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ListScreensTest {

    /**
     * Draws each String into a bare TextView, prefixed with the text given at construction, so
     * each row shows which binder drew it.
     */
    static class WordBinder extends ItemBinder<String, RecyclerView.ViewHolder> {
        final String prefix;

        WordBinder(String prefix) {
            this.prefix = prefix;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull String item) {
            ((TextView) holder.itemView).setText(prefix + item);
        }
    }

    public static class WordList extends MultiTypeListActivity<TextToolbar> {
        /**
         * How many times the base class has called onListRefresh and onListLoadMore; the test
         * reads these directly.
         */
        int refreshes, loads;

        @Override
        public int getLayoutId() {
            return R.layout.view_full_list;
        }

        @NonNull
        @Override
        public TTDataListView obtainTTDataList(View contentView) {
            return contentView.findViewById(R.id.recycler_view);
        }

        @NonNull
        @Override
        public LinkedHashMap<Class, ItemBinder> getClassProvider() {
            LinkedHashMap<Class, ItemBinder> binders = new LinkedHashMap<>();
            binders.put(String.class, new WordBinder("词:"));
            return binders;
        }

        @Override
        public void onListRefresh(List dataList) {
            refreshes++;
        }

        @Override
        public void onListLoadMore(List dataList) {
            loads++;
        }
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        PrefsUtil.init(app);
        RequestManager.getInstance(app);
        ServiceLocator.get(UserManager.class).setAuthInfo(null);
    }

    /**
     * Measuring and laying out at 720x1280 px with EXACTLY specs makes the RecyclerView attach
     * children without a real window. Only rows that fit are read, and every child, the footer
     * included, is cast to TextView.
     */
    private static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return rows;
    }

    @Test
    public void listShowsItemsThroughBindersRefreshesAndLoadsMore() throws Exception {
        WordList screen = Robolectric.buildActivity(WordList.class).setup().get();
        // Two items followed by openLoadMore give three rows: the two bound items and then the
        // footer.
        screen.setDataListAndRefresh(new ArrayList<>(Arrays.asList("甲", "乙")));
        screen.openLoadMore();
        RecyclerView list = screen.getDataListView().getRecyclerView();
        assertEquals(Arrays.asList("词:甲", "词:乙", "加载中..."), rows(list));
        // Idling runs the load-more that the visible footer started, so onListLoadMore has now run
        // once.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, screen.loads);

        // the page failed: the footer offers a retry, which asks again
        screen.notifyRefreshFinish();
        // notifyRefreshFinish closes the open request first; loadMoreFail then turns the footer at
        // index 2 into its retry state.
        screen.loadMoreFail();
        assertEquals("加载失败，点击重试", rows(list).get(2));
        // Clicking the footer retries at once: loads reaches 2 without any looper idle.
        list.getChildAt(2).performClick();
        assertEquals(2, screen.loads);
        // With false, the footer stays as row 2 and shows its end-of-list text.
        screen.loadMoreEnd(false);
        assertEquals("没有更多了", rows(list).get(2));

        // a pull runs onListRefresh once until the request completes
        SwipeRefreshLayout pull = (SwipeRefreshLayout) list.getParent();
        // SwipeRefreshLayout keeps its listener in the private mListener field. Reading it lets
        // the test fire onRefresh as a pull would, without a touch gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // This closes the load-more request so the pull can run. The second onRefresh arrives
        // while the first refresh is still open and does nothing, so refreshes stays at 1.
        screen.notifyRefreshFinish();
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        assertEquals(1, screen.refreshes);

        // no list at all shows the empty view
        View empty = new View(screen);
        // A plain View serves as the empty view, since only its visibility is checked.
        screen.setEmptyView(empty, false);
        // Null data, rather than an empty list, is what makes the empty view given just before
        // visible.
        screen.setDataListAndRefresh(null);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
