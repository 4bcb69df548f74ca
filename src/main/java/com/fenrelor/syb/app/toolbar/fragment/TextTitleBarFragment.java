/*
 * Puts a TextToolbar at index 0 of the hosting BaseActivity's contentWrapper when the page's view
 * is created, wires its nav icon to Back and then lets the subclass set the title; onDestroyView
 * detaches the bar from its parent. The host must therefore be a BaseActivity.
 */
package com.fenrelor.syb.app.toolbar.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.app.BaseActivity;

import unnamed.TextToolbar;

/**
 * A page with a text title bar. The page's own onCreateView builds only its content, so the bar goes
 * on top of the hosting BaseActivity's content wrapper while the page's view exists.
 */
public abstract class TextTitleBarFragment extends BaseFragment {
    public TextToolbar toolbar;

    public abstract void configTitleBar(TextToolbar titleBar);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new bar is made for each view; the previous one was removed in onDestroyView, so bars
        // do not pile up in the wrapper.
        toolbar = new TextToolbar(getActivity());
        toolbar.setNavIconOnClickListener(v -> getActivity().onBackPressed());
        ((BaseActivity) getActivity()).contentWrapper.addView(toolbar.getToolbarView(), 0, toolbar.getToolbarLayoutParams());
        configTitleBar(toolbar);
    }

    @Override
    public void onDestroyView() {
        ((ViewGroup) toolbar.getToolbarView().getParent()).removeView(toolbar.getToolbarView());
        super.onDestroyView();
    }
}
