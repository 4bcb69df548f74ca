/*
 * A producer whose collect returns produce's result cast to T without a runtime check.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

public open class SuspendableProducer<T>(parentContext: CoroutineContext, active: Boolean) : AbstractProducer<T>(parentContext, active),
    Producer<T>, Emitter<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(): T = produce() as T
}
