/*
 * Builds the home game list screen: a search bar, an unread-message badge, a download-history
 * button and a multi-type recycler list whose row layout is chosen by model class. On activity
 * creation it first shows a cached FirstReqGameList from preferences, then asks CommentService for
 * a fresh one. Both paths go through updateData, which sets the search hint and has calcHomeData
 * fill the shared items list, after which handleAfterCalc hands that list to the adapter. initView
 * runs in onCreateView, before onActivityCreated, which matters because the cache path writes to
 * searchEditText and adapter. The lifecycle callbacks keep the exposure helper, video playback,
 * the badge and event registrations in step with the fragment's visibility.
 */
package com.fenrelor.syb.client.game;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.BaseFragment;
import com.fenrelor.syb.client.home.HomeActivity;
import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.manager.event.ISearchKeyEvent;
import com.fenrelor.syb.model.BannerInfoList;
import com.fenrelor.syb.model.FirstReqGameList;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.HomeActBarInfo;
import com.fenrelor.syb.model.HomeGameVideoInfo;
import com.fenrelor.syb.model.HomeImageInfo;
import com.fenrelor.syb.model.HomeListInfo;
import com.fenrelor.syb.model.HomeMixInfo;
import com.fenrelor.syb.model.HomeRecommendInfo;
import com.fenrelor.syb.model.HomeRoleTradeInfo;
import com.fenrelor.syb.model.HomeSortListInfo;
import com.fenrelor.syb.model.HomeThemeInfo;
import com.fenrelor.syb.model.RankGameInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.ClearableEditText;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.fenrelor.syb.widget.recycler.TTRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.HomeThemeItemBinder;
import unnamed.MultiTypeAdapter;
import unnamed.DialogUtil;
import unnamed.GuideRunnable;
import unnamed.BannerItemBinder;
import unnamed.MySelfPresenter;
import unnamed.HomeDataCallback;
import unnamed.HomeDownloadEventListener;
import unnamed.HomeListHeaderBinder;
import unnamed.DelayedInitRunnable;
import unnamed.LoginEventHandler;
import unnamed.GameEventHandler;
import unnamed.SearchButtonClickListener;
import unnamed.SearchEditClickListener;
import unnamed.RefreshListener;
import unnamed.HomeListTypeSelector;
import unnamed.CommentService;
import unnamed.UnReadMsgCallback;
import unnamed.HomeListItemBinder;
import unnamed.FirstRequestCallback;
import unnamed.HomeVideoItemBinder;
import unnamed.ServiceLocator;
import unnamed.HomeImageItemBinder;
import unnamed.HomeMixItemBinder;
import unnamed.HomeActBarItemBinder;
import unnamed.HomeRoleTradeItemBinder;
import unnamed.HomeMixPresenter;
import unnamed.HomeSortListItemBinder;
import unnamed.RankGameItemBinder;
import unnamed.PopupTipWindow;
import unnamed.VideoPlaybackUtil;
import unnamed.MessageDispatcher;
import unnamed.ScrollToTopable;
import unnamed.MessageCallback;
import unnamed.ListDataPresenter;
import unnamed.DataListView;
import unnamed.StatusBarUtil;
import unnamed.PushService;
import unnamed.ListPresenter;
import unnamed.SkinManager;
import unnamed.UserManager;
import unnamed.StringUtil;
import unnamed.PrefsUtil;
import unnamed.DensityUtil;
import unnamed.AppInitializer;
import unnamed.UmengHelper;
import unnamed.DeviceUtils;

/**
 * Implements ScrollToTopable so the host can jump the list back to its start, and
 * View.OnClickListener for the message and download-history buttons.
 */
