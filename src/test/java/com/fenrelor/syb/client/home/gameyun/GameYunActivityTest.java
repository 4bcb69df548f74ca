/*
 * Tests GameYunActivity in two setups. In the first, a user is signed in through the StandIn rule,
 * and the game id decides whether the server has recommendations: 102 has one, 101 has none. In
 * the second, only a bare access token is set, and the server refuses the session. The input test
 * taps the on-screen pad and keyboard views, then compares the strings recorded by the SDK's peer
 * client, so the order of down and up messages is part of what is checked. Time tips are sent
 * through MessageCenter with code 106 and the remaining seconds, and the countdown view and timer
 * object are checked after idling the looper.
 */
package com.fenrelor.syb.client.home.gameyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.app.StandIn;
import com.fenrelor.syb.model.AuthInfo;
import com.tencent.tcgsdk.a.PeerConnectionClient;
import com.tencent.tcgsdk.api.TcgSdk2;
import com.tencent.tcgui.internal.keyboard.Keyboard;
import com.tencent.tcgui.internal.keyboard.KeyboardViewImpl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import unnamed.CatFishingService;
import unnamed.JsonParser;
import unnamed.MessageCenter;
import unnamed.ServiceLocator;
import unnamed.TcgGameHelper;
import unnamed.TipCountDown;
import unnamed.UserManager;

/**
 * The cloud game screen: the play-time tip counts down in its last three minutes; a session the server refuses closes the
 * screen; a signed-in user's session starts through the SDK, pad and keyboard keys reach it, stats show, and the game
 * exits with or without recommendations.
 */
