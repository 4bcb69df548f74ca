/*
 * Saves and restores the thread-local state of a coroutine context's ThreadContextElements around
 * the code that runs in that context. updateThreadContext takes the element count, or computes it
 * with countElements, and returns a token: zeroState, the single element's own old state, or a
 * ThreadState that holds every old state. restoreThreadContext must receive that same token back,
 * and it picks the matching restore path. The fold functions are single shared instances that
 * every fold reuses.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * A marker token that restoreThreadContext compares by identity (===).
 */
@JvmField
val zeroState = Symbol("ZERO")

@JvmField
val countAccumulator: (Any?, CoroutineContext.Element) -> Any? = CountAccumulator()
@JvmField
val threadStateFinder: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? = ThreadStateFinder()
@JvmField
val threadStateUpdater: (ThreadState, CoroutineContext.Element) -> ThreadState = ThreadStateUpdater()
@JvmField
val threadStateRestorer: (ThreadState, CoroutineContext.Element) -> ThreadState = ThreadStateRestorer()

/** Folds [context] with [countAccumulator]; the result is never null */
internal fun countElements(context: CoroutineContext): Any {
    // The fold starts at 0, so the result is never null.
    return context.fold(0, countAccumulator)!!
}

/** Restores [ThreadContextElement] elements stored in the current context */
internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    // zeroState means updateThreadContext changed nothing, so there is nothing to restore.
    if (oldState === zeroState) return
    when {
        oldState is ThreadState -> {
            oldState.restoreState()
            context.fold(oldState, threadStateRestorer)
        }
        else -> {
            // Here the token came from a single element, so the first ThreadContextElement found
            // is that element, and the cast lets it take its token back.
            @Suppress("UNCHECKED_CAST")
            val element = context.fold(null, threadStateFinder) as ThreadContextElement<Any?>
            element.restoreThreadContext(context, oldState)
        }
    }
}

/** Updates [ThreadContextElement] elements stored in the current context and returns old states */
internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A null oldState means the element count was not precomputed.
    val countOrElement = oldState ?: countElements(context)
    return when {
        // No elements: restoreThreadContext returns early on this marker.
        countOrElement === 0 -> zeroState
        countOrElement is Int -> { // precomputed count
            // Several elements: ThreadState collects each old state for restoring.
            context.fold(ThreadState(context, countOrElement), threadStateUpdater)
        }
        else -> { // a single context element if countOrElement !is Int
            // countOrElement is the only element itself, as CountAccumulator returns it, and the
            // old state it returns becomes the token.
            @Suppress("UNCHECKED_CAST")
            (countOrElement as ThreadContextElement<Any?>).updateThreadContext(context)
        }
    }
}
