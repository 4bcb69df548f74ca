/*
 * Checks that the real App starts up correctly; Robolectric builds it from the manifest, and it
 * may be the TestApp subclass. Start-up must publish the application as the singleton and as
 * AppInitializer's context, initialize Fresco and fill ServiceLocator. App's tracker must then
 * follow two activities through their whole lifecycle. The field helper reads ServiceLocator's
 * private static maps by reflection so their contents can be compared directly.
 */
package com.fenrelor.syb.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Map;

import unnamed.AppInitializer;
import unnamed.ServiceLocator;

/** App's start-up (run by Robolectric from the manifest) sets everything up; its tracker follows the activities. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void startUpMakesEveryServiceAndTracksActivities() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.getInstance());
        assertSame(app, AppInitializer.getAppContext().get());
        assertTrue(Fresco.hasBeenInitialized());
        // This is set equality: every type that BINDINGS maps to must be a key of SERVICES, and
        // SERVICES must hold nothing else. The HashSet folds duplicate values when two keys bind
        // to the same type.
        assertEquals(new HashSet<>(field("BINDINGS").values()), field("SERVICES").keySet());

        assertNull(app.getTopActivity());
        // setup() runs create, start and resume. After the second call, the second activity is on
        // top and the first is at the bottom.
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        assertSame(second.get(), app.getTopActivity());
        assertSame(first.get(), app.getBottomActivity());
        assertTrue(app.isForeground());
        // Both activities are destroyed, top first. Once both are gone there is no top activity
        // and the app stops counting as foreground.
        second.pause().stop().destroy();
        first.pause().stop().destroy();
        assertNull(app.getTopActivity());
        assertFalse(app.isForeground());
    }

    /**
     * f.get(null) works only because the field is static. An unknown name throws
     * NoSuchFieldException, and a non-Map field throws ClassCastException; either one fails the
     * test.
     */
    private static Map<?, ?> field(String name) throws Exception {
        Field f = ServiceLocator.class.getDeclaredField(name);
        f.setAccessible(true);
        return (Map<?, ?>) f.get(null);
    }
}
