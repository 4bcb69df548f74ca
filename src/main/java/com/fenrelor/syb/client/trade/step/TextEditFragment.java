/*
 * Works as a one-field text editor that hands its result back through the activity result.
 * onCreateView builds an EditText from the arguments. configTitleBar sets the title from
 * extra_title, adds a 完成 button and registers this fragment as the menu listener. A click on any
 * menu item finishes the activity with RESULT_OK and the text under extra_content.
 */
package com.fenrelor.syb.client.trade.step;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;
import com.fenrelor.syb.app.toolbar.menu.MenuView;

import unnamed.MenuItem;
import unnamed.TextToolbar;

/**
 * Edits one text for the caller: titled extra_title, prefilled with extra_content, hinted with
 * extra_hint and limited to extra_max_length characters when given. "完成" returns RESULT_OK with
 * the text as extra_content.
 */
public class TextEditFragment extends TextTitleBarFragment implements MenuView.MenuItemClickListener {
    /**
     * This is a field so onMenuItemClick can read the typed text.
     */
    public EditText editText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        editText = new EditText(inflater.getContext());
        editText.setId(R.id.text_edit);
        editText.setText(args.getString("extra_content"));
        editText.setHint(args.getString("extra_hint"));
        // Without extra_max_length the field has no length limit. The filter is installed after
        // setText, so it caps later input and leaves the prefilled text as it was.
        if (args.containsKey("extra_max_length")) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(args.getInt("extra_max_length"))});
        }
        return editText;
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle(getArguments().getString("extra_title"));
        titleBar.setRightButtonText("完成");
        titleBar.setMenuItemClickListener(this);
    }

    @Override
    public void onMenuItemClick(int position, MenuItem item, View view) {
        // The key extra_content is the same one the caller reads. StepAccountBaseInfoFragment
        // reads it for request code 1.
        getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("extra_content", editText.getText().toString()));
        getActivity().finish();
    }
}
