/*
 * On each text change, switches the trade verify fragment's submit button on or off. Empty text
 * sets the dark color and removes the click listener; non-empty text sets the primary color and
 * makes the fragment the listener. The other two TextWatcher callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.trade.step.TradeVerifyFragment;

public class VerifyTextWatcher implements TextWatcher {
    public final TradeVerifyFragment fragment;


    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        if(StringUtil.isEmpty(text.toString())) {
            this.fragment.submitButton.getDelegate().setBackgroundColor(this.fragment.getResources().getColor(R.color.colorPrimaryDark));
            // Removing the listener, not only recoloring, is what stops an empty input from being
            // submitted.
            this.fragment.submitButton.setOnClickListener(null);
        } else {
            this.fragment.submitButton.getDelegate().setBackgroundColor(this.fragment.getResources().getColor(R.color.colorPrimary));
            this.fragment.submitButton.setOnClickListener(this.fragment);
        }
    }

    public VerifyTextWatcher(TradeVerifyFragment fragment) {
        this.fragment = fragment;
    }
}
