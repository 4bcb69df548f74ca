/*
 * Hosts the notification list: the intent's tab extra (0 when absent) is stored in selectTab, and
 * the page itself is always a new InformMsgListFragment.
 */
package com.fenrelor.syb.client.game;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.fenrelor.syb.app.BaseActivity;

/**
 * 消息中心: shows the notification list.
 */
public class FocusMsgListActivity extends BaseActivity {
    public int selectTab;

    @Override
    public void handleIntent(Intent intent) {
        selectTab = intent.getIntExtra("extra_select_tab", 0);
    }

    @Override
    public Fragment onFragmentCreate() {
        return new InformMsgListFragment();
    }
}
