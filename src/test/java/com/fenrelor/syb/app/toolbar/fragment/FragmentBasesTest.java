/*
 * Exercises SimpleMultiTypeListFragment through WordPage inside a bare AppCompatActivity. The page
 * loads lazily the first time it becomes visible and shows a text empty view when given no list.
 * It draws String items through a binder, followed by a load-more footer, and receives request
 * results by tag until it is removed. WordPage counts lazy loads and load-more calls and records
 * success tags. setUp adds the page while it is hidden, so each test controls when it is shown.
 */
package com.fenrelor.syb.app.toolbar.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.http.IRequestResultEvent;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.list.TTDataListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.ApiResponse;
import unnamed.ItemBinder;
import unnamed.PathRequest;
import unnamed.PrefsUtil;
import unnamed.TextToolbar;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FragmentBasesTest {

    /**
     * Draws each String into a bare TextView with a fixed prefix, so rows can be matched by their
     * text.
     */
    static class WordBinder extends ItemBinder<String, RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull String item) {
            ((TextView) holder.itemView).setText("词:" + item);
        }
    }

    /**
     * Counters and tags that the test reads; onListRefresh is left empty because no pull is made
     * here.
     */
    public static class WordPage extends SimpleMultiTypeListFragment<TextToolbar> {
        int lazyLoads, loads;
        final List<Integer> successTags = new ArrayList<>();

        @Override
        public int getLayoutResId() {
            return R.layout.view_full_list;
        }

        @Override
        public LinkedHashMap<Class<?>, ItemBinder<?, ?>> getClassProvider() {
            LinkedHashMap<Class<?>, ItemBinder<?, ?>> binders = new LinkedHashMap<>();
            binders.put(String.class, new WordBinder());
            return binders;
        }

        @Override
        public TTDataListView obtainTTDataList(View root) {
            return root.findViewById(R.id.recycler_view);
        }

        @Override
        public void onListRefresh(List dataList) {
        }

        @Override
        public void onListLoadMore(List dataList) {
            loads++;
        }

        /**
         * Returning true defers onCreateViewLazy until the page becomes visible to the user.
         */
        @Override
        public boolean needLazyLoad() {
            return true;
        }

        /**
         * Sets a text empty view, then passes null data so that view shows; lazyLoads reveals
         * whether this ran more than once.
         */
        @Override
        public void onCreateViewLazy(Bundle savedInstanceState) {
            lazyLoads++;
            setEmptyView("暂无数据");
            setDataListAndRefresh(null);
        }

        @Override
        public void onRequestSuccessOnUI(ApiResponse apiResponse, int requestTag) {
            successTags.add(requestTag);
        }
    }

    private WordPage page;

    @Before
    public void setUp() {
        PrefsUtil.init(RuntimeEnvironment.getApplication());
        // setup() brings the host to resumed, so the page added below goes straight through its
        // lifecycle.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        page = new WordPage();
        // The hint is false before the page is added, so adding it does not start the lazy load.
        page.setUserVisibleHint(false);
        // commitNow attaches the page synchronously into the content frame, so its view exists
        // before the test starts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    }

    /**
     * Laying out at 720x1280 px with EXACTLY specs attaches the child views without a window.
     * Every child, the footer included, is cast to TextView.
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
    public void lazyListPageLoadsWhenShownDrawsItsItemsAndLoadsMore() {
        assertEquals(0, page.lazyLoads);
        // Setting the hint to true twice checks that the lazy load runs only on the first change.
        page.setUserVisibleHint(true);
        page.setUserVisibleHint(true);
        assertEquals(1, page.lazyLoads);
        // The empty view is the data list view's second child, after the list itself.
        TextView empty = (TextView) page.getDataListView().getChildAt(1);
        assertEquals("暂无数据", empty.getText().toString());
        assertEquals(View.VISIBLE, empty.getVisibility());

        // Two items hide the empty view, and with openLoadMore they give two item rows plus the
        // footer.
        page.setDataListAndRefresh(new ArrayList<>(Arrays.asList("甲", "乙")));
        page.openLoadMore();
        assertEquals(View.GONE, empty.getVisibility());
        RecyclerView list = page.getDataListView().getRecyclerView();
        assertEquals(Arrays.asList("词:甲", "词:乙", "加载中..."), rows(list));
        // Idling runs the load-more started by the visible footer, once.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, page.loads);

        // while that page loads, another request is answered at once; a failed page offers a retry
        page.onLoadMoreRequested();
        assertEquals(1, page.loads);
        // The open request is closed first, so loadMoreFail can turn the footer into its retry
        // state.
        page.notifyRefreshFinish();
        page.loadMoreFail();
        assertEquals("加载失败，点击重试", rows(list).get(2));
        // Clicking the footer retries at once, bringing loads to 2 without an idle.
        list.getChildAt(2).performClick();
        assertEquals(2, page.loads);
        // With false, the footer stays as row 2 and shows its end-of-list text.
        page.loadMoreEnd(false);
        assertEquals("没有更多了", rows(list).get(2));
    }

    @Test
    public void requestResultsReachThePageByTagUntilItIsDestroyed() {
        PathRequest request = new PathRequest(1201, "/x", String.class, null);
        // The page registered with EventCenter when it was created, so this broadcast reaches
        // onRequestSuccessOnUI synchronously with tag 1201.
        EventCenter.notifyClients(IRequestResultEvent.class, "onRequestSuccess", new ApiResponse(request, "ok"));
        assertEquals(Arrays.asList(1201), page.successTags);
        // The page still has its view at this point, so it is alive before the removal below.
        assertTrue(page.requireView() instanceof ViewGroup);

        // Removing the page with commitNow destroys it and unregisters it at once, so the next
        // broadcast is not recorded.
        page.getFragmentManager().beginTransaction().remove(page).commitNow();
        EventCenter.notifyClients(IRequestResultEvent.class, "onRequestSuccess", new ApiResponse(request, "ok"));
        assertEquals(1, page.successTags.size());
    }
}
