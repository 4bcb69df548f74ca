/*
 * The submit button stays off until both fields have text. Both the button and the Done key lead
 * to register, which checks the password length and then sends the name and password to
 * UserManager. The cloud game id comes from the fragment's arguments.
 */
package com.fenrelor.syb.client.myself;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fenrelor.syb.R;

import unnamed.DialogUtil;
import unnamed.RegisterCallback;
import unnamed.RegisterEditorActionListener;
import unnamed.ServiceLocator;
import unnamed.TextChangeWatcher;
import unnamed.UserManager;

/** Registers with a user name and a password (a page of RegisterActivity). */
public class RegisterWithAccountFragment extends Fragment {
    public int cloudGameId;
    public EditText userNameEdit;
    /** The last field: its Done key submits. */
    public EditText inputEdit;
    public View submitButton;

    public static RegisterWithAccountFragment newInstance() {
        return new RegisterWithAccountFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments, or without the key, the id is 0.
        cloudGameId = getArguments() == null ? 0 : getArguments().getInt("extra_gameyun_id");
        View root = inflater.inflate(R.layout.fragment_register_with_account, container, false);
        userNameEdit = root.findViewById(R.id.user_name_edit);
        inputEdit = root.findViewById(R.id.password_edit);
        submitButton = root.findViewById(R.id.confirm_btn);
        // One watcher serves both fields, so the button is enabled only while neither is empty.
        TextChangeWatcher watcher = new TextChangeWatcher(() -> submitButton.setEnabled(
                userNameEdit.length() > 0 && inputEdit.length() > 0));
        userNameEdit.addTextChangedListener(watcher);
        inputEdit.addTextChangedListener(watcher);
        inputEdit.setOnEditorActionListener(new RegisterEditorActionListener(this));
        // The watcher runs only on changes, so the button starts disabled explicitly.
        submitButton.setEnabled(false);
        submitButton.setOnClickListener(v -> register());
        root.findViewById(R.id.register_switch).setOnClickListener(
                v -> ((RegisterActivity) getActivity()).changerRegisterContent("register_with_account"));
        return root;
    }

    public void register() {
        String password = inputEdit.getText().toString();
        // The range is 6 to 16 inclusive: 5 characters are rejected and 16 accepted, and spaces
        // count because the password is not trimmed.
        if (password.length() < 6 || password.length() > 16) {
            DialogUtil.showToast(getActivity(), "密码为6-16位字母、数字或符号");
            return;
        }
        DialogUtil.showLoading(getActivity());
        // The name is trimmed here even though the enable check counted its untrimmed length.
        ServiceLocator.get(UserManager.class).register(userNameEdit.getText().toString().trim(), password,
                new RegisterCallback(this, this));
    }
}
