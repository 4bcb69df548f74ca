/*
 * newIntent stores only the fragment's class name; onFragmentCreate instantiates that class with
 * the whole extras bundle as its arguments, so callers put the page's arguments straight onto the
 * Intent. The fragment found in getFragmentContainerId also receives activity results and gets the
 * first chance to handle Back.
 */
package com.fenrelor.syb.client.comm;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.fenrelor.syb.app.BaseActivity;

import unnamed.BackPressHandler;

/**
 * Hosts the fragment class named in its Intent; the Intent's extras become the fragment's
 * arguments. The fragment brings its own title bar.
 */
public class NormalActivity extends BaseActivity {
    private static final String EXTRA_FRAGMENT = "extra_fragment_class";
    private static final String EXTRA_NO_FLOAT_VIEW = "extra_no_float_view";

    /**
     * Sets no flags; callers add their own.
     */
    public static Intent newIntent(Context context, Class<? extends Fragment> fragmentClass) {
        return new Intent(context, NormalActivity.class).putExtra(EXTRA_FRAGMENT, fragmentClass.getName());
    }

    /**
     * Same as newIntent, but the page shows no float window.
     */
    public static Intent newIntentNoFloatView(Context context, Class<? extends Fragment> fragmentClass) {
        return newIntent(context, fragmentClass).putExtra(EXTRA_NO_FLOAT_VIEW, true);
    }

    @Override
    public boolean isShowFloatView() {
        // The float window shows unless the extra is present and true.
        return !getIntent().getBooleanExtra(EXTRA_NO_FLOAT_VIEW, false);
    }

    @Override
    public Fragment onFragmentCreate() {
        // The arguments include extra_fragment_class, and extra_no_float_view when it was set,
        // alongside the caller's own extras.
        return Fragment.instantiate(this, getIntent().getStringExtra(EXTRA_FRAGMENT), getIntent().getExtras());
    }

    /**
     * A result for a launch made from this screen (NavigationUtil's for-result methods) goes on to its fragment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first, then the result is forwarded to the fragment in the container.
        getSupportFragmentManager().findFragmentById(getFragmentContainerId()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A fragment that handles Back itself and returns true consumes the press.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(getFragmentContainerId());
        if (fragment instanceof BackPressHandler && ((BackPressHandler) fragment).onBackPressed(this)) {
            return;
        }
        super.onBackPressed();
    }
}
