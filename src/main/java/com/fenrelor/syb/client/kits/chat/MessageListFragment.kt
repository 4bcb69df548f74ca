/*
 * Shows a paged list of MessageInfo rows loaded through MessageService. The answers come back
 * through the request callbacks for code 1201. pageIndex, loadingMore and requesting are shared by
 * requestData, the callbacks and updateData. Each successful page either replaces or extends the
 * list, shows the online-status switch only for anchors, and asks the Tencent IM SDK for user info
 * on the listed accounts.
 */
package com.fenrelor.syb.client.kits.chat

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.fenrelor.syb.R
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment
import com.fenrelor.syb.model.MessageInfo
import com.fenrelor.syb.model.MessageListResultInfo
import com.fenrelor.syb.widget.SwitchButton
import com.fenrelor.syb.widget.list.TTDataListView
import com.fenrelor.syb.widget.peffect.PressableSimpleDV
import com.tencent.imsdk.v2.V2TIMManager
import unnamed.ApiResponse
import unnamed.IImageLoader
import unnamed.ItemBinder
import unnamed.MessageListAdapter
import unnamed.MessageService
import unnamed.OnlineStatusCheckedListener
import unnamed.RequestResult
import unnamed.ServiceLocator
import unnamed.StringUtil
import unnamed.TabToolbar
import unnamed.UserManager

class MessageListFragment : SimpleMultiTypeListFragment<TabToolbar>()
{

    /**
     * Set by requestData and read in updateData to choose append or replace.
     */
    private var loadingMore = false
    /**
     * Page sent with the next request. Reset to 0 on refresh and raised by one on each successful
     * response.
     */
    private var pageIndex = 0
    /**
     * Stops a second request from starting while one is pending. Only cleared in
     * onRequestCompletedOnUI.
     */
    private var requesting = false
    /**
     * The one adapter instance is both registered in getClassProvider and switched by
     * showPayAmount, so both must use this property.
     */
    private val itemProviderLazy: Lazy<MessageListAdapter> =
        lazy { MessageListAdapter() }
    private val itemProvider: MessageListAdapter
        get() = itemProviderLazy.value

    override fun getLayoutResId(): Int {
        return R.layout.fragment_message_list
    }

    override fun obtainTTDataList(view: View?): TTDataListView? {
        return view!!.findViewById<View>(com.xiyue.ayzw.R.id.recycler_view) as TTDataListView

    }

    /**
     * Every MessageInfo item is bound by the single adapter.
     */
    override fun getClassProvider(): LinkedHashMap<Class<*>, ItemBinder<*, *>> {
         val map = LinkedHashMap<Class<*>, ItemBinder<*, *>>()
        map.put(MessageInfo::class.java,itemProvider)
        return map;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The avatar is filled in before the first data request is sent.
        showInfo()
        setView()
    }

    private fun setView() {
        view!!.findViewById<SwitchButton>(R.id.swtOnlineStatus)
            .setOnCheckedChangeListener(OnlineStatusCheckedListener(this))
        startRefresh()
        openLoadMore()
        // Loads the first page. If a refresh callback also calls requestData while this request is
        // pending, the requesting guard makes that call return.
        requestData(false)
    }

     override fun onListRefresh(list: List<*>?) {
        // Reset before requesting, so the response replaces the list starting from the first page.
        pageIndex = 0
        requestData(false)
    }

    override fun onListLoadMore(list: List<*>?) = requestData(true)

    private fun requestData(loadMore: Boolean) {
        if (requesting) {
            return
        }
        requesting = true
        loadingMore = loadMore
        val service = ServiceLocator.get(
            MessageService::class.java
        )
        // The result does not come back here; it arrives later through the callbacks for request
        // code 1201.
        service.requestMessageListInfo(pageIndex)
    }

    override fun onRequestCompletedOnUI(response: RequestResult, requestCode: Int) {
        super.onRequestCompletedOnUI(response, requestCode)
        // Clearing requesting here means the next request can start only after this callback for
        // 1201 has run.
        if (requestCode == 1201) {
            notifyRefreshFinish()
            requesting = false
        }
    }

