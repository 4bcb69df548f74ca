/*
 * Holds PagerInfo entries in the order addPage received them and builds each page's fragment
 * lazily from its class name.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fenrelor.syb.model.PagerInfo;

import java.util.ArrayList;
import java.util.List;

/** Tab pages: a ready fragment, or one made from its class name and arguments when first shown. */
public class CateMorePagerAdapter extends FragmentPagerAdapter {
    private final List<PagerInfo> pages = new ArrayList<>();

    public CateMorePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addPage(PagerInfo page) {
        pages.add(page);
        // Lets the pager pick up the new count.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        PagerInfo page = pages.get(position);
        // The new fragment is stored back in the PagerInfo, so later calls return the same
        // instance and the arguments are set only once.
        if (page.pagerFragment == null) {
            try {
                // Class.newInstance needs a public no-argument constructor; any reflection failure
                // becomes an IllegalStateException.
                page.pagerFragment = (Fragment) Class.forName(page.pagerClassName).newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            page.pagerFragment.setArguments(page.pagerArgs);
        }
        return page.pagerFragment;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).pagerTitle;
    }
}
