/*
 * Shows a fixed list of GameInfo entries handed over by the launching intent, under a centred
 * toolbar title, with pull-to-refresh turned off. handleIntent reads the title and the list from
 * the extras, and onActivityCreate clears the data list, then fills it once when the list is
 * non-empty. Every GameInfo row is drawn by one of five binders chosen by GameItemTypeSelector.
 * Page start and end are reported to Analytics on resume and pause.
 */
package com.fenrelor.syb.client.game;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;

import com.mob.MobSDK;
import com.fenrelor.syb.app.toolbar.activity.MultiTypeListActivity;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.xiyue.ayzw.R;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.GameFooterBinder;
import unnamed.GameItemBinder;
import unnamed.TextToolbar;
import unnamed.BackClickListener;
import unnamed.GameItemTypeSelector;
import unnamed.ListUtil;
import unnamed.GameTitleBinder;
import unnamed.H5GameItemBinder;
import unnamed.AttentionGameItemBinder;
import unnamed.ItemBinder;
import unnamed.Analytics;
import unnamed.StatusBarUtil;

public class HomeGameListMoreActivity extends MultiTypeListActivity<TextToolbar> {

    public String gameTitle;
    public List<GameInfo> gameList;

    @Override
    public int getLayoutId() {
        return com.fenrelor.syb.R.layout.view_full_list;
    }

    @Override
    public TextToolbar createToolBar() {
        return new TextToolbar(this);
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
        getToolbar().setNavigationClickListener(new BackClickListener(this));
        getToolbar().setTitle(gameTitle);
        getToolbar().setTitleGravity(Gravity.CENTER);
        // willHideStatusBar returns true, so the toolbar is padded down by the status bar height
        // to keep its content below the status bar.
        getToolbar().setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
    }


    @Override
    public boolean willHideStatusBar() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public TTDataListView obtainTTDataList(@NonNull View parentView) {
        return parentView.findViewById(R.id.recycler_view);
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Requires the intent to carry extras: getExtras returns null otherwise, and the getString
        // call would then throw. The list extra must be a Serializable List of GameInfo; when it
        // is absent, gameList stays null and the list stays empty.
        Bundle bundle = intent.getExtras();

        gameTitle = bundle.getString("extra_game_title");
        gameList= (List<GameInfo>) intent.getSerializableExtra("extra_game_list");

    }

    @Override
    public void onActivityCreate(@Nullable Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        compatTopStatusBar();
        // The list comes only from the intent, so earlier content is cleared and refresh is
        // disabled; the data is set once, and onDataChanged updates the view.
        getDataList().clear();
        setRefreshEnable(false);
        if (!ListUtil.isEmpty(gameList)) {
            setDataListAndRefresh(gameList);
            onDataChanged();
        }


    }

    @NonNull
    @Override
    public LinkedHashMap<Class, ItemBinder> getClassProvider() {

        // GameInfo is the only model type; GameItemTypeSelector picks, for each item, which of the
        // five binders renders it.
        getAdapter().register(GameInfo.class).bindItemBinders(new GameItemBinder(this, "游戏推荐列表",false,true), new GameTitleBinder(this, "游戏推荐列表"), new GameFooterBinder(this, "游戏推荐列表", false, true), new H5GameItemBinder(this, "游戏推荐列表"), new AttentionGameItemBinder(this, "游戏推荐列表")).setTypeSelector(new GameItemTypeSelector(this));
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onListRefresh(List resultList) {
    }

    @Override
    public void onListLoadMore(List resultList) {
        super.onListLoadMore(resultList);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page start here and the page end in onPause pair up around each visible period, both
        // keyed by logTag.
        Analytics.onPageStart(MobSDK.getContext(), this.logTag);
    }

    @Override
    public void onPause() {
        super.onPause();
        Analytics.onPageEnd(MobSDK.getContext(), this.logTag);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
