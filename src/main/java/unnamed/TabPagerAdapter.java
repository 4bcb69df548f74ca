/*
 * Pager adapter whose addPager simply forwards to the inherited addPage.
 */
package unnamed;

import android.support.v4.app.FragmentManager;

import com.fenrelor.syb.model.PagerInfo;

public class TabPagerAdapter extends CateMorePagerAdapter {
    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addPager(PagerInfo page) {
        addPage(page);
    }
}
