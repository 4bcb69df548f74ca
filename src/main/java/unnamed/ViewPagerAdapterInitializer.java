/*
 * A Kotlin Function0 that, when invoked, builds the rebate list's pager adapter on the activity's
 * support FragmentManager, as a lazy initializer needs.
 */
package unnamed;

import com.fenrelor.syb.client.myself.rebaterecord.RebateRecordListActivity;

import kotlin.jvm.functions.Function0;

/** Makes the rebate record screen's pager adapter on first use. */
public class ViewPagerAdapterInitializer implements Function0<RebatePagerAdapter> {
    private final RebateRecordListActivity activity;

    public ViewPagerAdapterInitializer(RebateRecordListActivity activity) {
        this.activity = activity;
    }

    @Override
    public RebatePagerAdapter invoke() {
        return new RebatePagerAdapter(activity.getSupportFragmentManager());
    }
}
