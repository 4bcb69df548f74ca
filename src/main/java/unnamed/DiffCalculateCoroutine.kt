package unnamed

import android.support.v7.util.DiffUtil

/**
 * true asks DiffUtil to detect moved items too.
 */
public fun DiffCalculateCoroutine(callback: DiffUtil.Callback): DiffUtil.DiffResult = DiffUtil.calculateDiff(callback, true)
