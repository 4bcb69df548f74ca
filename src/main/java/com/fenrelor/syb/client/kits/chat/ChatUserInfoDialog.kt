/*
 * Shows a full-screen dialog with one user's avatar, account, bound phone, totals, active time and
 * install count. The MessageInfo comes from the "user_info" argument set by ChatFragment. onCreate
 * sets the style, onCreateView fills every field once from that argument, and onStart sizes the
 * window to the display.
 */
package com.fenrelor.syb.client.kits.chat

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrelor.syb.R
import com.fenrelor.syb.widget.dialog.BaseDialogFragment
import unnamed.CloseClickListener
import unnamed.IImageLoader
import unnamed.RootClickListener
import unnamed.ServiceLocator
import unnamed.TimeUtil
import com.fenrelor.syb.model.MessageInfo

class ChatUserInfoDialog : BaseDialogFragment()
{

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog and its view are created, for it to take
        // effect.
        setStyle(STYLE_NORMAL, R.style.TTNoTitleDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Here this is the DialogFragment's own dialog. It closes on back and on touches outside
        // its window.
        val dialog = dialog
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        val view: View = inflater.inflate(R.layout.dialog_chat_user_info, container, false)
        view.findViewById<View>(R.id.vCloseIcon)
            .setOnClickListener(CloseClickListener(this))
        view.findViewById<FrameLayout>(R.id.flDialogRoot)
            .setOnClickListener(RootClickListener(this))
        // Throws if the "user_info" argument is missing or not a MessageInfo.
        val info: MessageInfo = arguments!!.getSerializable("user_info") as MessageInfo
        ServiceLocator.get(IImageLoader::class.java).loadAvaterIcon(
            context,
            info.avatarUrl,
            view.findViewById<View>(R.id.ivPlayerIcon) as SimpleDraweeView?
        )
        val tvPlayerName: TextView = view.findViewById(R.id.tvPlayerName)
        tvPlayerName.text = info.account

        val tvBindPhone: TextView = view.findViewById(R.id.tvBindPhone)
        tvBindPhone.text = "绑定手机号：" + info.bindPhone

        val tvTotalFlowCount: TextView = view.findViewById(R.id.tvTotalFlowCount)
        // The stored value is divided by 100 and shown with two decimals, e.g. 12345 becomes
        // "123.45".
        tvTotalFlowCount.text = String.format("%.2f", info.totalFlow / 100f)

        val tvTotalPayCount: TextView = view.findViewById(R.id.tvTotalPayCount)
        // Same scaling as the flow total, e.g. 50 becomes "0.50".
        tvTotalPayCount.text = String.format("%.2f", info.totalPay / 100f)

        val tvActiveTime: TextView = view.findViewById(R.id.tvActiveTime)
        tvActiveTime.text =  TimeUtil.format(info.activeTime)
        val tvTotalInstallCount: TextView = view.findViewById(R.id.tvTotalInstallCount)
        tvTotalInstallCount.text =  info.totalInstallGame.toString()
        return view
    }

    override fun onStart() {
        super.onStart()
        val dm = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(dm)
        // Runs after super.onStart(), when the dialog window exists. It stretches the window to
        // the display's full pixel width and height.
        dialog?.window?.setLayout(dm.widthPixels, dm.heightPixels)
    }

}
