/*
 * Builds a multi-type list page. onCreateView inflates the subclass layout and, when createToolBar
 * returns a bar, stacks the bar above it in a vertical LinearLayout. onViewCreated then obtains
 * the TTDataListView, wraps it in a ListPresenter bound to dataList and registers the subclass's
 * item binders. Refresh and load-more share one loadingMore flag, so only one runs at a time; it
 * is cleared in notifyRefreshFinish, which runs whenever any request completes. Visibility arrives
 * from either onActivityCreated or setUserVisibleHint and goes through onVisible, which runs the
 * lazy load once per view.
 */
package com.fenrelor.syb.app.toolbar.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.BaseToolbar;
import unnamed.ItemBinder;
import unnamed.ListPresenter;
import unnamed.MultiTypeAdapter;
import unnamed.RequestResult;

/**
 * The fragment twin of MultiTypeListActivity: a list page that switches between content and an empty
 * view, with pull-to-refresh, load-more and an optional title bar on top. The list is built in
 * onViewCreated. A lazy page (needLazyLoad) runs onCreateViewLazy the first time it is visible.
 */
public abstract class SimpleMultiTypeListFragment<T extends BaseToolbar> extends BaseFragment implements MultiTypeAdapter.LoadMoreListener {
    /**
     * Only these two states are used; comparing currentViewType with EMPTY decides whether the
     * empty view should be visible.
     */
    private static final int EMPTY = 0, CONTENT = 2;

    private T toolbar;
    private ViewGroup contentView;
    private TTDataListView dataListView;
    private View emptyView;
    private ListPresenter presenter;
    /**
     * The same list object goes to the presenter and to the refresh and load-more callbacks, so a
     * subclass may append to it and then call onDataChanged; setDataListAndRefresh swaps in a new
     * object instead.
     */
    private List<Object> dataList = new ArrayList<>();
    /**
     * Set when a refresh or load-more starts and cleared only in notifyRefreshFinish; while it is
     * true, further pulls are ignored and load-more requests complete at once.
     */
    private boolean loadingMore;
    /**
     * Starts as CONTENT, so an empty list does not show the empty view until onDataChanged runs
     * once.
     */
    private int currentViewType = CONTENT;
    private boolean shownOnce;
    /**
     * Kept from onViewCreated because the lazy load may run later from setUserVisibleHint, which
     * has no saved state to pass.
     */
    private Bundle savedState;

    public abstract int getLayoutResId();

    public abstract LinkedHashMap<Class<?>, ItemBinder<?, ?>> getClassProvider();

    public abstract TTDataListView obtainTTDataList(View root);

    public abstract void onListRefresh(List dataList);

    public void onListLoadMore(List dataList) {
    }

    /** The title bar, or null for none. */
    public T createToolBar(FragmentActivity activity) {
        return null;
    }

    public void configTitleBar(T toolbar) {
    }

    /** The bar's nav icon goes back. */
    public void onClickNavBack() {
        getActivity().onBackPressed();
    }

    /** Dark status bar icons for a light page. */
    public boolean willColoredBlackStatusBar() {
        return false;
    }

    public boolean changeToSectionMode() {
        return false;
    }

    public boolean needLazyLoad() {
        return false;
    }

    public void onCreateViewLazy(Bundle savedInstanceState) {
    }

    public void onVisibleNotFirst() {
    }

