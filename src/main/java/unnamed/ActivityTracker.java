/*
 * Lifecycle callbacks that maintain a shared stack of live activities and a count of started ones.
 * The stack is passed in, so other code reading it sees activities in creation order with the
 * newest on top. The counter rises on start and falls on stop, so it stays above zero while any
 * activity is between onStart and onStop.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Stack;

/** Keeps the app's activities on the shared stack (created: pushed, destroyed: removed) and counts the started ones. */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private final Stack<Activity> stack;
    /**
     * A counter rather than a flag, because a new activity is started before the previous one is
     * stopped; a flag would briefly read false during that switch.
     */
    private int started;

    public ActivityTracker(Stack<Activity> stack) {
        this.stack = stack;
    }

    /** Whether one of the app's activities is on screen. */
    public boolean isForeground() {
        return started > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Pushed at creation, so an activity is on the stack before it starts and stays there
        // while it is stopped, until it is destroyed.
        stack.push(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // remove takes the activity out wherever it sits, not just from the top, since activities
        // can be destroyed out of order.
        stack.remove(activity);
    }
}
