/*
 * Opens a cloud game's detail screen from a list binder, first stopping list videos and then
 * navigating with the game's id and info.
 */
package unnamed

import com.fenrelor.syb.model.GameInfo
import com.fenrelor.syb.util.NavigationUtil

fun openTcgGameDetail(binder: TCGGameListBinder, gameInfo: GameInfo) {
    // Binder preparation runs before the detail screen is requested.
    TCGGameListBinder.prepareDetail(binder)
    NavigationUtil.getInstance().toTcgGameDetailActivity(binder.activity, gameInfo.getGameId(), gameInfo)
}
