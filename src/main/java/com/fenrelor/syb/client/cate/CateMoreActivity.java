/*
 * Shows a titled screen with a sliding tab strip over a ViewPager, one page per category label
 * passed in the launching intent. handleIntent stores the title, the label array and the label id
 * to preselect, and initPagerData later reads labelList, so the intent must be handled before the
 * pages are built. When the first label carries a nonzero sort id, an extra "全部" page is put in
 * front and every label page moves one index to the right. Page start and end are reported to
 * Analytics under logTag in onResume and onPause.
 */
package com.fenrelor.syb.client.cate;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.Gravity;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;
import com.fenrelor.syb.model.CateLabelInfo;
import com.fenrelor.syb.model.PagerInfo;
import com.xiyue.ayzw.R;

import java.util.Arrays;
import java.util.List;

import junit.framework.Assert;

import unnamed.CateMorePagerAdapter;
import unnamed.DialogUtil;
import unnamed.TextToolbar;
import unnamed.Analytics;

/**
 * 分类类型更多，可以滑动切换
 */
public class CateMoreActivity extends TextTitleBarActivity {

    public SlidingTabLayout tabLayout;

    public ViewPager viewPager;

    public CateMorePagerAdapter pagerAdapter;

    public List<CateLabelInfo> labelList;

    /**
     * 标题
     */
    public String title;

    public int labelId;

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        title = intent.getStringExtra("extra_title");
        Parcelable[] labelIdArray = intent.getParcelableArrayExtra("extra_label_id_list");
        // Arrays.asList wraps the parcelable array as a fixed-size list; the raw cast lets each
        // element be read as a CateLabelInfo, which only holds if the sender put CateLabelInfo
        // objects in the array.
        labelList = (List) Arrays.asList(labelIdArray);

        // Defaults to 0 when the extra is absent; if no label has that id, nothing matches in
        // initPagerData and the default selection stays.
        labelId = intent.getIntExtra("extra_label_id", 0);
        Assert.assertNotNull(title);
        Assert.assertNotNull(labelList);
        // An empty label list closes the screen after a toast; initPagerData also returns early on
        // an empty list, so no pages are built.
        if (labelList.isEmpty()) {
            DialogUtil.showToast(this, "分类标签为空");
            finish();
        }
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle(title);
        titleBar.setTitleGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return com.fenrelor.syb.R.layout.activity_cate_more;
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);

        tabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);

        pagerAdapter = new CateMorePagerAdapter(getSupportFragmentManager());
        initPagerData(pagerAdapter);
    }

    private void initPagerData(CateMorePagerAdapter pagerAdapter) {
        if (labelList.isEmpty()) return;

        boolean congfigAllLabel = false;
        // Defaults to 1, the first label page when a "全部" page sits at index 0.
        int selectedLabel = 1;

        // Only the first label's sort id decides whether the "全部" page exists.
        int sortId = labelList.get(0).getGamesortId();
        if (sortId != 0) {
            congfigAllLabel = true;
            Bundle args = new Bundle();
            args.putInt("extra_sort_id", sortId);
            args.putInt("extra_label_id", 0);
            // The "全部" page gets the sort id with label id 0, while each label page below gets
            // sort id 0 with its own label id.
            pagerAdapter.addPage(new PagerInfo(CateMoreLabelFragment.class.getName(), "全部", args));
        } else {
            // With no "全部" page the tabs are spaced evenly and the default selection becomes the
            // first label.
            tabLayout.setTabSpaceEqual(true);
            selectedLabel = 0;
        }

        for (int i = 0; i < labelList.size(); i++) {
            CateLabelInfo labelInfo = labelList.get(i);
            Bundle args = new Bundle();
            args.putInt("extra_sort_id", 0);
            args.putInt("extra_label_id", labelInfo.getGamelabelId());
            pagerAdapter.addPage(new PagerInfo(CateMoreLabelFragment.class.getName(), labelInfo.getGamelabelName(), args));
            if (labelInfo.getGamelabelId() == labelId) {
                // Offsets the list index by the "全部" page: with it present, a match at i = 2
                // selects page 3. If several labels match, the last one wins.
                selectedLabel = i + (congfigAllLabel ? 1 : 0);
            }
        }
        viewPager.setAdapter(pagerAdapter);
        // The tab strip is bound only after the pager has its adapter.
        tabLayout.setViewPager(viewPager);

        viewPager.setCurrentItem(selectedLabel);
    }

    @Override
    public void onNavIconClick() {
        super.onNavIconClick();
    }

    @Override
    public void onPause() {
        super.onPause();
        Analytics.onPageEnd(this, logTag);
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.onPageStart(this, logTag);
    }
}