public class GameListFragment extends BaseFragment implements MessageCallback, View.OnClickListener, MultiTypeAdapter.LoadMoreListener, ScrollToTopable {
    public DataListView dataListView;
    public ListDataPresenter adapter;
    public LinearLayout homeActFloatView;
    public TextView redPoint;
    public MySelfPresenter exposureHelper;
    /**
     * Shared by reference with the adapter through setItems and with calcHomeData, which fills it;
     * handleAfterCalc then passes the same list to the adapter again.
     */
    public List<Object> items = new ArrayList<>();
    /**
     * Passed to calcHomeData on every update together with items, so one instance collects
     * activity-bar data for both cached and network results.
     */
    public HomeActBarInfo actBarInfo = new HomeActBarInfo();
    public RelativeLayout downloadHistoryLayout;
    /**
     * Set only by updateData from a non-empty server keyword; until then it is null, and
     * onClickGameSearch passes it to the search screen as it is.
     */
    public String searchKeyword;
    public LinearLayout searchLayout;
    public LinearLayout searchButton;
    public ClearableEditText searchEditText;
    /**
     * True once a cached list has been applied; onActivityCreated then skips adapter.refresh().
     */
    public boolean loadedFromCache;
    /**
     * Records that onPause stopped a playing video, so onResume restarts only playback that this
     * fragment paused.
     */
    public boolean pausedByVideo = false;
    /**
     * Read by checkGuide; nothing in this class sets it, so it stays false unless code holding the
     * fragment changes it.
     */
    public boolean guideShown = false;
    /**
     * Latch that makes firstRequestGameList send at most one request while it is true; it is
     * public and is never cleared in this class.
     */
    public boolean firstRequestSent = false;

    /**
     * Registered with the activity as source on every onResume to receive download events.
     */
    public IGameEvent.IGameDownloadEvent downloadEventListener = new HomeDownloadEventListener(this);
    public static GameListFragment newInstance() {
        return new GameListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views and the adapter are built here, so they exist before onActivityCreated loads
        // cached data into them.
        View view = inflater.inflate(R.layout.fragment_game_main_page, container, false);
        initView(view);
        initEvent();
        return view;
    }

    private void initCsdButton() {

    }

    private void initView(View view) {
        this.homeActFloatView = (LinearLayout) view.findViewById(R.id.home_act_float_view);
        this.homeActFloatView.setBackgroundColor(AppInitializer.getColor(R.color.white));

        this.searchLayout = (LinearLayout) view.findViewById(R.id.search_layout);
        // A left padding of 16dp and a top padding equal to the status bar height keep the search
        // bar's content below the status bar.
        this.searchLayout.setPadding(DensityUtil.dip2px(getActivity(), 16), StatusBarUtil.getStatusBarHeight(getActivity()), 0, 0);
        this.searchLayout.setBackgroundResource(R.drawable.toolbar_bg);

        this.searchButton = (LinearLayout)view.findViewById(R.id.search);
        this.searchEditText = (ClearableEditText)view.findViewById(R.id.search_edit_text);

        this.dataListView = (TTDataListView) view.findViewById(com.xiyue.ayzw.R.id.recycler_view);
        this.dataListView.setListPadding(0,0,0, DialogUtil.dpToPx(getActivity(), 15));
        // ListPresenter wraps the data list view; every row type is registered on it below.
        this.adapter = new ListPresenter(dataListView);

        this.redPoint = (TextView) view.findViewById(R.id.red_point);
        this.downloadHistoryLayout = (RelativeLayout) view.findViewById(R.id.download_history_layout);
        this.downloadHistoryLayout.setOnClickListener(this);
        view.findViewById(R.id.message_layout).setOnClickListener(this);

        // 点击搜索
        searchButton.setOnClickListener(new SearchButtonClickListener(this));

        this.searchEditText.setOnClickListener(new SearchEditClickListener(this));

        // Hands the shared items list to the adapter before any data arrives, so later
        // calcHomeData results land in that same list.
        this.adapter.setItems(items, null, false, 1);
        adapter.setRefreshListener(new RefreshListener(this));
        // Binders are keyed by model class. Several of them cast getActivity() to HomeActivity, so
        // this fragment only works when HomeActivity hosts it.
        adapter.register(BannerInfoList.class, new BannerItemBinder((HomeActivity) getActivity()));
        adapter.register(HomeMixInfo.class, new HomeMixItemBinder(getActivity()));
        adapter.register(HomeActBarInfo.class, new HomeActBarItemBinder(getActivity()));
        adapter.register(HomeRoleTradeInfo.class, new HomeRoleTradeItemBinder(getActivity()));
        adapter.register(HomeRecommendInfo.class, new HomeMixPresenter(getActivity()));
        adapter.register(HomeThemeInfo.class, new HomeThemeItemBinder(getActivity()));
        adapter.register(HomeSortListInfo.class, new HomeSortListItemBinder((HomeActivity) getActivity()));
        adapter.register(RankGameInfo.class, new RankGameItemBinder(getActivity()));
        adapter.register(HomeImageInfo.class, new HomeImageItemBinder(getActivity()));
        adapter.register(HomeGameVideoInfo.class, new HomeVideoItemBinder((HomeActivity) getActivity()));
        // HomeListInfo has two binders, a header and an item row, and HomeListTypeSelector decides
        // for each item which one renders it; unlike the other types, it is registered through the
        // underlying adapter.
        this.adapter.getAdapter().register(HomeListInfo.class)
                .bindItemBinders(new HomeListHeaderBinder(getActivity(), "首页游戏列表", true), new HomeListItemBinder(getActivity(), "首页游戏列表"))
                .setTypeSelector(new HomeListTypeSelector(this));

    }

