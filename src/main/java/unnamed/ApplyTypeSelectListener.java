/*
 * Implements Kotlin's one-argument function type so the picker can call it. It stores the chosen
 * type on the form, then writes that type's label into the tvApplyType text.
 */
package unnamed;

import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.myself.rebaterecord.RebateInfoEditFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The activity type picked for the rebate form: kept by the form and shown on its row. */
public class ApplyTypeSelectListener implements Function1<Integer, Unit> {
    private final RebateInfoEditFragment fragment;

    public ApplyTypeSelectListener(RebateInfoEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Integer type) {
        fragment.applyType = type;
        ((TextView) fragment.requireView().findViewById(R.id.tvApplyType)).setText(ActTypeAdapter.label(fragment.getContext(), type));
        // A Function1 must return a value; Unit.INSTANCE stands for none.
        return Unit.INSTANCE;
    }
}
