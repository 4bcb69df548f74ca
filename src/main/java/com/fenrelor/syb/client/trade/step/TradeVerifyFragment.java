/*
 * Runs the SMS check that a trade step needs before it may go on. The layout supplies the masked
 * phone number, the code field, the send-code button and the submit button. The phone number is
 * read fresh from UserManager's auth info on each use. Sending and checking both use the scene tag
 * tradeVerify. On success the activity result is set to RESULT_OK before the base callback's own
 * success handling. The code sender is cancelled in onDestroy.
 */
package com.fenrelor.syb.client.trade.step;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;
import com.fenrelor.syb.widget.roundview.RoundTextView;

import unnamed.DialogUtil;
import unnamed.ServiceLocator;
import unnamed.VerifyCodeSender;
import unnamed.TextToolbar;
import unnamed.ToastResultCallback;
import unnamed.UserManager;
import unnamed.VerifyTextWatcher;

/**
 * 交易前的安全验证: a code texted to the bound phone; once it checks out the screen returns RESULT_OK to the
 * trade step that asked for it. The submit button works only while a code is typed (VerifyTextWatcher).
 */
public class TradeVerifyFragment extends TextTitleBarFragment implements View.OnClickListener {
    public RoundTextView submitButton;
    public EditText codeEdit;
    public TextView getCodeButton;
    public VerifyCodeSender codeSender;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trade_verify, container, false);
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("安全验证");
    }

    private String phone() {
        return ServiceLocator.get(UserManager.class).getAuthInfo().getPhone();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Numbers of 11 or more characters are shown as the first three, then ****, then
        // everything from index 7 on; shorter ones are shown unchanged. For example, 13812345678
        // is shown as 138****5678.
        String phone = phone();
        ((TextView) view.findViewById(R.id.phone_number)).setText(
                phone.length() >= 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone);
        submitButton = view.findViewById(R.id.confirm_btn);
        codeEdit = view.findViewById(R.id.user_verificationcode_edit);
        VerifyTextWatcher watcher = new VerifyTextWatcher(this);
        codeEdit.addTextChangedListener(watcher);
        // The watcher is called once with empty text, so the submit button starts in its state for
        // an empty field before anything is typed.
        watcher.onTextChanged("", 0, 0, 0);
        getCodeButton = view.findViewById(R.id.get_verificationcode_btn);
        // The sender gets the button so it can drive that button's state while a code is being
        // sent.
        codeSender = new VerifyCodeSender(getCodeButton);
        getCodeButton.setOnClickListener(v -> requestCode());
    }

    public void requestCode() {
        // The scene tag tradeVerify must be the same as the one in onClick, or the typed code is
        // checked against a different scene.
        codeSender.send(getActivity(), phone(), "tradeVerify");
    }

    /** The submit button: checks the typed code. */
    @Override
    public void onClick(View v) {
        DialogUtil.showLoading(getActivity());
        // Spaces around the code are trimmed before it is sent. The loading dialog shown above is
        // left to ToastResultCallback.
        ServiceLocator.get(UserManager.class).verifyVerificationCode(phone(), "tradeVerify",
                codeEdit.getText().toString().trim(), new ToastResultCallback(this, getActivity(), null) {
                    @Override
                    protected void onSuccess() {
                        // The result is set before super.onSuccess(), so it is already in place
                        // whatever the base handling does next.
                        activity.setResult(Activity.RESULT_OK);
                        super.onSuccess();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // codeSender is null if the view was never created, so the cancel is guarded.
        if (codeSender != null) codeSender.cancel();
    }
}
