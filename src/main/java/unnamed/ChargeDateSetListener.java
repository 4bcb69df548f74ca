/*
 * Writes the picked date into the rebate form's fields and shows it on the form's charge-time row.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.myself.rebaterecord.RebateInfoEditFragment;

/** The recharge date picked for the rebate form: kept by the form as "yyyy-MM-dd" and shown on its row. */
public class ChargeDateSetListener implements DatePickerDialog.OnDateSetListener {
    private final RebateInfoEditFragment fragment;

    public ChargeDateSetListener(RebateInfoEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The raw picker values are kept beside the text, with the month still counted from 0.
        fragment.year = year;
        fragment.month = month;
        fragment.dayOfMonth = dayOfMonth;
        // DatePicker months start at 0, so month 0 and day 5 give "-01-05"; Locale.US keeps the
        // digits ASCII.
        fragment.chargeDate = String.format(java.util.Locale.US, "%d-%02d-%02d", year, month + 1, dayOfMonth);
        ((TextView) fragment.requireView().findViewById(R.id.tvChargeTime)).setText(fragment.chargeDate);
    }
}
