/*
 * Shows one status tab of rebate records as a paged list. Each instance is created with a status
 * and requests pages from RebateService for that status. Responses carry the status they were
 * requested with, so an instance applies only its own. An isLoading flag allows one request at a
 * time and is cleared when request 1101 completes. pageIndex advances after every accepted page
 * and returns to 0 on pull-to-refresh. Request code 1102 schedules a delayed RetryLoadRunnable,
 * but only in the status-1 instance.
 */
package com.fenrelor.syb.client.myself.rebaterecord

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import com.fenrelor.syb.R
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment
import com.fenrelor.syb.model.RebateRecordInfo
import com.fenrelor.syb.model.RebateRecordResultInfo
import com.fenrelor.syb.widget.list.TTDataListView
import unnamed.ApiResponse
import unnamed.ApplyClickListener
import unnamed.ItemBinder
import unnamed.ManagerProxy
import unnamed.RebateRecordBinder
import unnamed.RebateService
import unnamed.RequestData
import unnamed.RequestResult
import unnamed.RetryLoadRunnable
import unnamed.TabToolbar

class RebateRecordListFragment : SimpleMultiTypeListFragment<TabToolbar>() {

    /**
     * Defaults to 1 but is replaced in onCreate by the argument stored by newInstance.
     */
    var mStatus: Int = 1                    // 返利状态
    private var isLoading = false           // 是否正在加载
    private var pageIndex = 0               // 当前页码
    private var isLoadMore = false          // 是否为加载更多

    // 数据请求
    fun requestData(isLoadMore: Boolean) {

        // The flag is cleared only in onRequestCompletedOnUI for code 1101, so a request that
        // never completes blocks all later loads.
        if (isLoading) {              // 如果正在请求，跳过
            return
        }

        isLoading = true

        // Remembered so that updateData can tell an append from a replacement when the response
        // arrives.
        this.isLoadMore = isLoadMore
        val rebateService = ManagerProxy.getManager(RebateService::class.java)
        rebateService!!.requestRebateRecordList(mStatus, pageIndex)
    }

    private fun setView() {
        requireView().findViewById<TextView>(R.id.btnToApply).setOnClickListener(ApplyClickListener(this))
        startRefresh()
        openLoadMore()
        requestData(false)
    }

    companion object {
        /**
         * The status is stored under rebate_arg_status. onCreate asserts the arguments non-null,
         * so creating the fragment without this factory throws.
         */
        fun newInstance(status: Int): RebateRecordListFragment {
            val arguments = Bundle()
            arguments.putInt("rebate_arg_status", status)
            val fragment = RebateRecordListFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguments = arguments
        mStatus = arguments!!.getInt("rebate_arg_status")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setView()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_rebate_record_list
    }

    override fun onListLoadMore(dataList: MutableList<*>?) {
        requestData(true)
    }

    override fun onListRefresh(dataList: MutableList<*>?) {
        // Resetting before the request makes a refresh always fetch the first page.
        pageIndex = 0
        requestData(false)
    }

    override fun obtainTTDataList(root: View?): TTDataListView {
        return root!!.findViewById<View>(com.xiyue.ayzw.R.id.recycler_view) as TTDataListView
    }

    override fun getClassProvider(): LinkedHashMap<Class<*>, ItemBinder<*, *>>? {
        val map = LinkedHashMap<Class<*>, ItemBinder<*, *>>()
        // register item mapping relationship
        val binder = RebateRecordBinder()

        map[RebateRecordInfo::class.java] = binder
        return map
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRequestFailureOnUI(requestData: RequestData?, reqCode: Int) {
        super.onRequestFailureOnUI(requestData, reqCode)
    }

    override fun onRequestCompletedOnUI(requestResult: RequestResult, reqCode: Int) {
        super.onRequestCompletedOnUI(requestResult, reqCode)
        if (reqCode == 1101) {
            notifyRefreshFinish()
            isLoading = false
        }
    }

    override fun onRequestSuccessOnUI(response: ApiResponse?, reqCode: Int) {
        super.onRequestSuccessOnUI(response, reqCode)


        if (reqCode == 1101) {
            val requestParams = response!!.requestParams
            val reqStatus = requestParams.params["status"] as String?

            // 只更新当前标签页的数据
            if (reqStatus != null && mStatus == reqStatus.toInt()) {
                val recordResultInfo = response.data as RebateRecordResultInfo?
                updateData(recordResultInfo)
            }
        }

        if (reqCode == 1102) {
            if (mStatus == 1) {
                // The Handler is created lazily on first use, and the RetryLoadRunnable receives
                // this fragment and runs after 1000 ms.
                handler.postDelayed(RetryLoadRunnable(this), (1000).toLong())
            }
        }
    }

    private val handler: Handler by lazy {
        Handler()
    }

    private fun updateData(recordResultInfo: RebateRecordResultInfo?) {
        // This is incremented for refreshes too. Example: a refresh loads page 0 and leaves
        // pageIndex at 1, so the next load-more asks for page 1.
        pageIndex++

        if (isLoadMore) {
            if (recordResultInfo != null && !recordResultInfo.recordInfoList.isNullOrEmpty()) {
                dataList.addAll(recordResultInfo.recordInfoList!!)
                onDataChanged()
            } else {
                // An empty or missing page marks the list finished, and loadMoreCompleted still
                // runs afterwards to end the load-more state.
                loadMoreEnd(true) // 最后数据页。所有数据加载完成
            }
            loadMoreCompleted()
        } else {
            setDataListAndRefresh(recordResultInfo?.recordInfoList)
        }
    }
}
