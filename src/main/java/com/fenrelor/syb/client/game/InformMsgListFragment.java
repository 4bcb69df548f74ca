/*
 * Lists notification messages, showing a cached copy from preferences first and then loading pages
 * from CommentService. A refresh requests from ID 0, and load-more requests start at the last
 * shown item's message ID; InformMsgRefreshCallback and InformMsgLoadMoreCallback receive the
 * results. visibleToUpdate sends a request each time the list becomes visible.
 */
package com.fenrelor.syb.client.game;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.FocusMsgInfo;
import com.fenrelor.syb.model.InformMsgInfo;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.xiyue.ayzw.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.InformMsgItemBinder;
import unnamed.CommentService;
import unnamed.ServiceLocator;
import unnamed.InformMsgTypeToken;
import unnamed.InformMsgRefreshCallback;
import unnamed.InformMsgLoadMoreCallback;
import unnamed.ItemBinder;
import unnamed.PrefsUtil;
import unnamed.Analytics;

/**
 * @desc 通知消息列表
 */
public class InformMsgListFragment extends SimpleMultiTypeListFragment {

    /**
     * Set when cached messages have been shown, so that visibleToUpdate skips startRefresh.
     */
    public boolean loadedFromCache;

    @Override
    public int getLayoutResId() {
        return com.fenrelor.syb.R.layout.view_full_list;
    }

    @NonNull
    @Override
    public LinkedHashMap<Class<?>, ItemBinder<?, ?>> getClassProvider() {
        LinkedHashMap<Class<?>, ItemBinder<?, ?>> registry = new LinkedHashMap<>();
        registry.put(InformMsgInfo.class, new InformMsgItemBinder(getActivity()));
        return registry;
    }

    @Override
    public TTDataListView obtainTTDataList(@NonNull View parentView) {
        return parentView.findViewById(R.id.recycler_view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setEmptyView("暂无通知");
        openLoadMore();
        // InformMsgTypeToken supplies the generic list type needed to deserialize the cached entry
        // under inform_msg_list; a null or empty result leaves the list empty and loadedFromCache
        // false.
        Type listType = new InformMsgTypeToken(this).getType();
        ArrayList result = PrefsUtil.getObject("inform_msg_list", listType);
        if (result != null && !result.isEmpty()){
            loadedFromCache = true;
            getDataList().addAll(result);
            onDataChanged();
        }
    }

    @Override
    public void onListRefresh(List resultList) {
        requestData();
    }

    public void requestData() {
        ServiceLocator.getService(CommentService.class).requestInformMsgList(0, new InformMsgRefreshCallback(this, this));
    }

    @Override
    public void onListLoadMore(List resultList) {
        loadMoreData();
    }

    @Override
    public void visibleToUpdate() {
        super.visibleToUpdate();
        // Without cached data, the refresh state is shown first; the request itself is sent on
        // every call, cached or not.
        if(!loadedFromCache && getDataListView() != null){
            startRefresh();
        }
        requestData();
    }

    private void loadMoreData() {
        List dataList = getDataList();
        // An empty list has no last ID to page from, so nothing is requested.
        if (dataList == null || dataList.size() == 0) {
            return;
        }

        FocusMsgInfo lastMsg = (FocusMsgInfo) dataList.get(dataList.size() - 1);
        // The last item's message ID is the paging cursor: if the last shown message has ID 120,
        // the next page is requested starting from 120.
        int startId = lastMsg.getMessageID();
        ServiceLocator.getService(CommentService.class).requestInformMsgList(startId, new InformMsgLoadMoreCallback(this, this));
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.onPageStart(getContext(),myTag);
    }

    @Override
    public void onPause() {
        super.onPause();
        Analytics.onPageEnd(getContext(),myTag);
    }
}