    public final void onClickGameSearch() {
        NavigationUtil.getInstance().toGameSearch(getActivity(), this.searchKeyword);
    }

    /**
     * Counts download entries whose state is 2 and, if there are any, shows a tip anchored under
     * the download-history button. For example, three such entries give the num_download_task
     * string formatted with 3, while zero shows nothing.
     */
    public final void checkDownLoadTask() {
        int count = 0;
        Map<Integer, GameDownloadInfo> map = ServiceLocator.getService(CommentService.class).getDownloadInfoMap();
        if (map != null && !map.isEmpty()) {
            for (GameDownloadInfo gameDownloadInfo : map.values()) {
                if (gameDownloadInfo != null && gameDownloadInfo.state == 2) {
                    count++;
                }
            }
        }
        if (count > 0 && getActivity() != null) {
            PopupTipWindow popupTipWindow = new PopupTipWindow(getActivity());
            popupTipWindow.setText(AppInitializer.getString(R.string.num_download_task, count));
            // The content is measured before the popup width is read for the offsets below.
            popupTipWindow.getContentView().measure(View.MeasureSpec.AT_MOST, View.MeasureSpec.AT_MOST);
            int popupWidth = popupTipWindow.getWidth();
            // Shifts the popup left so its right edge lines up with the anchor's right edge: a
            // 300px popup over a 100px button gets an offset of -200.
            popupTipWindow.setOffsetX(-popupWidth + this.downloadHistoryLayout.getMeasuredWidth());
            if (getActivity().isFinishing()) {
                return;
            }
            // The finishing check sits just before show because the popup needs the activity's
            // window. Any exception from show is ignored, and then no tip appears.
            try {
                popupTipWindow.show(this.downloadHistoryLayout, Gravity.BOTTOM, false, popupWidth - DialogUtil.dpToPx(getContext(), 30));
            } catch (Exception e) {
            }
        }
    }

    private void onClickMyGame() {
        NavigationUtil.getInstance().toGameHistory(getActivity());
    }

    private void onClickGiftPkg() {
    }

    private void onClickMsgCenter() {
        NavigationUtil.getInstance().toFocusMsgList(getActivity());
    }

    /**
     * Login and game event handlers are registered with this fragment as their source. Non-guest
     * users also register a push device token, whose device string is Build.MODEL, with a
     * ROM-specific suffix added when DeviceUtils reports that ROM.
     */
    private void initEvent() {
        EventCenter.addHandlerWithSource(this, new LoginEventHandler(this));
        EventCenter.addHandlerWithSource(this, new GameEventHandler(this));
        if (!ServiceLocator.getService(UserManager.class).isGuest()) {
            ServiceLocator.getService(PushService.class).registPushDeviceToken(UmengHelper.getInstance(getActivity().getApplicationContext()).getToken(), DeviceUtils.Rom.isXiaomi() ? Build.MODEL + "_xiaomi" : Build.MODEL, null);
        }
    }

