package com.fenrelor.syb.client.h5g;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrelor.syb.client.web.RAWebViewActivity;
import com.fenrelor.syb.model.H5AnnouncementInfo;
import com.fenrelor.syb.model.H5gCertificationInfo;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okio.BufferedSource;
import okio.Okio;
import unnamed.AnnouncementDispatcher;
import unnamed.ApiResponse;
import unnamed.CatFishingService;
import unnamed.H5GameManager;
import unnamed.JsonParser;
import unnamed.PayOrder;
import unnamed.ResultCallback;
import unnamed.ServiceLocator;
import unnamed.UserManager;

/**
 * Plays an H5 game: its page at the extra "url", with the JS bridge (the page's orders), the floating menu (desktop
 * shortcut, exit), the game's announcements, and its anti-addiction certification and time played.
 */
public class H5gActivity extends RAWebViewActivity {
    /** How often the time played is reported while the game runs. */
    static final long ONLINE_REPORT_MS = 60_000;
    public int gameId;
    public String bundleId;
    public String gameName;
    public String gameIconUrl;
    /**
     * The service is fetched once when the activity is built and serves every game call: shortcut,
     * announcements, certification, orders and time reports.
     */
    private final CatFishingService service = ServiceLocator.get(CatFishingService.class);
    private final Handler handler = new Handler();
    /**
     * It is a single Runnable instance, so removeCallbacks in onPause cancels the same object that
     * was posted.
     */
    private final Runnable reportOnline = this::reportOnline;
    /**
     * onlineSince is the wall-clock start of the current period, which is sent to the server.
     * onlineClock is the uptime mark the seconds are counted from, and device clock changes do not
     * affect it.
     */
    private long onlineSince, onlineClock;

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        gameId = intent.getIntExtra("gameId", 0);
        bundleId = intent.getStringExtra("bundleId");
        gameName = intent.getStringExtra("extra_game_name");
        gameIconUrl = intent.getStringExtra("extra_game_icon_url");
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        setTitle(gameName);
        toolbar.titleView.setText(gameName);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Other URLs return false, so the web view loads them normally; bridge URLs always
                // return true and are never navigated to.
                if (!url.startsWith("wvjbscheme://")) return false;
                try {
                    // The JSON follows the first '?'. Without one, indexOf gives -1, so the whole
                    // URL is parsed; that parse fails and the message is dropped.
                    onBridgeMessage(new JSONObject(Uri.decode(url.substring(url.indexOf('?') + 1))));
                } catch (JSONException ignored) {
                    // not a message of the bridge script
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // This runs on every finished page, so a reload or a new page gets the bridge
                // again.
                injectBridge(true);
            }
        });
        LinearLayout menu = new LinearLayout(this);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setVisibility(View.GONE);
        menuItem(menu, "添加到桌面", v -> service.toGenDesktopIcon(this, bundleId, String.valueOf(gameId), gameIconUrl));
        menuItem(menu, "退出游戏", v -> finish());
        FloatView floatView = new FloatView(this);
        floatView.setText("菜单");
        floatView.setOnClickListener(v -> {
            menu.setX(floatView.getX());
            // Each time it opens, the menu is placed right under the button at the button's
            // current, possibly dragged, position.
            menu.setY(floatView.getY() + floatView.getHeight());
            menu.setVisibility(menu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        });
        ViewGroup.LayoutParams wrap = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addContentView(menu, wrap);
        addContentView(floatView, wrap);
        service.requestAnnouncement(gameId);
        service.requestAntiAddition(gameId);
    }

    /** Runs the bridge script (downloaded at the start) in the page; fetches it first when it is missing. */
    private void injectBridge(boolean download) {
        try (BufferedSource script = Okio.buffer(Okio.source(new File(H5GameManager.bridgeJsFileName)))) {
            webView.evaluateJavascript(script.readUtf8(), null);
        } catch (IOException e) {
            // Only the first attempt downloads; the retry passes false, so a second read failure
            // stops there instead of looping. The retry runs whatever the download's result code
            // is.
            if (download) service.downloadJsFile(new ResultCallback(this) {
                @Override
                public void onResult(int code, String msg, Object... extra) {
                    injectBridge(false);
                }
            });
        }
    }

    private void menuItem(LinearLayout menu, String text, View.OnClickListener listener) {
        TextView item = new TextView(this);
        item.setText(text);
        item.setOnClickListener(v -> {
            menu.setVisibility(View.GONE);
            listener.onClick(v);
        });
        menu.addView(item);
    }

    /** A call from the page through the bridge: {handlerName, data, callbackId}. */
    private void onBridgeMessage(JSONObject message) {
        String callbackId = message.optString("callbackId");
        if (message.optString("handlerName").equals("order")) {
            // String.valueOf gives the data's JSON text for parsing. Handler names other than
            // order get no answer.
            PayOrder.Params params = JsonParser.getInstance().fromJson(String.valueOf(message.opt("data")), PayOrder.Params.class);
            service.order(this, gameId, bundleId, params, new ResultCallback(this) {
                @Override
                public void onResult(int code, String msg, Object... extra) {
                    respond(callbackId, code, msg);
                }
            });
        }
    }

    /** Answers the page's call: the order's state and its order id (or the failure's message). */
    private void respond(String callbackId, int code, String orderId) {
        try {
            JSONObject message = new JSONObject().put("responseId", callbackId)
                    .put("responseData", new JSONObject().put("code", code).put("orderId", orderId));
            // quote turns the message into a JavaScript string literal, so the page's bridge
            // receives the JSON as text.
            webView.evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(message.toString()) + ")", null);
        } catch (JSONException e) {
            // put with these fixed, non-null names and string or int values has nothing to reject,
            // so the checked exception is only rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onRequestSuccessOnUI(ApiResponse apiResponse, int requestTag) {
        super.onRequestSuccessOnUI(apiResponse, requestTag);
        // Tag 209's data is shown as a list of announcements; tag 210's data is kept as the
        // certification info.
        if (requestTag == 209) {
            AnnouncementDispatcher.showAnnouncements((List<H5AnnouncementInfo>) apiResponse.getData());
        } else if (requestTag == 210) {
            service.setUserCertifiInfo((H5gCertificationInfo) apiResponse.getData());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        service.updatePaymentActivity(this);
        // Each resume starts a new period: both marks reset, and the first report is scheduled
        // ONLINE_REPORT_MS later.
        onlineSince = System.currentTimeMillis();
        onlineClock = SystemClock.uptimeMillis();
        handler.postDelayed(reportOnline, ONLINE_REPORT_MS);
    }

    @Override
    public void onPause() {
        // The final report runs first and posts the next one itself, so removeCallbacks must come
        // after it to cancel that post.
        reportOnline();
        handler.removeCallbacks(reportOnline);
        super.onPause();
    }

    /** Reports the seconds played since the last report (a signed-in user's); the server's answer is the certification
     *  info kept. */
    private void reportOnline() {
        // Only whole seconds count: after 61,500 ms, seconds is 61.
        long seconds = (SystemClock.uptimeMillis() - onlineClock) / 1000;
        if (!ServiceLocator.get(UserManager.class).isGuest()) service.antiAdditionOnline(String.valueOf(gameId), onlineSince, seconds, new ResultCallback(this) {
            @Override
            public void onResult(int code, String msg, Object... extra) {
                if (code == 0) service.setUserCertifiInfo((H5gCertificationInfo) extra[0]);
            }
        });
        // The marks advance whether or not a report was sent, so a guest's time is dropped rather
        // than saved for later.
        onlineSince = System.currentTimeMillis();
        // onlineClock advances by the counted seconds only, so in the 61,500 ms case the leftover
        // 500 ms is carried into the next report.
        onlineClock += seconds * 1000;
        // The method schedules itself again, so reports repeat until onPause removes the callback.
        handler.postDelayed(reportOnline, ONLINE_REPORT_MS);
    }
}
