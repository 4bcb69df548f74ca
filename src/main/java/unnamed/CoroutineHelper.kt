/*
 * Launches in GlobalScope on the main dispatcher, so the job belongs to no screen and runs to the
 * end unless the returned Job is cancelled.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Runs a suspending block on the main thread after a delay. */
object CoroutineHelper {
    @JvmStatic
    fun launchDelayed(delayMillis: Long = 0, block: suspend CoroutineScope.() -> Unit): Job =
        GlobalScope.launch(Dispatchers.Main) {
            // delay suspends without blocking the main thread, and a cancel during the wait skips
            // the block.
            delay(delayMillis)
            block()
        }
}