    public TTRecyclerView  getRecycleView()  {
        return this.dataListView.getRecyclerView();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // exposureHelper is created here, before the lifecycle methods that call it without a null
        // check: onHiddenChanged, onPause and onResume.
        this.exposureHelper = new MySelfPresenter(this, this.myTag);
        // Cached data is applied before the network request so the list has content at once;
        // without a cache, adapter.refresh() starts the adapter's refresh instead.
        this.initCacheData();
        if (!this.loadedFromCache) {
            this.adapter.refresh();
        }
        // showError is true for this first request; the later call from onInstalled passes false.
        this.firstRequestGameList(true);
        // DelayedInitRunnable runs 1500 ms later on the main thread, after the first request has
        // already been sent.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedInitRunnable(this), 1500);
        // message 6 is handled in call() and triggers onInstalled()
        MessageDispatcher.getInstance().register(6, this, 0);
        checkGuide();

    }

    private void initCacheData() {
        // When nothing is stored, loadedFromCache stays false and onActivityCreated falls back to
        // adapter.refresh().
        FirstReqGameList firstReqGameList = PrefsUtil.getObject(ServiceLocator.getService(CommentService.class).getCacheFileName("firstHPage", 0), FirstReqGameList.class);
        if (firstReqGameList == null) {
            return;
        }
        if (firstReqGameList != null) {
            this.loadedFromCache = true;
            this.updateData(firstReqGameList, true);
        }

    }

    private void onInstalled() {
        this.firstRequestGameList(false);
    }

    @Override
    public void call(Message message) {
        if(message.what == 6) {
            onInstalled();
        }
    }

    /**
     * firstRequestSent makes this a one-shot: only the first call sends the list request and the
     * unread-message query. Later calls, including the one from onInstalled, do nothing unless
     * something resets the public flag.
     */
    public final void firstRequestGameList(boolean showError) {
        if (!this.firstRequestSent){
            this.firstRequestSent = true;
            ServiceLocator.getService(CommentService.class).requestFirstGameList(new FirstRequestCallback(this, getActivity(), showError));
            this.requestUnReadMsg();
        }
    }


