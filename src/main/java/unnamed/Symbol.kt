/*
 * A named marker whose toString wraps the name in angle brackets, for example <DONE>.
 */
package unnamed

/** A marker value with a readable name. */
class Symbol(@JvmField val symbol: String) {
    override fun toString() = "<$symbol>"
}
