/*
 * Runs the final confirmation step of account cancellation. The logged-in phone from ILoginManager
 * is shown partly masked, a verification code is requested for it, and the phone and the typed
 * code are then submitted together. Both buttons route through onClick. Success on request code 37
 * starts a shared countdown on the code button and shows a toast. Success on 38 navigates to the
 * cancellation-success screen. The countdown timer is kept in a field so later successes reuse it,
 * and it is cancelled when the fragment is destroyed.
 */
package com.fenrelor.syb.client.myself.accountCancellation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment
import com.fenrelor.syb.util.NavigationUtil
import com.fenrelor.syb.widget.ClearableEditText
import com.xiyue.ayzw.R
import unnamed.ApiResponse
import unnamed.CodeTextWatcher
import unnamed.DialogUtil
import unnamed.ILoginManager
import unnamed.ManagerProxy
import unnamed.RequestData
import unnamed.TextToolbar
import unnamed.VerifyCodeTimer

/**
 * 注销主流程确认页
 */
class ACConfirmFragment : TextTitleBarFragment(), View.OnClickListener {

    /**
     * Starts at -1 and is pre-incremented on every code request, so the first request sends 0, the
     * second 1, and so on.
     */
    private var codeRequestCount = -1
    private var countDownTimer: VerifyCodeTimer? = null

    // 注销账号
    private fun requestCancellation(phone: String, code: String) {
        val userManager = ManagerProxy.getManager(ILoginManager::class.java)
        userManager!!.requestAccountCancellation(phone, code)
    }

    // 获取验证码
    private fun requestVerifyCode(phone: String) {
        // Failure dismisses this loading dialog for any request code, but success dismisses it
        // only for code 37.
        DialogUtil.showLoading(context)

        val userManager = ManagerProxy.getManager(ILoginManager::class.java)
        userManager!!.requestAccountCancellationVCode(phone, ++codeRequestCount)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.get_verificationcode_btn -> {
                // 获取验证码
                val userManager = ManagerProxy.getManager(ILoginManager::class.java)
                // Both branches read the phone from authInfo and assert it non-null, so clicking
                // before login data exists throws.
                val phone = userManager!!.authInfo!!.phone
                requestVerifyCode(phone)
            }
            R.id.btn_confirm -> {
                // 提交申请
                val codeMgr = ManagerProxy.getManager(ILoginManager::class.java)
                val phone = codeMgr!!.authInfo!!.phone
                val editText = requireView().findViewById<ClearableEditText>(com.fenrelor.syb.R.id.user_verificationcode_edit)
                // Surrounding spaces are trimmed before submitting. An empty field is still sent
                // as an empty code.
                val code = editText.text.toString().trim()
                requestCancellation(phone, code)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(com.fenrelor.syb.R.layout.fragment_ac_confirm, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancelling here stops the countdown from ticking against a button whose fragment is
        // gone.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onRequestFailureOnUI(requestData: RequestData?, reqCode: Int) {
        super.onRequestFailureOnUI(requestData, reqCode)
        DialogUtil.dismissLoading()
    }

    override fun onRequestSuccessOnUI(response: ApiResponse?, reqCode: Int) {
        super.onRequestSuccessOnUI(response, reqCode)
        if (reqCode == 37) {
            DialogUtil.dismissLoading()

            // The timer is built once, bound to the code button with the label 重新获取, using 60 *
            // 1000 ms and a 1000 ms step. Later successes call start on the same instance again.
            if (countDownTimer == null) {
                countDownTimer = VerifyCodeTimer(60 * 1000L, 1000L, view?.findViewById<TextView>(com.fenrelor.syb.R.id.get_verificationcode_btn), "重新获取")
            }
            countDownTimer?.start()

            DialogUtil.showToast(context, "验证码已发送")
        }

        if (reqCode == 38) {
            NavigationUtil.getInstance().toAccountCancellationSuccess(context)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // get verification code
        requireView().findViewById<TextView>(com.fenrelor.syb.R.id.get_verificationcode_btn).setOnClickListener(this)
        // confirm button
        requireView().findViewById<TextView>(com.fenrelor.syb.R.id.btn_confirm).setOnClickListener(this)

        // 处理手机号
        val codeMgr = ManagerProxy.getManager(ILoginManager::class.java)
        var phoneStr = codeMgr!!.authInfo!!.phone
        // Numbers of at least 9 characters have indices 3 to 6 replaced. Example: 12345678901
        // becomes 123****8901. Shorter numbers are shown unmasked.
        if (phoneStr.length >= 9) {
            phoneStr = phoneStr.replaceRange(3, 7, "****")
            requireView().findViewById<TextView>(com.fenrelor.syb.R.id.phone_number).text = phoneStr

        }
        requireView().findViewById<TextView>(com.fenrelor.syb.R.id.phone_number).text = phoneStr

        requireView().findViewById<ClearableEditText>(com.fenrelor.syb.R.id.user_verificationcode_edit).addTextChangedListener(CodeTextWatcher(this))

    }
    override fun configTitleBar(toolbar: TextToolbar?) {
        if (toolbar != null) {
            // title
            toolbar.setTitle(com.fenrelor.syb.R.string.title_account_cancellation)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
