/*
 * Hosts a full-screen cloud game session: a cloud-gaming SDK renders the stream into a GameView,
 * with a virtual control overlay, an API test panel and a countdown banner stacked above it in one
 * FrameLayout. onCreate builds these layers in order, requests a list of recommended games, and
 * registers for messages 106 and 107, which carry the remaining play time and the exit signal.
 * Leaving goes through exitGame, which shows a confirmation dialog when recommendations arrived
 * and otherwise asks the server to end the session at once. The countdown timer and the message
 * registration are held until onDestroy releases them.
 */
package com.fenrelor.syb.client.home.gameyun;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.BaseActivity;
import com.fenrelor.syb.model.TCGGameRecommandList;
import com.fenrelor.syb.model.TcgGameInfo;
import com.tencent.tcgsdk.api.CursorType;
import com.tencent.tcgsdk.api.GameView;
import com.tencent.tcgsdk.api.IGameStatusListener;
import com.tencent.tcgsdk.api.IStatsListener;
import com.tencent.tcgsdk.api.ITcgListener;
import com.tencent.tcgsdk.api.ITcgSdk;
import com.tencent.tcgsdk.api.LogLevel;
import com.tencent.tcgsdk.api.TcgSdk2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.CatFishingService;
import unnamed.ApiResponse;
import unnamed.ApiEntryListener;
import unnamed.ApiTestPanel;
import unnamed.CloseClickListener;
import unnamed.CountDownFinishListener;
import unnamed.CountDownTickListener;
import unnamed.CommentService;
import unnamed.ConfirmDialog;
import unnamed.ExitCallback;
import unnamed.ExitConfirmListener;
import unnamed.GameStatusHandler;
import unnamed.MessageCallback;
import unnamed.MessageCenter;
import unnamed.ServiceLocator;
import unnamed.SessionCallback;
import unnamed.StatsHandler;
import unnamed.TcgHandler;
import unnamed.TipCountDown;
import unnamed.UserManager;
import unnamed.VirtualControlListener;

/**
 * Receives MessageCenter messages through call, and the SDK callbacks through the handler objects
 * created in the fields below, each of which is given this activity.
 */
public class GameYunActivity extends BaseActivity implements MessageCallback {

    // 云游戏appid
    public static long appId = 0L;
    // 云游戏sdk
    public ITcgSdk tcgSdk;
    // 绘制视图
    public GameView gameView;
    // 容器视图
    public FrameLayout containerLayout;
    // 控制视图
    public ControlView controlView;
    // api获取视图
    public ApiTestPanel apiTestPanel;
    public boolean gameStarted = false;
    public boolean gamePaused = false;
    public boolean timeTipShown = false;
    public String gameId;
    public String gameYunId;
    // 游戏配置信息
    public String keyboardConfigJson = "";

    public TextView timerDownText;
    public ImageView closeImage;
    public View timeDownView;
    public long countDownInterval = 0L;
    public TipCountDown countDownTimer;//倒计时
    public SimpleDateFormat timeFormat;//格式
    public long lastTipSeconds;

    @Override
    public void beforeOnCreate(Bundle savedInstanceState) {
        //隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.beforeOnCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gameyun;
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // The three extras are read only when the cloud game id is present, so without it gameId
        // stays null.
        if (intent.hasExtra("extra_gameyun_id")) {
            gameId = intent.getStringExtra("extra_game_id");
            gameYunId = intent.getStringExtra("extra_gameyun_id");
            keyboardConfigJson = intent.getStringExtra("extra_keyboard_json");
            Log.d("GameYunActivity", "qing mGameCfg = " + keyboardConfigJson);
        }
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        containerLayout = (FrameLayout) findViewById(R.id.container);
    }

    @Override
    public void onBackPressed() {
            exitGame();
    }

