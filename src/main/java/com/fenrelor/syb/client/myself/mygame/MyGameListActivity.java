/*
 * Hosts a UserBookedGameFragment, returned from onFragmentCreate, as the body of the 我的游戏 screen.
 */
package com.fenrelor.syb.client.myself.mygame;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.app.BaseActivity;

/**
 * 我的游戏: shows the user's booked games.
 */
public class MyGameListActivity extends BaseActivity {
    @Override
    public Fragment onFragmentCreate() {
        return new UserBookedGameFragment();
    }
}