@RunWith(RobolectricTestRunner.class)
public class GameYunActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    private GameYunActivity signedInGame(String gameId) throws Exception {
        standIn.signIn("amy");
        // The keyboard JSON lists two pad buttons, key 4096 and a dpad key 1 with value 1, each
        // placed by left and top. The test expects them as the first two children of controlView,
        // in this order.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameYunActivity.class).putExtra("extra_gameyun_id", "tx-" + gameId)
                .putExtra("extra_game_id", gameId).putExtra("extra_keyboard_json", "[{\"key\":4096,\"left\":40,\"top\":300},{\"key\":1,\"value\":1,\"dpad\":true,\"left\":40,\"top\":200}]");
        return Robolectric.buildActivity(GameYunActivity.class, intent).setup().get();
    }

    private static void touch(View view, float x, float y) {
        // Gives one down and one up at the same point, with event times 0 and 10 ms, which makes a
        // single tap.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void touchKey(KeyboardViewImpl keyboard, int code) {
        for (Keyboard.Key k : keyboard.getKeyboard().getKeys()) {
            // Taps the centre of every key whose first code matches; a code with no key taps
            // nothing.
            if (k.codes[0] == code) touch(keyboard, k.x + k.width / 2f, k.y + k.height / 2f);
        }
    }

    @Test
    public void padAndKeyboardReachTheStartedSession_statsShow_exitOffersTheRecommendations() throws Exception {
        GameYunActivity activity = signedInGame("102");
        // Waits until the SDK session has started and the one recommendation for game 102 has
        // loaded.
        StandIn.until(() -> activity.gameStarted && activity.gameList.size() == 1);
        PeerConnectionClient peer = ((TcgSdk2) activity.tcgSdk).client.peerClient;
        for (int i = 0; i < 2; i++) {
            View pad = activity.controlView.getChildAt(i);
            // The touch goes to containerLayout at a point 5 px inside each pad, so the container
            // must pass it on to the pad beneath.
            touch(activity.containerLayout, pad.getLeft() + 5, pad.getTop() + 5);
        }
        // The keyboard toggle is taken as the last child of controlView, placed after the pad
        // buttons.
        View keyboardButton = activity.controlView.getChildAt(activity.controlView.getChildCount() - 1);
        keyboardButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        KeyboardViewImpl keyboard = activity.findViewById(com.tencent.tcgui.R.id.keyboard);
        touchKey(keyboard, 65);
        // Key 65 is typed and sent. Tapping 9003 is expected to hide the keyboard without sending
        // anything, which is why the keyboard is not shown afterwards and no 9003 message appears.
        touchKey(keyboard, 9003);
        assertFalse(keyboard.isShown());
        // Each tap yields a down message and then an up message, in tap order. Gamepad messages
        // carry the value from the JSON, or 0 where none is given; keyboard messages carry no
        // value.
        assertEquals(Arrays.asList("km {\"type\":\"gamepad\",\"key\":4096,\"value\":0,\"down\":true}",
                "km {\"type\":\"gamepad\",\"key\":4096,\"value\":0,\"down\":false}",
                "km {\"type\":\"gamepad\",\"key\":1,\"value\":1,\"down\":true}",
                "km {\"type\":\"gamepad\",\"key\":1,\"value\":1,\"down\":false}",
                "km {\"type\":\"keyboard\",\"key\":65,\"down\":true}",
                "km {\"type\":\"keyboard\",\"key\":65,\"down\":false}"), peer.sent);

        // The figures 1.5, 30 and 800 come out with two decimals, both in the helper's fields and
        // in the overlay label.
        activity.statsListener.onStats(1.5, 30, 800);
        TcgGameHelper helper = ServiceLocator.get(CatFishingService.class).checkTCGHelper();
        assertEquals(Arrays.asList("1.50", "30.00", "800.00"), Arrays.asList(helper.packetLoss, helper.fps, helper.netSpeed));
        // The stats label is found only by position, as child 4 of the container's third child; a
        // layout change that moves it breaks this lookup.
        TextView stats = (TextView) ((ViewGroup) activity.containerLayout.getChildAt(2)).getChildAt(4);
        assertEquals("丢包 1.50% 帧率 30.00 网速 800.00kbps", stats.getText().toString());

        // With one recommendation, back shows a dialog naming the count and the game title.
        // Confirming it stops the SDK client and finishes the screen.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("还有1款推荐游戏等你来玩：星海远征", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StandIn.until(activity::isFinishing);
        assertTrue(((TcgSdk2) activity.tcgSdk).client.stopped);
    }

    @Test
    public void withoutRecommendationsBackExitsAtOnce() throws Exception {
        GameYunActivity activity = signedInGame("101");
        StandIn.until(() -> activity.gameStarted);
        // Game 101 has no recommendations, so back finishes straight away and no dialog is ever
        // shown.
        assertTrue(activity.gameList.isEmpty());
        activity.onBackPressed();
        StandIn.until(activity::isFinishing);
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(((TcgSdk2) activity.tcgSdk).client.stopped);
    }

    @Test
    public void timeTipAndRefusedSession() throws Exception {
        // Only an access token is set, with no user data. The screen still opens, and the server
        // later refuses the session, which closes the screen at the end of this test.
        ServiceLocator.get(UserManager.class).setAuthInfo(JsonParser.getInstance().fromJson("{\"accessToken\":\"t\"}", AuthInfo.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameYunActivity.class)
                .putExtra("extra_gameyun_id", "tx-103").putExtra("extra_game_id", "103").putExtra("extra_keyboard_json", "[{\"key\":32}]");
        GameYunActivity activity = Robolectric.buildActivity(GameYunActivity.class, intent).setup().get();

        // A value of 100 seconds is inside the last three minutes. After 1.1 s of looper time, the
        // tip shows 00:01:39.
        MessageCenter.getInstance().send(106, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(View.VISIBLE, activity.timeDownView.getVisibility());
        assertEquals("00:01:39", activity.timerDownText.getText().toString());
        TipCountDown timer = activity.countDownTimer;
        // A value of 103 keeps the same timer object, while 170 replaces it; both are still under
        // 180 seconds.
        MessageCenter.getInstance().send(106, 103);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(timer, activity.countDownTimer);
        MessageCenter.getInstance().send(106, 170);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(timer, activity.countDownTimer);
        // At 200 seconds, beyond three minutes, the tip hides and the timer reference is cleared.
        MessageCenter.getInstance().send(106, 200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, activity.timeDownView.getVisibility());
        assertNull(activity.countDownTimer);

        // Polls for at most five real seconds, idling the looper every 20 ms, so the refusal reply
        // can be handled and the screen finished.
        for (long end = System.currentTimeMillis() + 5000; !activity.isFinishing() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
    }
}
