package com.fenrelor.syb.app;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.support.annotation.ColorRes;
import android.support.annotation.LayoutRes;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fenrelor.syb.R;
import com.fenrelor.syb.http.IRequestResultEvent;
import com.fenrelor.syb.manager.event.INotEnoughStorageEvent;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.volley1.request.RequestManager;
import com.umeng.message.PushAgent;

import java.lang.ref.WeakReference;

import unnamed.ActivityCleaner;
import unnamed.ApiResponse;
import unnamed.DialogUtil;
import unnamed.FloatWindowManager;
import unnamed.FloatWindowRunnable;
import unnamed.Logger;
import unnamed.NotEnoughStorageHandler;
import unnamed.PageStatsHelper;
import unnamed.RequestData;
import unnamed.RequestResult;
import unnamed.ServiceLocator;
import unnamed.StatusBarUtil;
import unnamed.UserKickoutHandler;
import unnamed.UserManager;

/**
 * Base screen that wraps content views, manages event handler registration across the lifecycle
 * and drops request callbacks once finishing.
 */
public abstract class BaseActivity extends AppCompatActivity implements IRequestResultEvent, MessageQueue.IdleHandler {

    public String logTag = getClass().getSimpleName();

    public ViewGroup contentWrapper;
    /**
     * 悬浮框
     */
    public FloatWindowManager floatWindowManager;

    /**
     * Separate source keys let onPause remove these handlers without touching handlers registered
     * with the activity itself as source.
     */
    public final Object baseEventLock = new Object();

    public final Object userKickoutEventLock = new Object();

    public INotEnoughStorageEvent notEnoughStorageEvent = new NotEnoughStorageHandler(this);

    @ColorRes
    public int getStatusBarColor() {

        return R.color.title_bar_white;
    }

    public void addEvents() {

    }

    private void addBaseEvents() {
        EventCenter.addHandlerWithSource(this.baseEventLock, this.notEnoughStorageEvent);
    }

    public void addUserKickoutEvents() {
        if (needLogin()) {
            EventCenter.addHandlerWithSource(this.userKickoutEventLock, new UserKickoutHandler(this));
        }
    }

    private void addFragment(Bundle savedInstanceState) {
        Fragment fragment = onFragmentCreate();
        if (fragment != null) {
            // Without a layout of its own, the activity gets the base layout so that
            // getFragmentContainerId resolves to an existing container.
            if (getLayoutId() == 0) {
                this.setContentView(R.layout.activity_base_layout);
            }
            // On recreation the fragment manager restores the fragment itself, and adding it again
            // would create a duplicate.
            if (savedInstanceState == null) {
                willCommitAddFragmentTransaction(fragment);
                getSupportFragmentManager().beginTransaction()
                        .add(getFragmentContainerId(), fragment, fragment.getClass().getSimpleName()).commit();

            }
        }
    }

    public boolean checkIsLoginAndGo(Context context) {
        UserManager userManager = ServiceLocator.get(UserManager.class);

        boolean isUserLogin = !userManager.isGuest();

        if (!isUserLogin) {
            NavigationUtil.getInstance().toLogin(context, true);
        }

        return isUserLogin;
    }

    public void compatTopStatusBar() {
        compatTopStatusBarInternal(getStatusBarColor());
    }

    public void compatTopStatusBarInternal(@ColorRes int colorId) {
        StatusBarUtil.setStatusBarColor(this, colorId);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // Hides the keyboard when a touch starts outside the focused EditText.
            if (isShouldHideInput(v, event)) {
                hideInputMethod(this, v);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    public void handleIntent(Intent intent) {

    }

    /**
     * The view must not be null; its window token is read without a check.
     */
    public static Boolean hideInputMethod(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            return imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return false;
    }

    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Comparisons are strict, so a touch exactly on the edge counts as outside and hides
            // the keyboard.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    public boolean isShowFloatView() {
        return true;
    }

    public void onActivityCreate(Bundle savedInstanceState) {
        compatTopStatusBar();
    }

    public Fragment onFragmentCreate() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Runs before super.onCreate so subclasses can act before the window and fragments are
        // restored.
        beforeOnCreate(savedInstanceState);

        super.onCreate(savedInstanceState);

        Logger.info(this.logTag, this.logTag + " onCreate " + (savedInstanceState == null));

        // Keeps a manager a subclass may already have set in beforeOnCreate.
        if (floatWindowManager == null) {
            floatWindowManager = new FloatWindowManager();
        }
        EventCenter.addHandler(this);
        // Sources kept while paused are registered once here and removed in onDestroy.
        if (!willRemoveEventSourceOnPause()) {
            addEvents();
        }

        handleIntent(getIntent());

        // Must precede addFragment, which relies on whether a layout was set.
        setContentView();

        addFragment(savedInstanceState);

        onActivityCreate(savedInstanceState);

        if (willHideStatusBar()) {
            setStatusBarTranslucentUpperAPI19();
        }

        // queueIdle returns false, so requestDataOnDrawed runs once, after the first idle pass
        // following creation.
        Looper.myQueue().addIdleHandler(this);

        PushAgent.getInstance(this).onAppStart();
    }

