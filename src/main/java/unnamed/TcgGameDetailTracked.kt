/*
 * Opens a cloud game's detail screen from a list binder after recording an analytics event and
 * writing a log line.
 */
package unnamed

import com.fenrelor.syb.model.GameInfo
import com.fenrelor.syb.util.NavigationUtil

fun openTcgGameDetailTracked(binder: TCGGameListBinder, gameInfo: GameInfo) {
    // Tracking runs before navigation.
    TCGGameListBinder.trackDetail(binder)
    Logger.log("mira", "mira toTcgGameDetailActivity")
    NavigationUtil.getInstance().toTcgGameDetailActivity(binder.activity, gameInfo.getGameId(), gameInfo)
}
