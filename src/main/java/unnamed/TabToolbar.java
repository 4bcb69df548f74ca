/*
 * A toolbar inflated from view_tab_toolbar, whose tab strip is found by id at construction. Both
 * setViewPager and setupWithViewPager link the strip to a ViewPager so the tabs mirror its pages.
 */
package unnamed;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.fenrelor.syb.R;

/** Nav icon and a tab strip in place of the title; the tabs follow a ViewPager's pages. */
public class TabToolbar extends BaseToolbar {
    public final TabLayout tabLayout;

    public TabToolbar(Context context) {
        super(context, R.layout.view_tab_toolbar);
        tabLayout = toolbarView.findViewById(R.id.toolbar_tabs);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        tabLayout.setupWithViewPager(viewPager);
    }

    public void setViewPager(ViewPager viewPager) {
        setupWithViewPager(viewPager);
    }
}
