/*
 * Sends a code to the new phone, checks the code field, asks for confirmation and then changes the
 * phone. The change sends three values: the new phone, its code, and the code already verified for
 * the old phone, which arrives in the arguments. The VerifyCodeSender is built with the view and
 * cancelled on destroy.
 */
package com.fenrelor.syb.client.myself;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;

import unnamed.ConfirmDialog;
import unnamed.DialogUtil;
import unnamed.ResetPhoneCancelListener;
import unnamed.ServiceLocator;
import unnamed.VerifyCodeSender;
import unnamed.TextToolbar;
import unnamed.ToastResultCallback;
import unnamed.UserManager;

/**
 * 验证旧手机后绑定新手机: the new phone gets its own code; after a confirm dialog the change is sent with the
 * old phone's verified code.
 */
public class ResetUserPhoneFragment extends TextTitleBarFragment {
    /**
     * The code already verified for the old phone; it is sent with every change request.
     */
    public String verifyCode;
    public EditText phoneEdit;
    public EditText codeEdit;
    public TextView getCodeButton;
    public VerifyCodeSender codeSender;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are required: without them getArguments() is null and this line throws.
        verifyCode = getArguments().getString("extra_key_vcode");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_bind_user_phone, container, false);
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("更换手机号");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        phoneEdit = view.findViewById(R.id.user_phone_number_edit);
        codeEdit = view.findViewById(R.id.user_verificationcode_edit);
        getCodeButton = view.findViewById(R.id.get_verificationcode_btn);
        codeSender = new VerifyCodeSender(getCodeButton);
        getCodeButton.setOnClickListener(v -> requestCode());
        view.findViewById(R.id.confirm_btn).setOnClickListener(v -> confirmChange());
    }

    private String phone() {
        return VerifyCodeSender.phone(getActivity(), phoneEdit);
    }

    public void requestCode() {
        // Uses the "bindingPhone" purpose, where registration uses "register".
        codeSender.send(getActivity(), phone(), "bindingPhone");
    }

    public void confirmChange() {
        String phone = phone(), code = codeEdit.getText().toString().trim();
        // A null phone means the helper found no usable number, so nothing is asked.
        if (phone == null) return;
        if (code.isEmpty()) {
            DialogUtil.showToast(getActivity(), "请输入验证码");
            return;
        }
        // The dialog shows the number, so the user confirms the exact phone that changePhone will
        // send.
        ConfirmDialog.create(getActivity(), "确定将绑定手机更换为" + phone + "吗？")
                .setNegativeButton("取消", new ResetPhoneCancelListener(this))
                .setPositiveButton("确定", (d, w) -> changePhone(phone, code)).show();
    }

    public void changePhone(String phone, String code) {
        DialogUtil.showLoading(getActivity());
        ServiceLocator.get(UserManager.class).changePhone(phone, code, verifyCode, new ToastResultCallback(this, getActivity(), "手机号更换成功"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the view was never created, since the sender is built in onViewCreated.
        if (codeSender != null) codeSender.cancel();
    }
}
