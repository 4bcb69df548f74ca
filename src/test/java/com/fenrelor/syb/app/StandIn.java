package com.fenrelor.syb.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.io.File;
import java.util.function.BooleanSupplier;

import standin.StandInServer;
import unnamed.ResultCallback;
import unnamed.ServiceLocator;
import unnamed.UserManager;

/**
 * A test's backend: `@Rule public StandIn standIn = new StandIn();` starts the stand-in at a free port and points
 * the app at it, as a guest. signIn registers a new user through UserManager, as the register screen does.
 */
public class StandIn extends ExternalResource {
    public StandInServer server;

    @Override
    protected void before() throws Exception {
        server = StandInServer.start(0, new File("stubs/server/data.json"));
        System.setProperty("syb.base.url", "http://127.0.0.1:" + server.getPort());
        ServiceLocator.get(UserManager.class).setAuthInfo(null);
    }

    @Override
    protected void after() {
        System.clearProperty("syb.base.url");
        server.stop();
    }

    /** Registers and signs in the user with this name (password "secret1"). */
    public void signIn(String userName) {
        int[] code = {Integer.MIN_VALUE};
        ServiceLocator.get(UserManager.class).register(userName, "secret1", new ResultCallback(this) {
            @Override
            public void onResult(int c, String msg, Object... extra) {
                code[0] = c;
            }
        });
        until(() -> code[0] != Integer.MIN_VALUE);
        assertEquals(0, code[0]);
    }

    /** Runs the main looper until done, for at most 5 s (replies arrive from worker threads). */
    public static void until(BooleanSupplier done) {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }
}