    public void exitGame(){
        // With no recommendations to offer, the exit request goes straight to the server;
        // otherwise the dialog shows the list first and its listener decides.
        if(gameList == null || gameList.size() == 0){
            requestExitGameSDK();
        }else{
            ConfirmDialog dialog = ConfirmDialog.newInstance(gameList, new ExitConfirmListener(this));
            dialog.show(getSupportFragmentManager(), null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("GameYunActivity","qing onCreate initSdk");
        // The steps run in this order so that each overlay is added after the game view and is
        // drawn above it: control view, API panel, then the countdown banner. initSdk needs
        // containerLayout, which is assigned in onActivityCreate, and initControlView needs
        // keyboardConfigJson and tcgSdk.
        initSdk();
        initControlView();
        initAPITestView();
        initTimeDownView();
        // 调用请求
        requestReconmmandGame();
        // Both registrations are removed together in onDestroy.
        MessageCenter.getInstance().register(107, this, 0);
        MessageCenter.getInstance().register(106, this, 0);
    }

    private GameView createGameView() {
        GameView gameView = new GameView(this);
        // 设置触屏点击鼠标按键
        gameView.setTouchClickKey(CursorType.TouchClickKey.MOUSE_LEFT);
        return gameView;
    }

    private void initSdk() {
        // 创建GameView视图
        gameView = createGameView();
        // 填充父节点
        gameView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        // 添加进父布局中
        containerLayout.addView(gameView);
        // 创建SDK
        TcgSdk2.Builder builder = new TcgSdk2.Builder(getApplicationContext(), appId, tcgListener, gameView.getSurfaceRenderer());
        // 设置云游戏sdk日志级别
        builder.logLevel(LogLevel.VERBOSE);
        // 构建云游戏sdk
        tcgSdk = builder.build();
        // 注册统计监听
        tcgSdk.registerStatsListener(statsListener);
        // 注册游戏状态监听
        tcgSdk.registerGameStatusListener(gameStatusListener);
        // 设置SDK
        gameView.setSDK(tcgSdk);
    }

    private void initControlView() {
        // 创建ControlView虚拟控制视图
        controlView = new ControlView(this, tcgSdk, keyboardConfigJson);
        // 设置虚拟控制回调
        controlView.setOnVirtualControlListener(new VirtualControlListener(this));
        // 设置手柄触摸回调
        controlView.setGamePadTouchDelegate((view, event) -> {gameView.handleMotion(event);return true;});
        // 添加至容器中
        containerLayout.addView(controlView);
    }

    private void initAPITestView() {
        // API视图
        View apiEntryView = LayoutInflater.from(this).inflate(R.layout.api_entries, null);
        // 封装api逻辑
        apiTestPanel = new ApiTestPanel(apiEntryView);
        // api点击回调
        apiTestPanel.setOnApiEntryClickListener(new ApiEntryListener(this));
        // 添加控制视图
        containerLayout.addView(apiEntryView);
    }

    /**
     * 请求退出云游戏sdk
     */
    public final void requestExitGameSDK(){
        CatFishingService exitService = ServiceLocator.get(CatFishingService.class);
        UserManager usermanage = ServiceLocator.get(UserManager.class);
        // Needs a logged-in user, because the access token comes from the stored auth info.
        exitService.tencentGameExitReq(usermanage.getAuthInfo().getAccessToken(),new ExitCallback(this, this));
    }

    /**
     * 销毁时停止倒计时并注销消息
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled so that its tick and finish listeners cannot reach this activity
        // after it is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        MessageCenter.getInstance().unregister(this);
    }

    private void initTimeDownView() {
        timeDownView = LayoutInflater.from(this).inflate(R.layout.tcg_game_time_down_layout, null);
        timerDownText = (TextView) timeDownView.findViewById(R.id.timer_down);
        // Stays hidden until the remaining time drops into the warning range; checkShowTimerTip
        // hides it again when the time goes back above that range.
        timeDownView.setVisibility(View.INVISIBLE);
        closeImage = (ImageView) timeDownView.findViewById(R.id.img_close);
        closeImage.setOnClickListener(new CloseClickListener(this));
        containerLayout.addView(timeDownView);
    }

    /**
     * 倒计时启动
     */
    public void initCountDown(long limitTime) {
        timeFormat = new SimpleDateFormat("HH:mm:ss");
        // With the GMT zone a millisecond count formats as elapsed time without any local offset,
        // so 125000 ms gives 00:02:05.
        timeFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        countDownInterval = 1000;
        // Only builds the timer; the caller starts it, as checkShowTimerTip does right after this
        // call.
        countDown(limitTime, countDownInterval);
    }

    private void countDown(long countDown, long interval) {
        TipCountDown timer = TipCountDown.create();
        timer.setDuration(countDown);
        timer.setInterval(interval);
        timer.setOnTickListener(new CountDownTickListener(this));
        timer.setOnFinishListener(new CountDownFinishListener(this));
        countDownTimer = timer;
    }

    /**
     * 换新GameView后start
     */
    public void newGameView(View announce){
        // 获取gameView在父布局中的位置
        int index = containerLayout.indexOfChild(gameView);
        // 从容器中移除gameView
        containerLayout.removeView(gameView);
        // 清空渲染器
        tcgSdk.replaceRenderer(null);
        // The new view is created only after a 5000 ms delay, with no renderer attached in the
        // meantime.
        containerLayout.postDelayed(() -> {
            // A screen left in the meantime gets no new view.
            if (isDestroyed()) return;
            // 创建新的gameView
            gameView = createGameView();
            // 添加到容器中
            containerLayout.addView(gameView, index);
            // 设置SDK
            gameView.setSDK(tcgSdk);
            // 替换至新gameView
            tcgSdk.replaceRenderer(gameView);
        }, 5000);
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void stop() {
    }

    public final void timeImgClick() {
    }

    /**
     * 暂停按钮
     *
     * @param view 视图
     */
    public void pause(View view) {
        tcgSdk.pause(null);
    }

    /**
     * 回复按钮
     *
     * @param view 视图
     */
    public void resume(View view) {
        tcgSdk.resume(null);
    }

    private void onPlayExit() {
        Log.d("GameYunActivity", "onPlayExit ");
        requestExitGameSDK();
    }

    private void checkShowTimerTip(int leftSeconds) {
        // Example: 120 seconds left with lastTipSeconds at 0 gives 120 > 5, so the old timer is
        // cancelled and a new 120000 ms timer is started; 200 seconds left falls into the else
        // branch, which hides the banner and drops the timer. 180 seconds still counts as inside
        // the range.
        if (leftSeconds <= 180) {
            if ((leftSeconds > (lastTipSeconds + 5))) {
                //更新countDown时间
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                //需要重新设置counttime
                initCountDown(leftSeconds * 1000);
                countDownTimer.start();
            }
        } else {
            timeDownView.setVisibility(View.INVISIBLE);
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        }
    }
    /**
     * Created when the activity is constructed, before onCreate, so initSdk can register them
     * right away.
     */
    public final IGameStatusListener gameStatusListener = new GameStatusHandler(this);
    public final IStatsListener statsListener = new StatsHandler(this);
    public final ITcgListener tcgListener = new TcgHandler(this);

    /**
     * Starts as an empty list, so exitGame still works before the recommendation request answers.
     */
    public List<TcgGameInfo> gameList = new ArrayList<>();

    private void requestReconmmandGame(){
        // gameId must hold a decimal integer, or parseInt throws. The 3 passed here is the type
        // that onRequestSuccessOnUI checks for.
        ServiceLocator.get(CommentService.class).requestTcgGameDetailRecommand(Integer.parseInt(this.gameId), 3);
    }

    @Override
    public void onRequestSuccessOnUI(ApiResponse response, int msgType){
        super.onRequestSuccessOnUI(response, msgType);
        if(msgType == 909){
            TCGGameRecommandList rs = (TCGGameRecommandList) response.getData();
            if(rs != null && rs.getType() == 3){
                // An empty reply keeps the previous list, so the exit dialog still offers what was
                // loaded earlier.
                if(rs.getGameList().size() > 0) {
                    gameList = rs.getGameList();
                }
            }
        }
    }

    /**
     * 请求开启game server
     */
    public final void startYunGame(String jsStrKeyboard){
        Log.d("GameYunActivity", "http  startYunGame req");
        CatFishingService yService = ServiceLocator.get(CatFishingService.class);
        UserManager usermanage = ServiceLocator.get(UserManager.class);
        yService.tencentGameServersessionReq(
                usermanage.getAuthInfo().getAccessToken(),
                this.gameId,
                this.gameYunId,
                jsStrKeyboard,
                new SessionCallback(this, this));
    }

    public static String formatDoubleToStringTwo(double value){
        // Locale.CHINA gives a dot as the decimal separator whatever the device locale is, so 1.5
        // gives "1.50".
        return String.format(Locale.CHINA,"%.2f",value);
    }

    @Override
    public void call(Message msg) {
        switch (msg.what) {
            case 107: {
                onPlayExit();
            }
            break;
            case 106:{
                // The cast unboxes msg.obj, so the sender must post an Integer; any other object
                // throws ClassCastException.
                int leftTimeSecond = (int)msg.obj;
                checkShowTimerTip(leftTimeSecond);
            }
            break;
        }
    }
}
