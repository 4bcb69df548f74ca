/*
 * Base for lazily created game list pages whose data source is left to subclasses. On the first
 * lazy view creation it sets the empty text, starts the refresh indicator and calls requestData; a
 * pull-to-refresh calls requestData again. Subclasses deliver results through updateData, which
 * replaces the whole list. GameInfo rows are rendered by three item providers sharing one click
 * listener.
 */
package com.fenrelor.syb.client.cate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.xiyue.ayzw.R;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.H5ItemProviderBase;
import unnamed.BtItemProviderBase;
import unnamed.ListItemListener;
import unnamed.SpecialItemProviderBase;
import unnamed.ItemBinder;

/**
 * 分类更多
 */
public abstract class CateMoreLabelBaseFragment extends SimpleMultiTypeListFragment {

    @Override
    public void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);

        setEmptyView("暂无数据");

        initCache();

        // The refresh indicator is started before the request, so it shows while the first load
        // runs.
        startRefresh();
        requestData();

        initEvent();
    }
    @NonNull
    @Override
    public LinkedHashMap<Class<?>, ItemBinder<?, ?>> getClassProvider() {
        // Registration is done on the adapter itself, with three providers for the one GameInfo
        // type, each tagged with the subclass's getFromWhere value.
        getAdapter()
                .register(GameInfo.class)
                .bindProviders(
                        new BtItemProviderBase(getActivity(), getFromWhere()),
                        new H5ItemProviderBase(getActivity(), getFromWhere()),
                        new SpecialItemProviderBase(getActivity(), getFromWhere())
                )
                .setListener(new ListItemListener(this));
        return null;
    }

    public abstract String getFromWhere();

    @NonNull
    @Override
    public TTDataListView obtainTTDataList(View parent) {
        return (TTDataListView)parent.findViewById(R.id.recycler_view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initCache() {

    }

    private void initEvent() {

    }

    @Override
    public int getLayoutResId() {
        return com.fenrelor.syb.R.layout.view_full_list;
    }

    public abstract void requestData();

    public void updateData(List<GameInfo> data) {
        // Replaces the list contents rather than appending, so each response shows only its own
        // items.
        setDataListAndRefresh(data);
    }

    @Override
    public boolean needLazyLoad() {
        return true;
    }

    @Override
    public void onListRefresh(List list) {
        // The list argument is ignored; a refresh simply reloads through the subclass.
        requestData();
    }
}
