/*
 * Base for list screens without a toolbar. onActivityCreate takes the TTDataListView from the
 * subclass, wraps it in a ListPresenter bound to dataList and registers an ItemBinder for each
 * class from getClassProvider. setDataListAndRefresh and onDataChanged choose the empty or list
 * state before pushing dataList to the presenter. switchUI keeps currentViewType and the
 * visibility of the list, empty and fail views in step. Load-more requests are gated by
 * loadingMore, which completion and refresh-finish reset.
 */
package com.fenrelor.syb.app.toolbar.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.BaseToolbar;
import unnamed.ItemBinder;
import unnamed.ListPresenter;
import unnamed.ListRefreshListener;
import unnamed.MultiTypeAdapter;
import unnamed.RequestResult;

public abstract class MultiTypeListActivity<T extends BaseToolbar> extends BaseToolbarActivity<T> implements MultiTypeAdapter
        .LoadMoreListener {

    public TTDataListView dataListView;

    public ViewGroup contentView;

    public View emptyView;

    public View failView;

    public ListPresenter presenter;

    /**
     * Bound to the presenter in onActivityCreate. setDataListAndRefresh may replace this
     * reference, and then updateData passes the new list.
     */
    public List<Object> dataList = new ArrayList<>();

    /**
     * Set in onLoadMoreRequested and cleared by notifyRefreshFinish or onRequestCompletedOnUI.
     */
    public boolean loadingMore = false;

    // 0: 空页面, 1: 失败页面, 2: 列表内容
    public int currentViewType = 2;

    public abstract void onListRefresh(List dataList);

    public void onListLoadMore(List dataList) {

    }

    public abstract @NonNull TTDataListView obtainTTDataList(View contentView);

    /**
     * The map's insertion order sets the order in which binders are registered with the presenter.
     */
    public abstract @NonNull LinkedHashMap<Class,ItemBinder> getClassProvider();

    /**
     * 设置是否开启下拉刷新功能
     */
    public void setRefreshEnable(boolean enable) {
        this.dataListView.setRefreshEnable(enable);
    }

    public boolean changeToSectionMode() {
        return false;
    }

    /**
     * 数据加载完成
     */
    public void loadMoreCompleted() {
        presenter.getAdapter().loadMoreComplete();
    }

    /**
     * 所有任务加载完毕
     */
    public void loadMoreEnd(boolean force) {
        presenter.getAdapter().loadMoreEnd(force);
    }

    /**
     * 任务加载失败
     */
    public void loadMoreFail() {
        presenter.getAdapter().loadMoreFail();
    }

    @Override
    public void onRequestCompletedOnUI(RequestResult result, int resultCode) {
        // Every completed request ends both the pull refresh and any pending load-more.
        notifyRefreshFinish();
        loadingMore = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Taken before super.onCreate so it is already set if the base onCreate reaches
        // onActivityCreate, which passes it to obtainTTDataList.
        contentView = findViewById(android.R.id.content);
        super.onCreate(savedInstanceState);
    }

    @Override
    public T createToolBar() {
        // Returning null makes initToolBar return early, so no toolbar view is added unless a
        // subclass overrides this.
        return null;
    }

    @Override
    public void initTitleBar() {

    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        dataListView = obtainTTDataList(contentView);
        presenter = new ListPresenter(dataListView);
        presenter.bindData(dataList, changeToSectionMode());
        presenter.setRefreshListener(new ListRefreshListener(this));
        Map<Class, ItemBinder> classProvider = getClassProvider();
        // A null or empty map leaves the presenter with no binders registered.
        if (classProvider!= null && !classProvider.isEmpty()) {
            for (Map.Entry<Class, ItemBinder> entry : classProvider.entrySet()) {
                presenter.register(entry.getKey(), entry.getValue());
            }
        }
    }

    public void openLoadMore() {
        // Load-more stays off until this is called, because only here does the activity become the
        // adapter's load-more listener.
        presenter.getAdapter().setOnLoadMoreListener(this);
    }

    public void setDataListAndRefresh(List list) {
        // A null list becomes a new empty list, so the empty state is shown.
        this.dataList = list != null ? list : new ArrayList<>();
        checkDataListAndSwitchUi(this.dataList);
        presenter.updateData(this.dataList);
    }

    public void addData(Object data) {
        dataList.add(data);
    }

    public MultiTypeAdapter getAdapter() {
        return presenter.getAdapter();
    }

    public ViewGroup getContentView() {
        return contentView;
    }

    /**
     * Case 2 always shows the list. Cases 0 and 1 change state only if the matching view was set
     * through setEmptyView or setFailView, and then also empty the data. The list view is not
     * hidden in those cases, and unknown values are ignored.
     */
    public void switchUI(int targetViewType) {
        switch (targetViewType) {
            case 2:
                currentViewType = 2;
                showView(dataListView);
                hideView(emptyView);
                hideView(failView);
                break;

            case 0:
                if (showView(emptyView)) {
                    currentViewType = 0;
                    // Empties dataList in place, so a list the caller handed to
                    // setDataListAndRefresh is emptied too.
                    clear();
                    hideView(failView);
                }
                break;

            case 1:
                if (showView(failView)) {
                    currentViewType = 1;
                    clear();
                    hideView(emptyView);
                }
                break;
        }
    }

    private void clear() {
        dataList.clear();
        presenter.updateData(dataList);
    }

    /**
     * Switches only when the state differs. Empty data while in state 1 moves to 0, and non-empty
     * data from state 0 or 1 moves to 2.
     */
    public void checkDataListAndSwitchUi(List dataList) {
        if (dataList == null || dataList.isEmpty()) {
            if (currentViewType != 0) {
                switchUI(0);
            }
        } else {
            if (currentViewType != 2) {
                switchUI(2);
            }
        }
    }


    public void startRefresh() {
        presenter.startRefresh();
    }

    public void notifyRefreshFinish() {
        loadingMore = false;
        presenter.setRefreshFinish();
    }

    private boolean showView(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            return true;
        }
        return false;
    }

    private void hideView(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public void onDataChanged() {
        checkDataListAndSwitchUi(dataList);
        presenter.updateData(dataList);
    }

    public void showFailView() {
        switchUI(1);
    }

    public void setFailView(String failMsg) {

        TextView tv = new TextView(this);
        tv.setGravity(Gravity.CENTER);
        tv.setText(failMsg);
        setFailView(tv);
    }

    public void setEmptyView(String emptyText) {
        setEmptyView(emptyText, false);
    }

    public void setEmptyView(String emptyText, boolean addOnRootView) {
        TextView emptyTextView = new TextView(this);
        emptyTextView.setGravity(Gravity.CENTER);
        emptyTextView.setText(emptyText);
        setEmptyView(emptyTextView, addOnRootView);
    }

    public void setFailView(View failView) {
        setFailView(failView, generateDefaultParams());
    }

    public void setEmptyView(View emptyView, boolean addOnRootView) {
        setEmptyView(emptyView, generateDefaultParams(), addOnRootView);
    }

    public void setFailView(View failView, FrameLayout.LayoutParams params) {
        this.failView = failView;
        // The fail view always goes on the root content view and stays hidden until showFailView.
        this.contentView.addView(this.failView, params);
        hideView(this.failView);
    }

    /**
     * The empty view goes either on the root content view or inside the list view; the list-view
     * choice needs onActivityCreate to have set dataListView.
     */
    public void setEmptyView(View emptyView, FrameLayout.LayoutParams params, boolean addOnRootView) {
        this.emptyView = emptyView;
        if (addOnRootView) {
            this.contentView.addView(this.emptyView, params);
        } else {
            this.dataListView.addView(this.emptyView, params);
        }
        hideView(this.emptyView);
    }

    private FrameLayout.LayoutParams generateDefaultParams() {
        // Fills its parent with centred content, suited to FrameLayout parents such as
        // android.R.id.content.
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        return params;
    }

    public TTDataListView getDataListView() {
        return dataListView;
    }

    @Override
    public final void onLoadMoreRequested() {
        // A second request while one is pending is answered at once with loadMoreCompleted instead
        // of calling onListLoadMore again.
        if (!loadingMore) {
            loadingMore = true;
            onListLoadMore(dataList);
        } else {
            loadMoreCompleted();
        }
    }

    public ListPresenter getPresenter() {
        return presenter;
    }

    @NonNull
    public List<Object> getDataList() {
        return dataList;
    }

    public int getCurrentViewType() {
        return currentViewType;
    }
}
