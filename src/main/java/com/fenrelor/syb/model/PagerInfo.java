/*
 * A page is described in one of two ways: either pagerFragment is set directly, or pagerClassName
 * and pagerArgs name a fragment to build later. The title goes with both forms. The fields are
 * public and unchecked, so the two forms can also be mixed by hand.
 */
package com.fenrelor.syb.model;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/** A page of a tab pager: a fragment, or a fragment class with its arguments, and the tab title. */
public class PagerInfo {
    public Fragment pagerFragment;
    public String pagerClassName;
    public Bundle pagerArgs;
    public String pagerTitle;

    public PagerInfo() {}

    public PagerInfo(Fragment fragment, String title) {
        pagerFragment = fragment;
        pagerTitle = title;
    }

    public PagerInfo(String fragmentClassName, String title, Bundle args) {
        pagerClassName = fragmentClassName;
        pagerTitle = title;
        pagerArgs = args;
    }
}
