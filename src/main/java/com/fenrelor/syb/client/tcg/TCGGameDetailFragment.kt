/*
 * Shows one game's details followed by a list of recommended cloud games. onViewCreated takes the
 * GameInfo from the arguments, keeps its gameId and requests recommendations in mode 1. A reply
 * with request code 909 and type 1 is stored, and updateData builds the list with the game first
 * and the recommendations after it. Refresh is turned off, so this single request is the only
 * load. On pause a playing video is paused and remembered, so onResume can restart it.
 */
package com.fenrelor.syb.client.tcg

import android.os.Bundle
import android.view.View

import cn.jzvd.JZVideoPlayer

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment
import com.fenrelor.syb.model.GameInfo
import com.fenrelor.syb.model.TCGGameRecommandList
import com.fenrelor.syb.model.TcgGameInfo
import com.fenrelor.syb.widget.list.TTDataListView
import com.xiyue.ayzw.R

import unnamed.Analytics
import unnamed.ApiResponse
import unnamed.AppInitializer
import unnamed.CommentService
import unnamed.GameInfoBinder
import unnamed.ItemBinder
import unnamed.Logger
import unnamed.ServiceLocator
import unnamed.TcgGameInfoBinder
import unnamed.TextToolbar
import unnamed.VideoPlaybackUtil

class TCGGameDetailFragment : SimpleMultiTypeListFragment<TextToolbar>() {

    private val TAG: String = "TCGGameDetailFragment"
    private var gameId: Int = 0
    private var gameInfo: GameInfo? = null

    /**
     * Latest reply of type 1; updateData does nothing until both it and gameInfo are set.
     */
    private var recommandList: TCGGameRecommandList? = null

    /**
     * Set only when a video was actually playing at pause, so onResume restarts playback that a
     * pause interrupted rather than one the user had stopped.
     */
    private var wasVideoPlaying = false

    private var title = "云游戏列表"

    /**
     * Cleared when a reply has no recommended games; nothing in this class sets it back to true.
     */
    var isGameRecommandExist = true

    override fun getLayoutResId(): Int {
        return com.fenrelor.syb.R.layout.view_full_list
    }
    override fun onListRefresh(list: MutableList<*>?) {
    }

    private fun  requestData(){
        val commentService = ServiceLocator.get(CommentService::class.java)
        commentService.requestTcgGameDetailRecommand(gameId,   //2->排队推荐给的游戏，1->为详情页下拉游戏
            1)
    }

    private fun updateData(){
        if(gameInfo !=null && recommandList!=null){
            val datas = ArrayList<Any>()
            gameInfo?.let { datas.add(it) }
            // For example, a reply with three games gives four rows: the GameInfo row, then three
            // TcgGameInfo rows.
            if(recommandList!!.gameList.size>0) datas.addAll(recommandList!!.gameList)
            else isGameRecommandExist = false

            setDataListAndRefresh(datas)
        }
    }

    override fun onPause() {
        Analytics.onPageEnd(context, myTag)
        super.onPause()
        if (VideoPlaybackUtil.hasCurrentPlayer() && VideoPlaybackUtil.isPlaying()) {
            wasVideoPlaying = true
            VideoPlaybackUtil.pause()
        }
    }

    override fun onResume() {
        Analytics.onPageStart(context, myTag)
        super.onResume()
        // Once the Wi-Fi tip dialog has been shown, playback is not resumed and the flag stays
        // set, so a later resume can still restart it.
        if (VideoPlaybackUtil.hasCurrentPlayer() && wasVideoPlaying && !JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED) {
            wasVideoPlaying = false
            VideoPlaybackUtil.resume()
        }
    }

    override fun onRequestSuccessOnUI(response: ApiResponse, requestCode: Int) {
        super.onRequestSuccessOnUI(response, requestCode)
        when (requestCode) {
            909 -> {
                val result = response.getData() as TCGGameRecommandList
                // Both recommendation modes are handled under request code 909, so the type field
                // decides which replies belong here; type 2 replies are ignored.
                if(result.type != null && result.type== 1) {
                    recommandList = result
                    updateData()
                }
            }
        }
    }

    override fun getClassProvider(): LinkedHashMap<Class<*>, ItemBinder<*, *>> {
        val classProvider = LinkedHashMap<Class<*>,ItemBinder<*, *>>()
        // Row binders are chosen by item class, so the GameInfo header and the TcgGameInfo
        // recommendations are bound by different binders.
        classProvider.put(GameInfo::class.java, GameInfoBinder(activity, this,title, 0))
        classProvider.put(TcgGameInfo::class.java, TcgGameInfoBinder(activity,1))
        return classProvider
    }

    override fun obtainTTDataList(view: View?): TTDataListView {
        val data_list = view?.findViewById<TTDataListView>(R.id.recycler_view)
        data_list?.setBackgroundColor(AppInitializer.getColor(com.fenrelor.syb.R.color.white))
        return data_list!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With refresh off, the empty onListRefresh is never needed for reloading.
        setRefreshEnable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.log(myTag, "lina tcg detail onViewCreated")
        // Throws if the arguments or the GameInfo entry are missing; the game must be read before
        // requestData, which sends its id.
        gameInfo = arguments!!.getSerializable("extra_game_info") as GameInfo
        gameId = gameInfo!!.gameId
        requestData()
    }


    companion object {
        @JvmStatic
        fun newInstance(): TCGGameDetailFragment {
            val fragment = TCGGameDetailFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
