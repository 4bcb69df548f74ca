/*
 * Hosts a child fragment container under the text title bar, with the auto_select_tab argument
 * choosing the initial child; only tab 0, filled with GameTaskListFragment, is built.
 */
package com.fenrelor.syb.client.act;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenrelor.syb.R;

import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;

import unnamed.TextToolbar;

/**
 * 活动与任务，auto_select_tab 选中的页签
 */
public class ActivitiesFragment extends TextTitleBarFragment {
    public int autoSelectTab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        autoSelectTab = getArguments().getInt("auto_select_tab");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On recreation the child fragment manager restores the child, so the child is added only
        // on a fresh start; any tab value other than 0 leaves the frame empty.
        FrameLayout page = new FrameLayout(inflater.getContext());
        // The container id must be set before the child transaction, which targets it.
        page.setId(R.id.base_main_container);
        // tab 0: the game tasks
        if (savedInstanceState == null && autoSelectTab == 0) getChildFragmentManager().beginTransaction().add(R.id.base_main_container, new GameTaskListFragment()).commit();
        return page;
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("活动");
    }
}
