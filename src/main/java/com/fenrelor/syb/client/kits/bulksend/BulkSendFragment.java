/*
 * Shows the bulk-send page as two inner tabs, filtered accounts and typed accounts, and holds the
 * static send routine that both tabs call. onViewCreated fills a TabPagerAdapter with the two
 * child fragments and links the pager to the sliding tab strip. send checks its input, sends the
 * text to each account over the IM SDK and reports the count in a toast.
 */
package com.fenrelor.syb.client.kits.bulksend;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.SlidingTabLayout;
import com.tencent.imsdk.v2.V2TIMManager;
import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.BaseFragment;
import com.fenrelor.syb.model.PagerInfo;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import unnamed.DialogUtil;
import unnamed.TabPagerAdapter;

/**
 * 批量发送Fragment
 */
public final class BulkSendFragment extends BaseFragment {

    /**
     * createView
     */
    @Nullable
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (inflater == null) Intrinsics.throwNpe();
        return inflater.inflate(R.layout.view_tab_vp, container, false);
    }

    public void onViewCreated(@Nullable View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if ((view) == null) {
            Intrinsics.throwNpe();
        }

        SlidingTabLayout tabLayout = view.findViewById(com.xiyue.ayzw.R.id.tab_layout);
        ViewPager viewPager = view.findViewById(com.xiyue.ayzw.R.id.view_pager);
        // Uses the child fragment manager because these pages live inside this fragment, which is
        // itself a page of the outer pager.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        // Adding order sets tab order: filter first, typed accounts second.
        tabPagerAdapter.addPager(new PagerInfo(new BulkAccountFilterFragment(), "筛选账号"));
        tabPagerAdapter.addPager(new PagerInfo(new BulkInputAccountFragment(), "指定账号"));
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "viewPager");
        viewPager.setAdapter(tabPagerAdapter);
        // Must run after the adapter is set, because the tab strip reads its titles from the
        // pager's adapter.
        tabLayout.setViewPager(viewPager);
    }

    /** Sends the text to each account through the IM and tells to how many it went. */
    public static void send(Fragment page, List<String> accounts, String text) {
        // Rejects the call when there are no accounts or the text is blank. Whitespace-only text
        // counts as blank, but accepted text is sent untrimmed.
        if (accounts.isEmpty() || text.trim().isEmpty()) {
            DialogUtil.showToast(page.getActivity(), "请选择账号并输入消息");
            return;
        }
        // Each message is sent with a null callback, so per-account results are never observed
        // here.
        for (String account : accounts) V2TIMManager.getInstance().sendC2CTextMessage(text, account, null);
        // The count is the number of send calls made, not the number confirmed delivered. For
        // example, 3 accounts give "已发送给3个账号".
        DialogUtil.showToast(page.getActivity(), "已发送给" + accounts.size() + "个账号");
    }

    public void clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears cached views that belong to the destroyed hierarchy.
        clearFindViewByIdCache();
    }

    public HashMap viewCache;

    public View findCachedViewById(int id) {
        if (this.viewCache == null)
            this.viewCache = new HashMap();
        View view = (View) this.viewCache.get(id);

        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                // Returns null uncached until the fragment has a view.
                return null;
            }

            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;

    }
}
