/*
 * Builds a two-column layout in code: an 88dp vertical strip of entries and a VerticalViewPager
 * filling the rest. Once the view exists it asks CateHomeService for the label list. If the view
 * is still alive, it groups the labels by gamesort id in first-seen order, and each group becomes
 * one CateRightFragment page plus one strip entry that jumps to it. Three fixed entries follow, so
 * the strip's first N children line up with the pager's N pages. The groups list is kept by the 更多
 * entry to find the showing sort's labels.
 */
package com.fenrelor.syb.client.cate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.BaseFragment;
import com.fenrelor.syb.model.CateLabelInfo;
import com.fenrelor.syb.model.PagerInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.vp.VerticalViewPager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.CateHomeService;
import unnamed.CateMorePagerAdapter;
import unnamed.DensityUtil;
import unnamed.RequestCallbackBase;
import unnamed.ServiceLocator;

/**
 * 分类 (a home tab): the category labels grouped by sort. The sorts are listed on the left; each sort's
 * games are a CateRightFragment page on the right, and over-scrolling a page flips to the next sort.
 * Below the sorts, "更多" opens the showing sort's labels as tabs, and "BT游戏"/"H5游戏" the BT/H5 tabs.
 */
public class CateHomeFragment extends BaseFragment {
    private LinearLayout sorts;
    private VerticalViewPager pager;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        sorts = new LinearLayout(inflater.getContext());
        sorts.setOrientation(LinearLayout.VERTICAL);
        root.addView(sorts, DensityUtil.dip2px(inflater.getContext(), 88), ViewGroup.LayoutParams.MATCH_PARENT);
        pager = new VerticalViewPager(inflater.getContext(), null);
        // The pager gets a fixed id, which fragment-backed pages use to find their container.
        pager.setId(R.id.view_pager);
        root.addView(pager, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ServiceLocator.get(CateHomeService.class).requestHomeCateList(new RequestCallbackBase<List<CateLabelInfo>>(getActivity()) {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(int code, String msg, Object... extra) {
                // Skips the result when the view is gone by the time it arrives or when no list
                // came back; extra[0] holds the parsed list.
                if (getView() != null && extra[0] != null) show((List<CateLabelInfo>) extra[0]);
            }
        });
    }

    private void show(List<CateLabelInfo> labels) {
        // LinkedHashMap keeps sorts in first-seen order: labels with sort ids 3, 5, 3 give a group
        // for 3 with two labels, then a group for 5 with one.
        Map<Integer, ArrayList<CateLabelInfo>> bySort = new LinkedHashMap<>();
        for (CateLabelInfo label : labels) {
            if (!bySort.containsKey(label.getGamesortId())) bySort.put(label.getGamesortId(), new ArrayList<>());
            bySort.get(label.getGamesortId()).add(label);
        }
        CateMorePagerAdapter adapter = new CateMorePagerAdapter(getChildFragmentManager());
        // Clearing first lets a later result rebuild the strip instead of appending to it.
        sorts.removeAllViews();
        List<ArrayList<CateLabelInfo>> groups = new ArrayList<>(bySort.values());
        for (ArrayList<CateLabelInfo> group : groups) {
            CateRightFragment page = CateRightFragment.newInstance(group);
            page.setViewPager(pager);
            // A group is created only when a label is added, so get(0) always exists; the first
            // label's name titles both the page and the entry.
            adapter.addPage(new PagerInfo(page, group.get(0).getGamelabelName()));
            // Read before addEntry, so index equals the page just added: the first group gets 0,
            // the second 1.
            int index = sorts.getChildCount();
            addEntry(group.get(0).getGamelabelName(), v -> {
                pager.setCurrentItem(index);
                page.scrollToTop();
            });
        }
        addEntry("更多", v -> {
            // The pager's current item indexes groups directly because pages were added in group
            // order.
            ArrayList<CateLabelInfo> group = groups.get(pager.getCurrentItem());
            NavigationUtil.getInstance().toCateMoreActivity(getActivity(), group.get(0).getGamelabelName(), group.toArray(new CateLabelInfo[0]), 0);
        });
        addEntry("BT游戏", v -> NavigationUtil.getInstance().toBTAndH5Category(getActivity(), 0));
        addEntry("H5游戏", v -> NavigationUtil.getInstance().toBTAndH5Category(getActivity(), 1));
        // The adapter is set only after all pages are added, so the pager sees the full page count
        // at once.
        pager.setAdapter(adapter);
    }

    private void addEntry(String text, View.OnClickListener listener) {
        TextView entry = new TextView(getActivity());
        entry.setText(text);
        entry.setGravity(Gravity.CENTER);
        entry.setOnClickListener(listener);
        // Each entry fills the strip's width and is 48dp tall.
        sorts.addView(entry, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getActivity(), 48));
    }
}
