/*
 * One watcher keeps the register button off until phone, code and password all have text.
 * VerifyCodeSender owns the get-code button's state and must be cancelled when the fragment is
 * destroyed. register checks the phone and the password length, then sends phone, code and
 * password to UserManager. On success it goes home, records the login type and, when the user came
 * from a cloud game, reports the registration.
 */
package com.fenrelor.syb.client.myself;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.util.NavigationUtil;

import unnamed.CloudGameReporter;
import unnamed.DialogUtil;
import unnamed.LoginTypeRecorder;
import unnamed.RegisterPasswordFocusListener;
import unnamed.ToastResultCallback;
import unnamed.ServiceLocator;
import unnamed.VerifyCodeSender;
import unnamed.TextChangeWatcher;
import unnamed.UserManager;

/** Registers with a phone number, the code texted to it and a password (the first page of RegisterActivity). */
public class RegisterWithPhoneFragment extends Fragment {
    public int cloudGameId;
    public EditText phoneEdit;
    public EditText codeEdit;
    public EditText passwordEdit;
    public TextView getCodeButton;
    public View registerButton;
    public View passwordHint;
    public VerifyCodeSender codeSender;

    public static RegisterWithPhoneFragment newInstance() {
        return new RegisterWithPhoneFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cloud game id is 0 when there are no arguments; that 0 skips the report on success.
        cloudGameId = getArguments() == null ? 0 : getArguments().getInt("extra_gameyun_id");
        View root = inflater.inflate(R.layout.fragment_register_with_phone, container, false);
        phoneEdit = root.findViewById(R.id.user_phone_number_edit);
        codeEdit = root.findViewById(R.id.user_verificationcode_edit);
        passwordEdit = root.findViewById(R.id.password_edit);
        passwordHint = root.findViewById(R.id.password_hint);
        getCodeButton = root.findViewById(R.id.get_verificationcode_btn);
        // The sender is bound to the button it drives.
        codeSender = new VerifyCodeSender(getCodeButton);
        registerButton = root.findViewById(R.id.confirm_btn);
        TextChangeWatcher watcher = new TextChangeWatcher(() -> registerButton.setEnabled(
                phoneEdit.length() > 0 && codeEdit.length() > 0 && passwordEdit.length() > 0));
        phoneEdit.addTextChangedListener(watcher);
        codeEdit.addTextChangedListener(watcher);
        passwordEdit.addTextChangedListener(watcher);
        passwordEdit.setOnFocusChangeListener(new RegisterPasswordFocusListener(this));
        // The button starts disabled because the watcher fires only on edits.
        registerButton.setEnabled(false);
        getCodeButton.setOnClickListener(v -> requestCode());
        registerButton.setOnClickListener(v -> register());
        root.findViewById(R.id.register_switch).setOnClickListener(
                v -> ((RegisterActivity) getActivity()).changerRegisterContent("register_with_phone"));
        return root;
    }

    /** The password rule shows while the password field has focus. */
    public void onUserPasswordFocusChange(View view, boolean hasFocus) {
        passwordHint.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
    }

    private String phone() {
        // register treats a null result as no usable number and stops.
        return VerifyCodeSender.phone(getActivity(), phoneEdit);
    }

    public void requestCode() {
        codeSender.send(getActivity(), phone(), "register");
    }

    public void register() {
        String phone = phone(), password = passwordEdit.getText().toString();
        if (phone == null) return;
        // The bounds are inclusive: 6 to 16 characters, with the password taken untrimmed.
        if (password.length() < 6 || password.length() > 16) {
            DialogUtil.showToast(getActivity(), "密码为6-16位字母、数字或符号");
            return;
        }
        DialogUtil.showLoading(getActivity());
        // Only the code is trimmed; the phone comes from the shared helper.
        ServiceLocator.get(UserManager.class).registerWithPhone(phone, codeEdit.getText().toString().trim(), password,
                new ToastResultCallback(this, getActivity(), "注册成功") {
                    @Override
                    protected void onSuccess() {
                        NavigationUtil.getInstance().toHome(getContext());
                        // Records login type "2" after a phone registration.
                        LoginTypeRecorder.save("2", true);
                        if (cloudGameId != 0) CloudGameReporter.Companion.report(String.valueOf(cloudGameId), null, "Cloud_Register_Click");
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroy can run without onCreateView, leaving codeSender null, so it is checked first.
        if (codeSender != null) codeSender.cancel();
    }
}
