package unnamed

/*
 * Empty read-only array for zero-size collections.
 */
@JvmField
public val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any>(0)

/**
 * Returns an array containing all of the collection elements.
 * Allocated array has `Object` runtime type, but its elements are equal to elements of the collection.
 */
public fun toArray(collection: Collection<*>): Array<Any?> {
    // Collection is empty or is being concurrently cleared
    val size = collection.size
    if (size == 0) return EMPTY_ARRAY
    val it = collection.iterator()
    // size can be nonzero while the iterator is already empty if the collection is cleared
    // concurrently.
    if (!it.hasNext()) return EMPTY_ARRAY
    var result = arrayOfNulls<Any>(size)
    var i = 0
    while (true) {
        result[i++] = it.next()
        // Check if collection size increased
        if (i >= result.size) {
            if (!it.hasNext()) return result
            // More elements than size reported; grow and continue, e.g. i = 10 gives 15.
            result = result.copyOf(newSize(i))
        } else if (!it.hasNext()) {
            // Check if iterator has ended early
            return result.copyOf(i)
        }
    }
}

/**
 * Returns an array containing all of the collection elements using the provided `array` as a container if it is large enough.
 * If this collection fits in the specified array with room to spare
 * (i.e., the array has more elements than this collection),
 * that element in the array immediately following the end of the collection is set to `null`.
 */
public fun <T> toArray(collection: Collection<*>, array: Array<T?>?): Array<T?> {
    if (array == null) throw NullPointerException()
    // Collection is empty or is being concurrently cleared
    val size = collection.size
    if (size == 0) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    val it = collection.iterator()
    if (!it.hasNext()) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    @Suppress("UNCHECKED_CAST")
    var result: Array<T?> = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<T?>
    var i = 0
    while (true) {
        @Suppress("UNCHECKED_CAST")
        result[i++] = it.next() as T?
        // Check if collection size increased
        if (i >= result.size) {
            if (!it.hasNext()) return result
            result = result.copyOf(newSize(i))
        } else if (!it.hasNext()) {
            // Iterator has ended early; null-terminate if applicable
            if (result === array) {
                @Suppress("UNCHECKED_CAST")
                (result as Array<Any?>)[i] = null
                return result
            } else {
                return result.copyOf(i)
            }
        }
    }
}

/** Grows the size by about half, capped just below [Int.MAX_VALUE]. */
private fun newSize(currentSize: Int): Int {
    // Grows by about half, e.g. 10 -> (31 ushr 1) = 15; if currentSize * 3 overflows, grown is not
    // larger.
    val grown = (currentSize * 3 + 1) ushr 1
    if (grown <= currentSize) {
        // No larger size is possible.
        if (currentSize >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
        return Int.MAX_VALUE - 2
    }
    return grown
}
