/*
 * Runs the check step of account cancellation: the layout shows a tip and a next button that hands
 * this fragment to NextButtonAction, and server results come back through the request callbacks.
 * When request code 36 succeeds, its JSON data is read for an integral value. Below 300 the flow
 * goes on to request the downloaded games. Otherwise a confirm dialog shows the value, and its
 * button passes the fragment to CancelCheckClickListener. Both callbacks dismiss the loading
 * dialog, so it closes whichever way a request ends.
 */
package com.fenrelor.syb.client.myself.accountCancellation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenrelor.syb.R
import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment
import org.json.JSONObject
import unnamed.ApiResponse
import unnamed.CommentService
import unnamed.CancelCheckClickListener
import unnamed.DialogUtil
import unnamed.DownloadedGameCallback
import unnamed.ConfirmDialog
import unnamed.ILoginManager
import unnamed.ManagerProxy
import unnamed.NextButtonAction
import unnamed.RequestData
import unnamed.TextToolbar

/**
 * 注销主流程Check阶段
 */
class ACCheckFragment : TextTitleBarFragment() {

    // 检测账号是否能够注销
    fun checkAccountCancellation() {
        // The manager is looked up through ManagerProxy and asserted non-null, so a missing
        // ILoginManager throws here instead of silently skipping the check.
        val userManager = ManagerProxy.getManager(ILoginManager::class.java)
        userManager!!.checkAccountCancellation()
    }

    // 请求已下载的游戏
    fun requestGames() {
        // The loading dialog opened here is closed only by onRequestSuccessOnUI or
        // onRequestFailureOnUI.
        DialogUtil.showLoading(context)

        val commentService = ManagerProxy.getManager(CommentService::class.java)
        commentService!!.requestAllDownloadedGame(DownloadedGameCallback(this, this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_account_cancellation_tip, container, false)
    }

    override fun onRequestFailureOnUI(requestData: RequestData?, reqCode: Int) {
        super.onRequestFailureOnUI(requestData, reqCode)
        DialogUtil.dismissLoading()
    }

    override fun onRequestSuccessOnUI(response: ApiResponse, reqCode: Int) {
        super.onRequestSuccessOnUI(response, reqCode)
        DialogUtil.dismissLoading()
        // The data must be a JSON string holding an integer integral, or the cast or getInt
        // throws. Example: 120 goes straight to requestGames, while 300 or more shows the dialog
        // with 300 formatted into ac_tip_credit.
        if (reqCode == 36) {
            val jsonStr = response.data as String
            val integral = JSONObject(jsonStr).getInt("integral")
            if (integral < 300) {
                requestGames()
            } else {
                // 积分提示
                ConfirmDialog.create(activity, String.format(getString(R.string.ac_tip_credit), integral))
                        .setPositiveButton("确定", CancelCheckClickListener(this))
                        .show()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // next button
        requireView().findViewById<TextView>(R.id.btn_next).setOnClickListener(NextButtonAction(this))
    }

    override fun configTitleBar(toolbar: TextToolbar?) {
        if (toolbar != null) {
            // title
            toolbar.setTitle(R.string.title_account_cancellation)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
