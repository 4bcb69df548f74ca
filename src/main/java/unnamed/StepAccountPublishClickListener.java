/*
 * Click handler that calls publish on StepAccountBaseInfoFragment, hooked in through
 * ClickListenerBase's onSingleClick rather than onClick directly.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.trade.step.StepAccountBaseInfoFragment;

public class StepAccountPublishClickListener extends ClickListenerBase {
    public final StepAccountBaseInfoFragment fragment;

    public StepAccountPublishClickListener(StepAccountBaseInfoFragment stepAccountBaseInfoFragment) {
        this.fragment = stepAccountBaseInfoFragment;
    }

    @Override
    public void onSingleClick(View view) {
        this.fragment.publish();
    }
}