    /** Called every time the page becomes visible. */
    public void visibleToUpdate() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = (ViewGroup) inflater.inflate(getLayoutResId(), container, false);
        toolbar = createToolBar(getActivity());
        if (toolbar == null) {
            return contentView;
        }
        LinearLayout wrapper = new LinearLayout(getActivity());
        wrapper.setOrientation(LinearLayout.VERTICAL);
        wrapper.addView(toolbar.getToolbarView(), toolbar.getToolbarLayoutParams());
        // Height 0 with weight 1 makes the content fill whatever height the bar leaves.
        wrapper.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return wrapper;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        savedState = savedInstanceState;
        if (toolbar != null) {
            toolbar.setNavIconOnClickListener(v -> onClickNavBack());
            configTitleBar(toolbar);
        }
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23 on; it is OR-ed into the current
        // flags so the window's other flags are kept.
        if (willColoredBlackStatusBar() && Build.VERSION.SDK_INT >= 23) {
            View decor = getActivity().getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        dataListView = obtainTTDataList(view);
        presenter = new ListPresenter(dataListView);
        presenter.bindData(dataList, changeToSectionMode());
        presenter.setRefreshListener(() -> {
            // Further pulls are ignored until the request completes (onRequestCompletedOnUI).
            if (!loadingMore) {
                loadingMore = true;
                onListRefresh(dataList);
            }
        });
        // Binders are registered in the map's insertion order; a null map leaves the presenter
        // with none.
        Map<Class<?>, ItemBinder<?, ?>> classProvider = getClassProvider();
        if (classProvider != null) {
            for (Map.Entry<Class<?>, ItemBinder<?, ?>> entry : classProvider.entrySet()) {
                presenter.register(entry.getKey(), entry.getValue());
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers a page that is already visible when its activity is ready; the hint defaults to
        // true, so a page outside a pager takes this path.
        if (getUserVisibleHint()) {
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before the view exists is skipped here and picked up by
        // onActivityCreated, so the first show runs onVisible once.
        if (isVisibleToUser && getView() != null) {
            onVisible();
        }
    }

    private void onVisible() {
        // Example: the first show with needLazyLoad true runs onCreateViewLazy and then
        // visibleToUpdate; every later show runs onVisibleNotFirst and then visibleToUpdate.
        if (!shownOnce) {
            shownOnce = true;
            if (needLazyLoad()) {
                onCreateViewLazy(savedState);
            }
        } else {
            onVisibleNotFirst();
        }
        visibleToUpdate();
    }

    @Override
    public void onDestroyView() {
        // A new view gets a new list, so a lazy page loads again when it is next shown.
        shownOnce = false;
        super.onDestroyView();
    }

    @Override
    public void onRequestCompletedOnUI(RequestResult result, int requestTag) {
        // Any completed request ends the refresh, whatever its tag; an override that skips super
        // leaves loadingMore set and blocks every later pull and load-more.
        notifyRefreshFinish();
    }

    public void setRefreshEnable(boolean enable) {
        dataListView.setRefreshEnable(enable);
    }

    public void startRefresh() {
        presenter.startRefresh();
    }

    public void notifyRefreshFinish() {
        loadingMore = false;
        presenter.setRefreshFinish();
    }

    public void openLoadMore() {
        // Load-more stays off until this registers the fragment as the adapter's listener.
        presenter.getAdapter().setOnLoadMoreListener(this);
    }

    /**
     * Does not clear loadingMore; the next load-more runs only after a request completes or
     * notifyRefreshFinish is called.
     */
    public void loadMoreCompleted() {
        presenter.getAdapter().loadMoreComplete();
    }

    public void loadMoreEnd(boolean gone) {
        presenter.getAdapter().loadMoreEnd(gone);
    }

    public void loadMoreFail() {
        presenter.getAdapter().loadMoreFail();
    }

    @Override
    public final void onLoadMoreRequested() {
        // While a load runs, another request completes at once without calling onListLoadMore.
        if (!loadingMore) {
            loadingMore = true;
            onListLoadMore(dataList);
        } else {
            loadMoreCompleted();
        }
    }

    /** Replaces the list; null or empty shows the empty view. */
    public void setDataListAndRefresh(List list) {
        // A null list becomes a new empty list, so dataList is never null and the empty view
        // shows.
        dataList = list != null ? list : new ArrayList<>();
        onDataChanged();
    }

    @NonNull
    public List<Object> getDataList() {
        return dataList;
    }

    public void onDataChanged() {
        boolean empty = dataList.isEmpty();
        // Visibility changes only when emptiness flips: empty followed by empty changes nothing,
        // while empty followed by three items hides the view. The presenter gets the list in both
        // cases.
        if (empty != (currentViewType == EMPTY)) {
            currentViewType = empty ? EMPTY : CONTENT;
            if (emptyView != null) {
                emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
            }
        }
        presenter.updateData(dataList);
    }

    public MultiTypeAdapter getAdapter() {
        return presenter.getAdapter();
    }

    public TTDataListView getDataListView() {
        return dataListView;
    }

    public void setEmptyView(String emptyText) {
        setEmptyView(emptyText, false);
    }

    public void setEmptyView(String emptyText, boolean addOnRootView) {
        TextView textView = new TextView(getActivity());
        textView.setGravity(Gravity.CENTER);
        textView.setText(emptyText);
        setEmptyView(textView, addOnRootView);
    }

    /** The empty view lies over the list, or over the whole page when addOnRootView is true; it shows while the list is empty. */
    public void setEmptyView(View emptyView, boolean addOnRootView) {
        this.emptyView = emptyView;
        (addOnRootView ? contentView : dataListView).addView(emptyView, generateDefaultParams());
        // Matches the current state at once, so an empty view set after data has arrived starts
        // hidden.
        emptyView.setVisibility(currentViewType == EMPTY ? View.VISIBLE : View.GONE);
    }

    public FrameLayout.LayoutParams generateDefaultParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The view fills its parent and is centred in it.
        params.gravity = Gravity.CENTER;
        return params;
    }
}
