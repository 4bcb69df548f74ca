package com.fenrelor.syb.client.cate;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.fenrelor.syb.widget.vp.VerticalViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AppInitializer;

/** A category page flips the sort pager when its list is pulled past 35dp and let go: up past the end to the next, down past the start back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CateRightFragmentTest {
    @Test
    public void overScrollPastTheThresholdFlipsThePage() {
        Application app = RuntimeEnvironment.getApplication();
        AppInitializer.init(app);
        VerticalViewPager pager = new VerticalViewPager(app, null);
        pager.setAdapter(new PagerAdapter() {
            public int getCount() { return 3; }
            public boolean isViewFromObject(View view, Object object) { return view == object; }
            public Object instantiateItem(android.view.ViewGroup container, int position) { View v = new View(app); container.addView(v); return v; }
        });
        pager.setCurrentItem(1);
        CateRightFragment page = new CateRightFragment();
        page.setViewPager(pager);
        float threshold = 35 * app.getResources().getDisplayMetrics().density;

        page.onOverScrollStateChange(null, 2, 3);
        page.onOverScrollUpdate(null, 3, -threshold / 2);
        assertEquals(1, pager.getCurrentItem());
        page.onOverScrollUpdate(null, 3, -threshold - 1);
        assertEquals(2, pager.getCurrentItem());
        page.onOverScrollUpdate(null, 3, -threshold - 1);
        assertEquals(2, pager.getCurrentItem());

        page.onOverScrollStateChange(null, 1, 3);
        page.onOverScrollUpdate(null, 3, threshold + 1);
        assertEquals(1, pager.getCurrentItem());
    }
}
