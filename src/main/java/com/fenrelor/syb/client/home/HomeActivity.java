/*
 * Hosts four tab fragments in one container and switches between them by showing one and hiding
 * the rest. The tabs array and the TAB_VIEWS ids share indices, and selectTab is the bridge from
 * an intent to the visible tab. The screen also listens for package installs while it exists and
 * passes each one on as message 6.
 */
package com.fenrelor.syb.client.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.BaseActivity;
import com.fenrelor.syb.client.cate.CateHomeFragment;
import com.fenrelor.syb.client.game.GameListFragment;
import com.fenrelor.syb.client.myself.MySelfFragment;
import com.fenrelor.syb.client.trade.TradeHomeFragment;

import unnamed.MessageDispatcher;
import unnamed.ScrollToTopable;

/**
 * The home screen: the games, "me", category and trade tabs. Launched SINGLE_TOP|CLEAR_TOP, so a new intent
 * selects its tab on the running instance.
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Index order matters: 0 games, 1 me, 2 category, 3 trade, the same as the tabs array and the
     * tab0–tab3 fragment tags.
     */
    private static final int[] TAB_VIEWS = {R.id.home_tab_game, R.id.home_tab_myself, R.id.home_tab_cate, R.id.home_tab_trade};

    public final Fragment[] tabs = new Fragment[TAB_VIEWS.length];
    public int selectTab;
    /** The sub-tab inside the trade tab (1 = account recycle). */
    public int tradeSelectTab;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void handleIntent(Intent intent) {
        // A missing extra selects the games tab (0).
        selectTab = intent.getIntExtra("extra_select_tab", 0);
        tradeSelectTab = intent.getIntExtra("extra_trade_select_tab", 0);
        // On first launch the tabs are not built yet, so only the fields are stored, and
        // onActivityCreate shows selectTab; on a later intent the change is applied at once.
        if (tabs[0] != null) {
            showTab(selectTab);
            ((TradeHomeFragment) tabs[3]).showSubTab(tradeSelectTab);
        }
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        FragmentManager manager = getSupportFragmentManager();
        // After recreation the fragment manager has already restored the fragments under these
        // tags, and reusing them avoids adding a second copy of each.
        tabs[0] = manager.findFragmentByTag("tab0");
        tabs[1] = manager.findFragmentByTag("tab1");
        tabs[2] = manager.findFragmentByTag("tab2");
        tabs[3] = manager.findFragmentByTag("tab3");
        if (tabs[0] == null) {
            tabs[0] = GameListFragment.newInstance();
            tabs[1] = MySelfFragment.newInstance();
            tabs[2] = new CateHomeFragment();
            tabs[3] = new TradeHomeFragment();
            // commitNow attaches all four tabs before showTab hides three of them in its own
            // transaction.
            manager.beginTransaction().add(R.id.base_main_container, tabs[0], "tab0")
                    .add(R.id.base_main_container, tabs[1], "tab1")
                    .add(R.id.base_main_container, tabs[2], "tab2")
                    .add(R.id.base_main_container, tabs[3], "tab3").commitNow();
        }
        for (int id : TAB_VIEWS) {
            findViewById(id).setOnClickListener(this);
        }
        showTab(selectTab);
        // Package-added broadcasts carry a package: data URI, so the filter needs this scheme to
        // match at all.
        IntentFilter installed = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        installed.addDataScheme("package");
        registerReceiver(installReceiver, installed);
    }

    /** An app was installed: the screens that listen for message 6 (the games tab) ask for their lists again. */
    private final BroadcastReceiver installReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            MessageDispatcher.getInstance().send(6);
        }
    };

    @Override
    public void onDestroy() {
        // Pairs with the registration in onActivityCreate; a receiver still registered when the
        // activity is destroyed is leaked.
        unregisterReceiver(installReceiver);
        super.onDestroy();
    }

    public Fragment getGameListFragment() {
        return tabs[0];
    }

    /**
     * A tab this screen does not have shows the games tab.
     */
    public void showTab(int tab) {
        // For example, a tab of 7 or -1 becomes 0.
        if (tab < 0 || tab >= tabs.length) {
            tab = 0;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            if (i == tab) {
                transaction.show(tabs[i]);
            } else {
                transaction.hide(tabs[i]);
            }
            // The selected state drives the tab's look, and onClick reads it to detect a second
            // tap.
            findViewById(TAB_VIEWS[i]).setSelected(i == tab);
        }
        transaction.commit();
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_VIEWS.length; i++) {
            // isSelected is read before showTab runs, so only a tap on the tab already showing
            // scrolls it to the top.
            if (TAB_VIEWS[i] == v.getId() && v.isSelected() && tabs[i] instanceof ScrollToTopable) ((ScrollToTopable) tabs[i]).scrollToTop();
            if (TAB_VIEWS[i] == v.getId()) showTab(i);
        }
    }
}