    override fun onRequestSuccessOnUI(result: ApiResponse?, requestCode: Int) {
        super.onRequestSuccessOnUI(result, requestCode)
        if (requestCode == 1201) {
            val info = result?.data as MessageListResultInfo?
            itemProvider.showPayAmount = info?.isAnchor ?: false
            updateData(info)
        }
    }

    private fun updateData(info: MessageListResultInfo?) {
        // Raised even when info is null. Example: a refresh asks for page 0, success sets it to 1,
        // and the next load-more asks for page 1.
        pageIndex++
        if( info != null) {
            // Load-more appends the page and ends the loading state; otherwise the whole list is
            // replaced.
            if (loadingMore) {
                dataList.addAll(info.list)
                onDataChanged()
                loadMoreCompleted()
            } else {
                setDataListAndRefresh(info.list)
            }

            if (!info.isHasNext) {
                // No further pages, so load-more is switched off.
                loadMoreEnd(true)
            }
            if (info.isAnchor) {
                view!!.findViewById<LinearLayout>(R.id.llOnlineStatus).visibility = View.VISIBLE
                // The switch shows the server's stored state and setOnlineStatusUI then restyles
                // it; non-anchors get the row hidden.
                view!!.findViewById<SwitchButton>(R.id.swtOnlineStatus).isChecked = info.isAnchorSetOnlineStatus
                setOnlineStatusUI()
            } else {
                view!!.findViewById<LinearLayout>(R.id.llOnlineStatus).visibility = View.GONE
            }
            getUserImIcon(info.list)
        }
    }

    /**
     * Sends the switch's current checked state to the service.
     */
    fun setOnlineStatus() {
        val service = ServiceLocator.get(MessageService::class.java)
        service.setImOnlineStatus(view!!.findViewById<SwitchButton>(R.id.swtOnlineStatus).isChecked)
    }

    /**
     * Checked shows "在线" in white on the online background. Unchecked shows "离线" in grey #FF999999
     * on the offline background.
     */
    fun setOnlineStatusUI()
    {
        if (view!!.findViewById<SwitchButton>(R.id.swtOnlineStatus).isChecked)
        {
            view!!.findViewById<TextView>(R.id.tvOnlineStatusTxt).text = "在线"
            view!!.findViewById<TextView>(R.id.tvOnlineStatusTxt).setTextColor(Color.WHITE)
            view!!.findViewById<LinearLayout>(R.id.llOnlineStatus).setBackgroundResource(R.drawable.im_online_status_bg_online)
        }
        else
        {
            view!!.findViewById<TextView>(R.id.tvOnlineStatusTxt).text = "离线"
            view!!.findViewById<TextView>(R.id.tvOnlineStatusTxt).setTextColor(Color.parseColor("#FF999999"))
            view!!.findViewById<LinearLayout>(R.id.llOnlineStatus).setBackgroundResource(R.drawable.im_online_status_bg_offline)
        }
    }

    private fun showInfo() {
        val manager = ServiceLocator.get(UserManager::class.java)
        val info = manager.authInfo
        if (info != null) {
            // A non-empty imgURL is shown from local storage first. loadAvaterIcon is then called
            // on the same view with avatarURL whether or not that local image was set.
            if (!StringUtil.isEmpty(info.imgURL)) {
                view!!.findViewById<PressableSimpleDV>(R.id.userAvatarIcon).setImageURI("file://" + info.imgURL)
            }
            ServiceLocator.get(IImageLoader::class.java).loadAvaterIcon(
                context, info.avatarURL,
                view!!.findViewById<PressableSimpleDV>(R.id.userAvatarIcon)
            )
        }
    }

    /**
     * Builds the account list for the IM SDK. Null items and null or empty accounts are dropped,
     * e.g. ["a", null, ""] gives ["a"]. The callback is null, so the returned info is not used
     * here.
     */
    private fun getUserImIcon(info: List<MessageInfo?>?) {
        if (info == null) {
            return
        }
        val requestPlayerIdList = ArrayList<String>(info.size)
        for (messageInfo in info) {
            requestPlayerIdList.add(messageInfo?.account ?: "")
        }
        val userList = emptyList<String>().toCollection(ArrayList())
        for (id in requestPlayerIdList) {
            if (!TextUtils.isEmpty(id)) {
                userList.add(id)
            }
        }
        V2TIMManager.getInstance()
            .getUsersInfo(userList, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
