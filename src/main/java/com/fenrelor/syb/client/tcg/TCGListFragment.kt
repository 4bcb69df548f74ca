/*
 * Shows the cloud game zone as a single sectioned list item. onViewCreated starts the refresh,
 * sets the empty text and requests the list. Pull-to-refresh sends the same request, and a reply
 * with request code 903 goes through updateData. Page start and end are reported to Analytics on
 * resume and pause.
 */
package com.fenrelor.syb.client.tcg

import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.view.View

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment
import com.fenrelor.syb.model.CGGameList
import com.fenrelor.syb.widget.list.TTDataListView
import com.xiyue.ayzw.R

import unnamed.Analytics
import unnamed.ApiResponse
import unnamed.CloudGameListBinder
import unnamed.CloudToolBar
import unnamed.CommentService
import unnamed.ItemBinder
import unnamed.ServiceLocator

open class TCGListFragment : SimpleMultiTypeListFragment<CloudToolBar>() {

    override fun getLayoutResId(): Int {
        return com.fenrelor.syb.R.layout.tcg_game_list_layout
    }

    override fun onListRefresh(list: MutableList<*>?) {
        // The passed list is ignored; the list is reloaded from the service, and updateData then
        // replaces the single item.
        requestData()
    }

    override fun onPause() {
        Analytics.onPageEnd(context, myTag)
        super.onPause()

    }

    override fun onResume() {
        Analytics.onPageStart(context, myTag)
        super.onResume()

    }


    private fun requestData() {
        val commentService = ServiceLocator.get(CommentService::class.java)
        commentService.requestTcgCloudGameList()
    }

    private fun updateData(data: CGGameList) {

        dataList.clear()
        // At most one item is kept, so each reply fully replaces the previous one; a reply with
        // neither games nor banners leaves the list empty, which shows the empty text.
        if (!data.gameList.isNullOrEmpty() || !data.bannerList.isNullOrEmpty()) dataList.add(data)
        onDataChanged()
    }

    override fun onRequestSuccessOnUI(response: ApiResponse, requestCode: Int) {
        super.onRequestSuccessOnUI(response, requestCode)
        when (requestCode) {
            903 -> {
                // The data is cast directly, so a reply under this code that carries another type
                // would throw ClassCastException.
                updateData(response.getData() as CGGameList)
            }
        }
    }

    override fun onClickNavBack() {
        //点击返回不finish
    }

    override fun getClassProvider(): LinkedHashMap<Class<*>, ItemBinder<*, *>> {
        val classProvider = LinkedHashMap<Class<*>,ItemBinder<*, *>>()
        // The whole CGGameList is bound as one row by CloudGameListBinder rather than as one row
        // per game.
        classProvider.put(CGGameList::class.java,CloudGameListBinder(context))
        return classProvider
    }

    override fun obtainTTDataList(view: View?): TTDataListView {
        return view!!.findViewById(R.id.recycler_view)
    }

    override fun changeToSectionMode(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun willColoredBlackStatusBar(): Boolean {
        return true
    }

    override fun configTitleBar(toolbar: CloudToolBar?) {
        super.configTitleBar(toolbar)
        toolbar?.setTitle("云游戏专区")
        toolbar?.applyStyle()
    }

    override fun createToolBar(activity: FragmentActivity): CloudToolBar {
        return CloudToolBar(activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The refresh is started and the empty text is set before the request goes out, so they
        // are in place before any reply reaches updateData.
        startRefresh()
        setEmptyView("暂无云游戏")
        requestData()
    }
}