    private void checkGuide() {
        if (!this.guideShown){
            // Posts GuideRunnable after 600 ms unless guideShown is already true.
            DialogUtil.postDelayed(new GuideRunnable(this), 600);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Ties the exposure helper's visibility to whether this fragment is shown or hidden among
        // its sibling fragments.
        this.exposureHelper.setVisible(!hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.exposureHelper.onPause();
        // Only a video that is actually playing sets pausedByVideo, so a video the user had
        // already paused is not resumed later.
        if (VideoPlaybackUtil.hasVideo() && VideoPlaybackUtil.isPlaying()) {
            this.pausedByVideo = true;
            VideoPlaybackUtil.pauseVideo();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        this.exposureHelper.onResume();
        // Resumes only a video that this fragment paused, and not while the player's Wi-Fi tip
        // dialog has been shown. Clearing the flag means one pause leads to at most one resume.
        if (VideoPlaybackUtil.hasVideo() && this.pausedByVideo && !JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED) {
            this.pausedByVideo = false;
            VideoPlaybackUtil.resumeVideo();
        }
        // The unread badge is refreshed on every resume, and download events are registered here
        // with the activity as source.
        this.requestUnReadMsg();
        EventCenter.addHandlerWithSource(getActivity(), this.downloadEventListener);
    }

    @Override
    public void scrollToTop() {
        if (this.dataListView != null) {
            // stopScroll first halts any fling, so the fling cannot carry the list away from
            // position 0 after the jump.
            this.dataListView.getRecyclerView().stopScroll();
            this.dataListView.getRecyclerView().scrollToPosition(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the MessageDispatcher registration made in onActivityCreated, so the dispatcher
        // no longer calls this fragment.
        MessageDispatcher.getInstance().unregister(this);
    }

    /**
     * Guests never query the server; their badge is hidden through updateMsgIcon(0). For other
     * users, UnReadMsgCallback receives the count, and 99 is passed to requestUnReadMsgCount.
     */
    public final void requestUnReadMsg() {
        if (!ServiceLocator.getService(UserManager.class).isGuest()) {
            ServiceLocator.getService(CommentService.class).requestUnReadMsgCount(99, new UnReadMsgCallback(this, this));
        } else {
            this.updateMsgIcon(0);
        }
    }

    /**
     * Shared by the cache path (fromCache true) and the network path. A non-empty keyword is
     * stored, shown in the hint inside quotes after a fixed prefix, broadcast to ISearchKeyEvent
     * listeners and saved under search_key_word. An empty keyword keeps the previous one.
     */
    public final void updateData(FirstReqGameList firstReqGameList, boolean fromCache) {
        if (!StringUtil.isEmpty(firstReqGameList.getAppSearchKeyWord())) {
            this.searchKeyword = firstReqGameList.getAppSearchKeyWord();
            this.searchEditText.setHint(new StringBuilder("大家都在搜").append("“").append(this.searchKeyword).append("”"));
            EventCenter.notifyClients(ISearchKeyEvent.class, "onSearchKeyChange", this.searchKeyword);
            PrefsUtil.putObject("search_key_word", this.searchKeyword);
        }

        // calcHomeData fills items and actBarInfo from the response, and HomeDataCallback also
        // receives fromCache.
        ServiceLocator.getService(CommentService.class).calcHomeData(items, adapter, actBarInfo, firstReqGameList, new HomeDataCallback(this, this, fromCache));
    }

    @Override
    public void onLoadMoreRequested() {
    }

    /**
     * Ends the adapter's refresh state, then republishes the shared items list so the rows reflect
     * what calcHomeData built.
     */
    public final void handleAfterCalc() {
        this.adapter.setRefreshFinish();
        this.adapter.setDataList(this.items);
    }

    /**
     * The badge width grows with the digits: 5 shows "5" at 17dp, 42 or 99 show two digits at
     * 20dp, and 150 shows "99+" at 22dp. Zero or a negative count hides the badge with INVISIBLE,
     * so it still takes up its layout space.
     */
    public final void updateMsgIcon(int count) {
        if (count > 0) {
            if (count < 10 || count > 99) {
                if (count > 99) {
                    this.redPoint.getLayoutParams().width = DialogUtil.dpToPx(getContext(), 22);
                    this.redPoint.setText("99+");
                    this.redPoint.setVisibility(View.VISIBLE);
                } else {
                    this.redPoint.getLayoutParams().width = DialogUtil.dpToPx(getContext(), 17);
                    this.redPoint.setText(String.valueOf(count));
                    this.redPoint.setVisibility(View.VISIBLE);
                }
            } else {
                this.redPoint.getLayoutParams().width = DialogUtil.dpToPx(getContext(), 20);
                this.redPoint.setText(String.valueOf(count));
                this.redPoint.setVisibility(View.VISIBLE);
            }
        } else {
            this.redPoint.setVisibility(View.INVISIBLE);
        }
    }

    public final void updateSearchColor() {
        // A non-null current skin gives a white hint; otherwise the hint is gray.
        if (ServiceLocator.getService(SkinManager.class).getCurrentSkin() != null) {
            this.searchEditText.setHintTextColor(this.getContext().getResources().getColor(R.color.white));
        } else {
            this.searchEditText.setHintTextColor(this.getContext().getResources().getColor(R.color.gray_999999));
        }
    }

    @Override
    public void onClick(View v) {
        // Only the message and download-history views route here; the search views use their own
        // listeners set in initView.
        switch (v.getId()) {
            case R.id.message_layout:
                onClickMsgCenter();
                break;
            case R.id.download_history_layout:
                onClickMyGame();
                break;
            default:
                break;
        }
    }

    /**
     * Walks the download map and stops at the first entry whose state is 0; nothing is returned or
     * changed.
     */
    public final void checkGameDownLoadFinish() {
        Map<Integer, GameDownloadInfo> map = ServiceLocator.getService(CommentService.class).getDownloadInfoMap();
        if (map != null && !map.isEmpty()) {
            Iterator<GameDownloadInfo> iterator = map.values().iterator();

            while (iterator.hasNext()) {
                GameDownloadInfo gameDownloadInfo = iterator.next();
                if (gameDownloadInfo != null && gameDownloadInfo.state == 0) {
                    break;
                }
            }

        }
    }
}
