/*
 * Hosts TCGGameDetailFragment and passes the Intent's extras Bundle through whole, so any key the
 * caller sets reaches the fragment; with no extras, the fragment's arguments are null.
 */
package com.fenrelor.syb.client.tcg;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.app.BaseActivity;

/**
 * Cloud game detail: TCGGameDetailFragment with this Intent's extras as its arguments.
 */
public class TcgGameDetailActivity extends BaseActivity {
    @Override
    public Fragment onFragmentCreate() {
        Fragment fragment = TCGGameDetailFragment.newInstance();
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }
}
