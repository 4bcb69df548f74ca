/*
 * AbstractProducer records how its coroutine ended through AbstractCoroutine's completion hooks,
 * so produce can wait with join and then either rethrow the stored cause or return the stored
 * value.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi

/** Gives a value when it is ready. */
interface Producer<T> {
    suspend fun collect(): T
}

/** Gives values. */
interface Emitter<T>

/** A coroutine (kotlinx's AbstractCoroutine) whose outcome can be waited for: produce() returns its value or throws its failure. */
@OptIn(InternalCoroutinesApi::class)
open class AbstractProducer<T>(parentContext: CoroutineContext, active: Boolean) : AbstractCoroutine<T>(parentContext, true, active) {
    private var value: Any? = null
    private var failure: Throwable? = null

    override fun onCompleted(value: T) { this.value = value }

    override fun onCancelled(cause: Throwable, handled: Boolean) { failure = cause }

    suspend fun produce(): Any? {
        // join returns only after the coroutine has finished, and value and failure are read after
        // it; a stored failure is thrown instead of returning any value.
        join()
        failure?.let { throw it }
        return value
    }
}
