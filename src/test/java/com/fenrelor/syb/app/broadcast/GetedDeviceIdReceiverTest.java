/*
 * Checks the first-install report that follows the device-id broadcast. With a StandInServer
 * running and a device id stored, it initializes the app's services by hand. It then checks that
 * PlatformInitializer's start-up sends exactly one first-install report with that id, and that a
 * later ACTION_DEVICE_ID_GOT broadcast adds none. The server keeps each report in firstInstalls,
 * which idleFor polls while pumping the main looper.
 */
package com.fenrelor.syb.app.broadcast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;

import standin.StandInServer;
import unnamed.AppInitializer;
import unnamed.DeviceIdReporter;
import unnamed.PlatformInitializer;
import unnamed.PrefsUtil;
import unnamed.ServiceLocator;

/** The device-id broadcast reaches the manifest's receiver, which reports the first install to the server once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GetedDeviceIdReceiverTest {
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Port 0 picks a free port, which the base URL below then uses.
        server = StandInServer.start(0, new File("stubs/server/data.json"));
        System.setProperty("syb.base.url", "http://127.0.0.1:" + server.getPort());
        app = RuntimeEnvironment.getApplication();
        // Stored before any initializer runs, so the report carries this id.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        // Under a plain Application, the set-up that App's start-up would do is done here by hand.
        AppInitializer.init(app);
        PrefsUtil.init(app);
        com.fenrelor.syb.volley1.request.RequestManager.getInstance(app);
        // the reporter outlives a test: a report that an earlier test's app sent may never have had its answer
        Field reporting = DeviceIdReporter.class.getDeclaredField("reporting");
        reporting.setAccessible(true);
        reporting.set(ServiceLocator.get(DeviceIdReporter.class), false);
    }

    @After
    public void tearDown() {
        System.clearProperty("syb.base.url");
        server.stop();
    }

    /** Runs the main looper until the server holds a report or the time is up. */
    private void idleFor(long millis) throws InterruptedException {
        // Polls every 20 ms and stops at the deadline or as soon as a report arrives, so a passing
        // run does not wait the full 20 s. The assertions after the call catch a timeout.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end
                && server.firstInstalls.isEmpty(); Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void firstInstallIsReportedOnce() throws Exception {
        PlatformInitializer.init(app);
        idleFor(20000);
        assertEquals(1, server.firstInstalls.size());
        // Each recorded report is a map of request fields, and its deviceID must match the id
        // stored in setUp.
        assertEquals("a1b2c3", server.firstInstalls.get(0).get("deviceID"));
        // setPackage makes the broadcast explicit, so it is delivered to this app's own receiver.
        app.sendBroadcast(new Intent(PlatformInitializer.ACTION_DEVICE_ID_GOT).setPackage(app.getPackageName()));
        // About 1 s of idling, 50 rounds of 20 ms, gives any second report time to arrive before
        // the count is checked again.
        for (int i = 0; i < 50; i++, Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, server.firstInstalls.size());
    }
}
