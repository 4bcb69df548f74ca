/*
 * Lists played games as TradeInfo.MyPlay items, each bound by MyPlayBinder, and loads them in
 * pages from ChildAccountApi. Loading starts in onActivityCreated with page 0. After that,
 * pull-to-refresh resets the page and load-more requests the next one. Every success for request
 * code 1004 advances pageIndex and ends the refresh indicator. updateData then either replaces the
 * list or appends to it, depending on the isLoadMore flag saved by the latest requestData call.
 */
package com.fenrelor.syb.client.myself.rebaterecord

import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.view.View
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment
import com.fenrelor.syb.model.TradeInfo
import com.fenrelor.syb.widget.list.TTDataListView
import com.xiyue.ayzw.R
import unnamed.ApiResponse
import unnamed.AppInitializer
import unnamed.ChildAccountApi
import unnamed.ItemBinder
import unnamed.ManagerProxy
import unnamed.MyPlayBinder
import unnamed.RequestData
import unnamed.TextToolbar

/**
 * 选择玩过的游戏
 */
class RebateSelectGameListFragment : SimpleMultiTypeListFragment<TextToolbar>() {

    private var pageIndex = 0
    private var isLoadMore = false


    /**
     * The parameter dataList shadows the list's own dataList, which is why the append uses the
     * qualified this. An empty or null load-more page marks the end without changing the list.
     */
    private fun updateData(isLoadMore: Boolean, dataList: List<TradeInfo.MyPlay>?) {
        if (isLoadMore) {
            if (dataList.isNullOrEmpty()) {
                loadMoreEnd(true) // 设置被数据加载完成样式
                return
            }
            dataList?.let {
                this@RebateSelectGameListFragment.dataList.addAll(it)
            }
            onDataChanged()
            loadMoreCompleted()
        } else {
            // A refresh replaces the whole list with a mutable copy of the page.
            setDataListAndRefresh(dataList!!.toMutableList())
        }
    }

    override fun obtainTTDataList(root: View?): TTDataListView {
        val dataListView = root?.findViewById<TTDataListView>(R.id.recycler_view)
        // The view is styled only when found: white background, and clipToPadding off so items can
        // scroll under the padding. The second lookup asserts it exists.
        if (dataListView != null) {
            dataListView.setBackgroundColor(AppInitializer.getColor(com.fenrelor.syb.R.color.white))
            dataListView.recyclerView?.clipToPadding = false
        }
        return root?.findViewById<TTDataListView>(R.id.recycler_view)!!
    }

    override fun getClassProvider(): LinkedHashMap<Class<*>, ItemBinder<*, *>>? {
        val map = LinkedHashMap<Class<*>, ItemBinder<*, *>>()
        // register item mapping relationship
        val binder = MyPlayBinder()

        map[TradeInfo.MyPlay::class.java] = binder
        return map
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The empty view shows 暂无玩过游戏 when no games come back.
        setEmptyView("暂无玩过游戏", true)

        openLoadMore()
        startRefresh()

        requestData(false)
    }

    /**
     * 加载更多
     *
     * @param dataList 数据集
     */
    override fun onListLoadMore(dataList: MutableList<*>?) {
        requestData(true)
    }

    /**
     * 数据刷新
     *
     * @param dataList 数据集
     */
    override fun onListRefresh(dataList: MutableList<*>?) {
        // Resetting before the request makes a refresh fetch page 0 again.
        pageIndex = 0
        requestData(false)
    }

    override fun onRequestFailureOnUI(requestData: RequestData?, reqCode: Int) {
        super.onRequestFailureOnUI(requestData, reqCode)


        when (reqCode) {
            1004 -> {
                // Only a failed load-more is reported to the list. A failed refresh leaves the
                // current items as they are.
                if (isLoadMore) {
                    loadMoreFail()
                }
            }
        }
    }

    override fun onRequestSuccessOnUI(response: ApiResponse, reqCode: Int) {
        super.onRequestSuccessOnUI(response, reqCode)

        when (reqCode) {
            1004 -> {
                // The page index advances before the data is applied, so after the first page
                // arrives the next load-more asks for page 1.
                pageIndex++
                notifyRefreshFinish()
                val dataList = response.data as List<TradeInfo.MyPlay>
                updateData(isLoadMore, dataList)
            }
        }
    }

    /**
     * 加载玩过的游戏列表
     *
     * @param isLoadMore 是否为加载更多 true 为加载更多，false为刷新
     */
    fun requestData(isLoadMore: Boolean) {
        this.isLoadMore = isLoadMore

        val childAccountApi = ManagerProxy.getManager(ChildAccountApi::class.java)
        childAccountApi!!.requestMyPlayedGame(context, pageIndex)
    }

    override fun configTitleBar(toolbar: TextToolbar?) {
        super.configTitleBar(toolbar)
        toolbar?.setTitle("选择游戏")
    }

    override fun getLayoutResId(): Int {
        return com.fenrelor.syb.R.layout.view_full_list
    }

    override fun createToolBar(activity: FragmentActivity): TextToolbar {
        return TextToolbar(activity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
