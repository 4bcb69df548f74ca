package com.fenrelor.syb.client.myself;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;

import unnamed.CodeCountDownTimer;
import unnamed.ConfirmDialog;
import unnamed.DialogUtil;
import unnamed.ResetPhoneCancelListener;
import unnamed.ResultCallback;
import unnamed.ServiceLocator;
import unnamed.StringUtil2;
import unnamed.TextToolbar;
import unnamed.UserManager;

/**
 * 验证旧手机后绑定新手机: the new phone gets its own code; after a confirm dialog the change is sent with the
 * old phone's verified code.
 */
public class ResetUserPhoneFragment extends TextTitleBarFragment {
    public String verifyCode;
    public EditText phoneEdit;
    public EditText codeEdit;
    public TextView getCodeButton;
    public CodeCountDownTimer timer;
    public int requestSeq = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        getCodeButton.setOnClickListener(v -> requestCode());
        view.findViewById(R.id.confirm_btn).setOnClickListener(v -> confirmChange());
    }

    private String phone() {
        String phone = phoneEdit.getText().toString().trim();
        if (!StringUtil2.isPhoneNumber(phone)) {
            DialogUtil.showToast(getActivity(), "请输入正确的手机号");
            return null;
        }
        return phone;
    }

    public void requestCode() {
        String phone = phone();
        if (phone == null) return;
        DialogUtil.showLoading(getActivity());
        ServiceLocator.get(UserManager.class).requestVerifyCode(phone, "bindingPhone", ++requestSeq, new ResultCallback(this) {
            @Override
            public void onResult(int code, String msg, Object... extra) {
                DialogUtil.dismissLoading();
                if (code != 0) {
                    DialogUtil.showError(getActivity(), code, msg);
                    return;
                }
                if (timer == null) timer = new CodeCountDownTimer(getCodeButton);
                timer.start();
                DialogUtil.showToast(getActivity(), "验证码已发送");
            }
        });
    }

    public void confirmChange() {
        String phone = phone(), code = codeEdit.getText().toString().trim();
        if (phone == null) return;
        if (code.isEmpty()) {
            DialogUtil.showToast(getActivity(), "请输入验证码");
            return;
        }
        ConfirmDialog.create(getActivity(), "确定将绑定手机更换为" + phone + "吗？")
                .setNegativeButton("取消", new ResetPhoneCancelListener(this))
                .setPositiveButton("确定", (d, w) -> changePhone(phone, code)).show();
    }

    public void changePhone(String phone, String code) {
        DialogUtil.showLoading(getActivity());
        ServiceLocator.get(UserManager.class).changePhone(phone, code, verifyCode, new ResultCallback(this) {
            @Override
            public void onResult(int resultCode, String msg, Object... extra) {
                DialogUtil.dismissLoading();
                if (resultCode != 0) {
                    DialogUtil.showError(getActivity(), resultCode, msg);
                    return;
                }
                DialogUtil.showToast(getActivity(), "手机号更换成功");
                getActivity().finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) timer.cancel();
    }
}
