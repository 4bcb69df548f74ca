/*
 * Shows the games of all given labels as one flat, non-refreshable list inside a
 * VerticalViewPager. The labels arrive through newInstance arguments, are read in onCreate and are
 * flattened when the view is lazily created. An over-scroll decorator on the RecyclerView reports
 * states and offsets back to this fragment. A drag past the threshold while armed moves the outer
 * pager to the next or previous page, and the armed flag is shared state between the two listener
 * callbacks. setViewPager must be called for the paging to happen.
 */
package com.fenrelor.syb.client.cate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.CateLabelInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.fenrelor.syb.widget.vp.VerticalViewPager;
import com.xiyue.ayzw.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.DialogUtil;
import unnamed.OverScrollSource;
import unnamed.OverScrollStateListener;
import unnamed.OverScrollUpdateListener;
import unnamed.OverScrollDecorator;
import unnamed.OverScrollDecoratorImpl;
import unnamed.RecyclerViewAccessor;
import unnamed.BtItemProviderBase;
import unnamed.AppInitializer;
import unnamed.ItemBinder;
import unnamed.TopScrollable;

public class CateRightFragment extends SimpleMultiTypeListFragment implements OverScrollStateListener, OverScrollUpdateListener, TopScrollable {
    /**
     * Set from the arguments in onCreate; getGameInfoList iterates it, so it must be non-null by
     * then.
     */
    public ArrayList<CateLabelInfo> labelInfos;
    public VerticalViewPager viewPager;
    /**
     * True only while the decorator reports state 3, and cleared after one page switch so a single
     * drag changes at most one page.
     */
    public boolean overScrollArmed;
    /**
     * Over-scroll distance that must be passed before paging, taken from 35 through
     * DialogUtil.dpToPx with the application context.
     */
    public int overScrollThreshold;

    public CateRightFragment() {
        overScrollThreshold = DialogUtil.dpToPx(AppInitializer.getAppContext().get(), 35.0F);
    }

    /**
     * Concatenates the games of each label in label order, skipping labels whose game list is null
     * or empty.
     */
    private List<GameInfo> getGameInfoList() {
        List<GameInfo> list = new ArrayList<>();
        for(CateLabelInfo item : labelInfos) {
            List<GameInfo> tmpList = item.getGameInfos();
            if(tmpList!=null && !tmpList.isEmpty()) {
                list.addAll(tmpList);
            }
        }
        return list;
    }

    public static CateRightFragment newInstance(ArrayList<CateLabelInfo> labelInfos) {
        CateRightFragment fragment = new CateRightFragment();
        Bundle args = new Bundle();
        // Stored under "list", the key onCreate reads back.
        args.putParcelableArrayList("list", labelInfos);
        fragment.setArguments(args);
        return fragment;
    }
    @NonNull
    @Override
    public LinkedHashMap<Class<?>, ItemBinder<?, ?>> getClassProvider() {
        LinkedHashMap<Class<?>, ItemBinder<?, ?>> binderMap = new LinkedHashMap<>();
        binderMap.put(GameInfo.class,new BtItemProviderBase(getActivity(),"主页分类"));
        return binderMap;
    }

    @Override
    public int getLayoutResId() {
        return com.fenrelor.syb.R.layout.view_full_list;
    }

    @Override
    public TTDataListView obtainTTDataList(View parent) {
        TTDataListView view = (TTDataListView) parent.findViewById(R.id.recycler_view);
        // The platform over-scroll effect is turned off; over-drag is handled by the decorator
        // created below.
        view.getRecyclerView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Bottom padding with clipToPadding off lets the last item scroll fully into view above
        // the padding.
        view.getRecyclerView().setPadding(0,0,0, DialogUtil.dpToPx(getContext(), 10.0F));
        view.getRecyclerView().setClipToPadding(false);
        // The decorator wraps the RecyclerView and calls back into this fragment for both state
        // changes and offset updates.
        OverScrollDecorator overScrollDecorator = new OverScrollDecoratorImpl(new RecyclerViewAccessor(view.getRecyclerView()));
        overScrollDecorator.addStateListener(this);
        overScrollDecorator.addUpdateListener(this);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        labelInfos = getArguments().getParcelableArrayList("list");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater,container,savedInstanceState);
    }

    @Override
    public void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // Pull-to-refresh is disabled, and onListRefresh does nothing, because the data comes only
        // from the arguments.
        setRefreshEnable(false);

        // Clearing first keeps the list from doubling if the lazy view is created again.
        getDataList().clear();
        getDataList().addAll(getGameInfoList());
        onDataChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onListRefresh(List list) {
        return;
    }

    @Override
    public boolean needLazyLoad() {
        return true;
    }

    //越界拖动超过阈值时切换上下页
    @Override
    public void onOverScrollUpdate(OverScrollSource source, int state, float offset) {
        // Offsets are ignored unless a state 3 change armed the fragment, which also stops
        // repeated switches during one drag.
        if(!overScrollArmed)
        {
            return;
        }
        VerticalViewPager viewPager = this.viewPager;
        if(viewPager==null) {
            return;
        }
        // Only state 3 triggers page changes.
        if(state!= 3) {
            return;
        }
        // Negative offsets go to the next page and positive ones to the previous. With a threshold
        // of 70, an offset of -80 scrolls to next, -50 does nothing, and 80 scrolls to previous.
        if(offset<0)
        {
            if(offset<-overScrollThreshold) {
                overScrollArmed = false;
                viewPager.scrollToNext(true);
            }
        }
        else
        {
            if(offset>overScrollThreshold) {
                overScrollArmed = false;
                viewPager.scrollToPrevious(true);
            }
        }
    }

     @Override
     public void onOverScrollStateChange(OverScrollSource source, int oldState, int state) {
         // Only state 3 arms paging; every other state disarms it.
         switch (state) {
             case 1:
                 overScrollArmed = false;
                 break;
             case 2:
                 overScrollArmed = false;
                 break;
             case 3:
                 overScrollArmed = true;
                 break;
             default:
                 overScrollArmed = false;
                 break;
         }
     }

    @Override
    public void scrollToTop() {
        // Guards against calls made before the list view exists.
        if(getDataListView()!=null && getDataListView().getRecyclerView()!=null) {
            getDataListView().getRecyclerView().smoothScrollToPosition(0);
        }
    }

    /**
     * Until this is set, onOverScrollUpdate returns without paging.
     */
    public void setViewPager(VerticalViewPager viewPager) {
        this.viewPager = viewPager;
    }
}