    @Override
    public void onDestroy() {
        Logger.info(this.logTag, this.logTag + " onDestroy");

        ActivityCleaner.clean(this);

        EventCenter.removeSource(this);

        EventCenter.removeHandler(this);

        ServiceLocator.unregister(this);

        RequestManager.getRequestManager().cancelRequest(this);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.handleIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.info(this.logTag, this.logTag + " onPause");

        // Paired with addEvents in onResume, so subclass handlers are registered only while
        // resumed.
        if (willRemoveEventSourceOnPause()) {
            EventCenter.removeSource(this);
        }

        removeBaseEvents();

        removeUserKickoutEvents();

        PageStatsHelper.onPause(this);
    }

    @Override
    public final void onRequestCompleted(RequestResult requestResult) {
        // Results arriving after finish are dropped, so UI callbacks never touch a finishing
        // screen.
        if (isFinishing()) {
            return;
        }
        onRequestCompletedOnUI(requestResult, requestResult.getRequest().getTag());
    }

    @Override
    public final void onRequestFailure(RequestData requestData) {
        if (isFinishing()) {
            return;
        }
        onRequestFailureOnUI(requestData, requestData.getRequest().getTag());
    }

    public void onRequestFailureOnUI(RequestData data, int requestTag) {
        DialogUtil.dismiss();
        // Failures for tags 701 and 704 close the dialog without showing an error.
        if (requestTag != 701 && requestTag != 704)
            DialogUtil.showError(this, data.getCode(), data.getMessage());
    }

    @Override
    public final void onRequestSuccess(ApiResponse apiResponse) {
        if (isFinishing()) {
            return;
        }
        onRequestSuccessOnUI(apiResponse, apiResponse.getRequest().getTag());
    }

