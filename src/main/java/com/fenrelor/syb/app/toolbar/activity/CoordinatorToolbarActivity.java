/*
 * Base for screens built on activity_coordinator_layout. setContentView looks up the app bar,
 * scroll container, bottom layout, toolbar and collapsing toolbar, inflates the subclass's scroll
 * layout into the container, then calls initAppBar and initBottomView. initAppBar can show the
 * divider and make the content scrim transparent, attaches an AppBarOffsetListener and extends the
 * toolbar under the status bar. setToolbarAlpha fades the toolbar's white background by scroll
 * offset.
 */
package com.fenrelor.syb.app.toolbar.activity;

import android.graphics.Color;
import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.BaseActivity;

import unnamed.AppBarOffsetListener;

public abstract class CoordinatorToolbarActivity extends BaseActivity {

    public AppBarLayout appBarLayout;
    public FrameLayout scrollViewContainer;
    public RelativeLayout bottomLayout;
    public Toolbar toolbarView;
    public CollapsingToolbarLayout collapsingToolbar;
    public int offsetRange;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coordinator_layout;
    }

    public Toolbar getToolbar() {
        return toolbarView;
    }

    @LayoutRes
    public abstract int getScrollViewLayoutResId();

    /**
     * Runs from setContentView after all view lookups, so the fields it uses are set. The appbar
     * argument is used only to find the divider.
     */
    @CallSuper
    public void initAppBar(AppBarLayout appbar) {
        if (shouldShowToolbarDivider()) {
            View divider = appbar.findViewById(R.id.title_bar_divider);
            if (divider != null) {
                divider.setVisibility(View.VISIBLE);
            }
        }

        if (shouldChangeToolbarBg()) {
            collapsingToolbar.setContentScrimColor(getResources().getColor(R.color.transparent));
        }

        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this));

        // Stays -1 when the platform dimen is not found, and that value is then applied unchanged
        // below.
        int statusBarHeight = -1;
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists.
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }

        // Example: a 56 px toolbar with a 24 px status bar becomes 80 px tall with 24 px of top
        // padding, so its content sits below the status bar.
        if (toolbarView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams)toolbarView.getLayoutParams()).height += statusBarHeight;
            toolbarView.setPadding(0,statusBarHeight,0,0);
            toolbarView.requestLayout();
        }


    }

    @CallSuper
    public void initBottomView(RelativeLayout container) {

    }

    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

    }

    public void onAppBarStateChanged(AppBarLayout appBarLayout, int verticalOffset, int finalHeight) {

    }

    @Override
    public void setContentView() {
        super.setContentView();
        appBarLayout = findViewById(com.xiyue.ayzw.R.id.app_bar);
        scrollViewContainer = findViewById(R.id.scroll_view_container);
        bottomLayout = findViewById(R.id.bottom_layout);
        toolbarView = findViewById(R.id.toolbar);
        collapsingToolbar = findViewById(R.id.collapsing_tool_bar);
        // Inflated with the container as parent, so the scroll content is attached before
        // initAppBar runs.
        View.inflate(this, getScrollViewLayoutResId(), scrollViewContainer);
        initAppBar(appBarLayout);
        initBottomView(bottomLayout);

    }

    public boolean shouldShowToolbarDivider() {
        return false;
    }

    public boolean shouldChangeToolbarBg() {
        return false;
    }

    /**
     * Scales 0..1 to 0..255 with truncation, so 0.5 gives 127; the colour channels are always
     * white.
     */
    public void setToolbarAlpha(float alpha) {
        toolbarView.setBackgroundColor(Color.argb((int)(alpha * 255), 255, 255, 255));
    }

    /**
     * Example: with offsetRange 300, scrolled -150 gives alpha 0.5, and -300 or beyond is opaque.
     * The sign is ignored through abs. An offsetRange of 0 with a non-zero scroll takes the opaque
     * branch, so there is no division by zero.
     */
    public void setToolbarAlpha(int scrolled, int offsetRange) {
        if (scrolled == 0) {
            setToolbarAlpha(0.0F);
        } else if (Math.abs(scrolled) >= offsetRange) {
            setToolbarAlpha(1.0F);
        } else {
            float alpha = (float)Math.abs(scrolled) / offsetRange;
            if (alpha <= 1) {
                setToolbarAlpha(alpha);
            }
        }
    }
}
