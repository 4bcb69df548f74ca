package com.fenrelor.syb.client.home.gameyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fenrelor.syb.model.AuthInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import standin.StandInServer;
import unnamed.JsonParser;
import unnamed.MessageCenter;
import unnamed.ServiceLocator;
import unnamed.TipCountDown;
import unnamed.UserManager;

/** The cloud game screen: the play-time tip counts down in its last three minutes; a session the server refuses closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class GameYunActivityTest {
    private StandInServer server;

    @After
    public void tearDown() {
        ServiceLocator.get(UserManager.class).setAuthInfo(null);
        System.clearProperty("syb.base.url");
        server.stop();
    }

    @Test
    public void timeTipAndRefusedSession() throws Exception {
        server = StandInServer.start(0, new File("stubs/server/data.json"));
        System.setProperty("syb.base.url", "http://127.0.0.1:" + server.getPort());
        ServiceLocator.get(UserManager.class).setAuthInfo(JsonParser.getInstance().fromJson("{\"accessToken\":\"t\"}", AuthInfo.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameYunActivity.class)
                .putExtra("extra_gameyun_id", "tx-103").putExtra("extra_game_id", "103").putExtra("extra_keyboard_json", "[{\"key\":32}]");
        GameYunActivity activity = Robolectric.buildActivity(GameYunActivity.class, intent).setup().get();

        MessageCenter.getInstance().send(106, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(View.VISIBLE, activity.timeDownView.getVisibility());
        assertEquals("00:01:39", activity.timerDownText.getText().toString());
        TipCountDown timer = activity.countDownTimer;
        MessageCenter.getInstance().send(106, 103);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(timer, activity.countDownTimer);
        MessageCenter.getInstance().send(106, 170);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(timer, activity.countDownTimer);
        MessageCenter.getInstance().send(106, 200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, activity.timeDownView.getVisibility());
        assertNull(activity.countDownTimer);

        for (long end = System.currentTimeMillis() + 5000; !activity.isFinishing() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
    }
}
