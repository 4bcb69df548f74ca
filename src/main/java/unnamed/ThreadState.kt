/*
 * Holds the fold steps that ThreadContext uses. CountAccumulator sizes the work.
 * ThreadStateUpdater and ThreadStateRestorer walk the context in the same fold order, and
 * ThreadState carries the old states between them.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/** Old states of a context's ThreadContextElements, appended in fold order and taken back in the same order. */
class ThreadState(@JvmField val context: CoroutineContext, n: Int) {
    /**
     * Sized by the count from CountAccumulator, so a context with more ThreadContextElements than
     * n would overrun the array.
     */
    private val values = arrayOfNulls<Any>(n)
    private var i = 0

    fun append(value: Any?) { values[i++] = value }

    fun take(): Any? = values[i++]

    /** Rewinds, before the states are taken back. */
    fun restoreState() { i = 0 }
}

/** Counts ThreadContextElements: 0, the only one itself, or how many (2 or more). */
class CountAccumulator : (Any?, CoroutineContext.Element) -> Any? {
    override fun invoke(countOrElement: Any?, element: CoroutineContext.Element): Any? {
        if (element !is ThreadContextElement<*>) return countOrElement
        // A non-Int value here is the single element found so far, which counts as 1. For elements
        // A, B and C the fold goes 0, A, 2, 3.
        val count = countOrElement as? Int ?: 1
        return if (count == 0) element else count + 1
    }
}

/** Finds the first ThreadContextElement. */
class ThreadStateFinder : (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? {
    /**
     * Keeps the first match and skips every later element once one is found.
     */
    override fun invoke(found: ThreadContextElement<*>?, element: CoroutineContext.Element) = found ?: element as? ThreadContextElement<*>
}

/** Updates each ThreadContextElement and keeps its old state. */
class ThreadStateUpdater : (ThreadState, CoroutineContext.Element) -> ThreadState {
    override fun invoke(state: ThreadState, element: CoroutineContext.Element): ThreadState {
        if (element is ThreadContextElement<*>) state.append(element.updateThreadContext(state.context))
        return state
    }
}

/** Gives each ThreadContextElement its old state back. */
class ThreadStateRestorer : (ThreadState, CoroutineContext.Element) -> ThreadState {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: ThreadState, element: CoroutineContext.Element): ThreadState {
        // take() pairs with append() only because restoreState reset the index before this fold.
        if (element is ThreadContextElement<*>) (element as ThreadContextElement<Any?>).restoreThreadContext(state.context, state.take())
        return state
    }
}