    public void onRequestSuccessOnUI(ApiResponse apiResponse, int requestTag) {
        DialogUtil.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.info(this.logTag, "onResume");

        // Base and kickout handlers are added here and removed in onPause, so they stay active
        // only while resumed.
        showFloatWindowDelay();

        addBaseEvents();

        addUserKickoutEvents();

        PageStatsHelper.onResume(this);

        if (willRemoveEventSourceOnPause()) {
            addEvents();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ServiceLocator.get(UserManager.class).refreshAccessTokenIfNeeded();
        Logger.info(this.logTag, this.logTag + " onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.info(this.logTag, this.logTag + " onStop");
    }

    public void requestDataOnDrawed() {

    }

    public void resetStatusBarTranslucent() {
        Window window = getWindow();
        if (Build.VERSION_CODES.KITKAT <= Build.VERSION.SDK_INT) {
            // Both branches undo what setStatusBarTranslucentUpperAPI19 adds.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        ViewGroup mContentView = findViewById(Window.ID_ANDROID_CONTENT);
        if (mContentView.getChildAt(0) != null) {
            ViewCompat.setFitsSystemWindows(mContentView.getChildAt(0), true);
        }
    }

    public void beforeOnCreate(Bundle savedInstanceState) {
    }

    private void removeBaseEvents() {
        EventCenter.removeSource(this.baseEventLock);
    }

    private void removeUserKickoutEvents() {
        EventCenter.removeSource(this.userKickoutEventLock);
    }

    public void showFloatWindow() {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        if (floatWindowManager != null) {
            floatWindowManager.show(new WeakReference<BaseActivity>(this));
        }
    }

    private void showFloatWindowDelay() {
        if (isShowFloatView() && mainHandler != null) {
            // Clears any earlier pending post from this handler, so repeated resumes leave only
            // one float window task queued.
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler.post(new FloatWindowRunnable(this));
        }
    }

    /**
     * 透明状态栏,仅限Android4.4以上
     */
    public boolean willHideStatusBar() {
        return false;
    }


    public boolean willNeedWrapLinearLayout() {
        return true;
    }

    public boolean willRemoveEventSourceOnPause() {
        return false;
    }

    /**
     * 自定义取消 Activity.onCreate() 里,
     * 将 Fragment 添加已给 Activity 的 container View 执行的 FragmentTransaction
     *
     * @param fragment 结将要添加的 Fragment
     */
    public void willCommitAddFragmentTransaction(Fragment fragment) {
    }

    public boolean needLogin() {
        return false;
    }

    /**
     * 初始化标题栏，在包裹布局时调用
     */
    public void initToolBar() {
    }

    /**
     * 请求完成时的回调
     */
    public void onRequestCompletedOnUI(RequestResult requestResult, int requestTag) {

    }

    private View wrapByLinearLayout(View view) {
        contentWrapper = new LinearLayout(view.getContext());
        LinearLayout container = (LinearLayout) contentWrapper;
        container.setOrientation(LinearLayout.VERTICAL);

        // contentWrapper is already the vertical LinearLayout here, so views initToolBar adds to
        // it sit above the page content.
        initToolBar();

        container.addView(view);
        return contentWrapper;
    }

    /**
     * 设置视图
     */
    public void setContentView() {
        // A layout id of 0 means no layout, leaving the base layout to addFragment.
        if (getLayoutId() > 0) {
            Logger.info(logTag, "setContentView");
            setContentView(getLayoutId());
        }
    }

    public int getLayoutId() {
        return 0;
    }

    public boolean getDefaultFitsSystemWindows() {
        return true;
    }

    public void setFitsSystemWindows(boolean fitsSystemWindows) {
        ViewGroup mContentView = findViewById(Window.ID_ANDROID_CONTENT);
        View rootView = mContentView.getChildAt(0);
        if (null != rootView) {
            // Only changes the flag when it differs from the current value.
            if (ViewCompat.getFitsSystemWindows(rootView) != fitsSystemWindows) {
                rootView.setFitsSystemWindows(fitsSystemWindows);
            } else {
                Logger.debugFormat(logTag, "skip for the same status %b", new Object[]{fitsSystemWindows});
            }
        }
    }

    public void setStatusBarTranslucentUpperAPI19() {
        Window window = getWindow();
        if (Build.VERSION_CODES.KITKAT <= Build.VERSION.SDK_INT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        ViewGroup mContentView = findViewById(Window.ID_ANDROID_CONTENT);
        if (mContentView.getChildAt(0) != null) {
            ViewCompat.setFitsSystemWindows(mContentView.getChildAt(0), false);
        }
    }

    public View wrapContentView(View view, ViewGroup.LayoutParams params) {
        if (params != null) {
            view.setLayoutParams(params);
        }
        if (willNeedWrapLinearLayout()) {
            return wrapByLinearLayout(view);
        }
        return view;
    }

    public void compatTopStatusBar(@ColorRes final int colorId) {
        compatTopStatusBarInternal(colorId);
    }

    public int getFragmentContainerId() {
        return R.id.base_main_container;
    }

    @Override
    public void setContentView(@LayoutRes int layoutResId) {
        // Inflating with this parent but without attaching lets the root keep the layout params
        // from its XML; contentWrapper is replaced when wrapping is enabled.
        contentWrapper = findViewById(android.R.id.content);
        super.setContentView(wrapContentView(getLayoutInflater().inflate(layoutResId, contentWrapper, false), null));
        setFitsSystemWindows(getDefaultFitsSystemWindows());
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(wrapContentView(view, null));
        setFitsSystemWindows(getDefaultFitsSystemWindows());
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(wrapContentView(view, params));
        setFitsSystemWindows(getDefaultFitsSystemWindows());

    }

    @Override
    public boolean queueIdle() {
        requestDataOnDrawed();
        // Returning false removes this idle handler after its first run.
        return false;
    }

    public Handler mainHandler = new Handler(Looper.getMainLooper());
}
