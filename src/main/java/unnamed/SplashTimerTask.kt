/*
 * A coroutine body that starts the web core and then loops while the activity is not finishing and
 * showCountdownFor(activity, 0) returns more than 0. Each round waits one second and calls
 * showCountdownFor with 1. When the loop ends it runs onFinish, if one was given.
 */
package unnamed

import com.fenrelor.syb.client.home.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The splash's countdown: starts the X5 web core, then takes a second off the skip text each second
 * until it reaches 0 or the splash closes; then runs onFinish, if given.
 */
class SplashTimerTask(val activity: SplashActivity, val onFinish: Runnable?) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        X5InitTask(activity).start()
        while (!activity.isFinishing && SplashActivity.showCountdownFor(activity, 0) > 0) {
            delay(1000)
            SplashActivity.showCountdownFor(activity, 1)
        }
        onFinish?.run()
    }
}
