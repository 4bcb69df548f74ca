/*
 * Shows a list of cloud games recommended for one game, fetched in mode 2. onViewCreated reads the
 * game id, icon URL and name from the arguments and sends the request. A reply with request code
 * 909 and type 2 replaces the whole list, and TcgGameInfoBinder binds each game. Refresh is turned
 * off, so that request is the only load, and page start and end are reported to Analytics.
 */
package com.fenrelor.syb.client.tcg

import android.os.Bundle
import android.view.View

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment
import com.fenrelor.syb.model.TCGGameRecommandList
import com.fenrelor.syb.model.TcgGameInfo
import com.fenrelor.syb.widget.list.TTDataListView
import com.xiyue.ayzw.R

import unnamed.Analytics
import unnamed.ApiResponse
import unnamed.AppInitializer
import unnamed.CommentService
import unnamed.ItemBinder
import unnamed.Logger
import unnamed.ServiceLocator
import unnamed.TcgGameInfoBinder
import unnamed.TextToolbar

class TCGQueueDetailFragment : SimpleMultiTypeListFragment<TextToolbar>() {

    private val TAG: String = "TCGQueueDetailFragment"
    /**
     * Sent as the game id in requestData; it stays 0 if the arguments lack the key.
     */
    private var gameId: Int = 0
    private var gameIconUrl: String? = null
    private var gameName: String?= null

    override fun getLayoutResId(): Int {
        return com.fenrelor.syb.R.layout.view_full_list
    }

    override fun onListRefresh(list: MutableList<*>?) {

    }

    private fun  requestData(){
        val commentService = ServiceLocator.get(CommentService::class.java)
        commentService.requestTcgGameDetailRecommand(gameId,   //2->排队推荐给的游戏，1->为详情页下拉游戏
            2)
    }

    private fun updateData(result: TCGGameRecommandList?){
        val datas = ArrayList<Any>()
        // A null reply or an empty game list gives an empty list; otherwise, for example, four
        // games give four rows.
        if(result != null && result.gameList.size>0) datas.addAll(result.gameList)
        setDataListAndRefresh(datas)
    }

    override fun onPause() {
        Analytics.onPageEnd(context, myTag)
        super.onPause()
    }


    override fun onResume() {
        Analytics.onPageStart(context, myTag)
        super.onResume()
    }

    override fun onRequestSuccessOnUI(response: ApiResponse, requestCode: Int) {
        super.onRequestSuccessOnUI(response, requestCode)
        when (requestCode) {
            909 -> {
                val result = response.getData() as TCGGameRecommandList
                // Type 1 replies are skipped here; only the type separates the two modes, since
                // both use request code 909.
                if(result.type != null && result.type == 2) {
                    updateData(result)
                }
            }
        }
    }

    override fun getClassProvider(): LinkedHashMap<Class<*>, ItemBinder<*, *>> {
        val classProvider = LinkedHashMap<Class<*>,ItemBinder<*, *>>()
        // Passes 2 where the detail screen passes 1, in line with the mode each one requests.
        classProvider.put(TcgGameInfo::class.java,TcgGameInfoBinder(context,2))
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
        // Throws if the fragment has no arguments; newInstance sets an empty Bundle, so missing
        // keys give 0 and null rather than an exception.
        gameId = arguments!!.getInt("extra_game_id")
        gameIconUrl = arguments!!.getString("extra_game_icon_url")
        gameName = arguments!!.getString("extra_game_name")
        requestData()
    }

    companion object {
        @JvmStatic
        fun newInstance(): TCGQueueDetailFragment {
            val fragment = TCGQueueDetailFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
