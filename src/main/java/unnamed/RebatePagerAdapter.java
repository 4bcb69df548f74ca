/*
 * A CateMorePagerAdapter that also takes a fragment and its title directly.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.fenrelor.syb.model.PagerInfo;

/** The pages of the rebate record screen, one per status, each with its tab title. */
public class RebatePagerAdapter extends CateMorePagerAdapter {
    public RebatePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Wraps the pair in a PagerInfo and hands it to addPage, so each call adds one page.
     */
    public void addFragment(Fragment fragment, String title) {
        addPage(new PagerInfo(fragment, title));
    }
}
