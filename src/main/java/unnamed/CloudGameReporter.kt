/*
 * The event value for gameId "12" with source "home" is "12:home"; a null source gives just "12".
 */
package unnamed

/** Reports a user step tied to a cloud game (e.g. registering from its page) to the analytics service. */
class CloudGameReporter {
    companion object {
        fun report(gameId: String, source: String?, event: String) {
            Analytics.onEvent(event, if (source == null) gameId else "$gameId:$source")
        }
    }
}
