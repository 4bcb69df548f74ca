/*
 * Opens a one-to-one chat screen for the user described by the MessageInfo passed under
 * "user_info". onViewCreated must run first: it reads that argument, sets the title and configures
 * the Tencent ChatLayout. showUserInfoDialog then passes the same MessageInfo on to
 * ChatUserInfoDialog.
 */
package com.fenrelor.syb.client.kits.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.fenrelor.syb.R
import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment
import com.fenrelor.syb.model.MessageInfo
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import unnamed.ChatMessageItemClickListener
import unnamed.TextToolbar

class ChatFragment : TextTitleBarFragment() {

    private var messageInfo: MessageInfo? = null
    private var anchor = false
    /**
     * Passes the current messageInfo under the same "user_info" key that ChatUserInfoDialog reads,
     * so it shows whatever onViewCreated loaded; the fragment must be attached to an activity.
     */
    fun showUserInfoDialog() {
        val dialog = ChatUserInfoDialog()
        val args = Bundle()
        args.putSerializable("user_info", messageInfo)
        dialog.setArguments(args)
        dialog.show(activity!!.supportFragmentManager, "ChatUserInfoDialog")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_chat, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment must be created with arguments holding a MessageInfo under "user_info",
        // otherwise the !! or the non-null cast throws.
        messageInfo = arguments!!.getSerializable("user_info") as MessageInfo
        anchor = arguments!!.getBoolean("is_anchor", false)
        // An empty nickName falls back to account, e.g. nickName "" and account "abc" gives "abc".
        // A null nickName makes the comparison false, so null is passed as the title.
        toolbar?.setTitle(
            if (messageInfo?.nickName?.isEmpty() == true) messageInfo?.account else messageInfo?.nickName
        )
        /**
         * 聊天布局
         */
        val mChatLayout: ChatLayout = view.findViewById(R.id.chatLayout)
        val chatInfo = ChatInfo()
        chatInfo.id = messageInfo?.userId.toString()
        chatInfo.chatName = messageInfo?.nickName
        mChatLayout.chatInfo = chatInfo

        /**
         * TitleBar 布局
         */
        val titleBar: LinearLayout = view.findViewById<ChatLayout>(R.id.chatLayout).getTitleBar()
        // The ChatLayout's own title bar is hidden, so the fragment's toolbar is the only title
        // shown.
        titleBar.setVisibility(View.GONE)
        /**
         * 消息列表
         */
        view.findViewById<ChatLayout>(R.id.chatLayout).getInputLayout().disableSendFileAction(true)
        view.findViewById<ChatLayout>(R.id.chatLayout).messageLayout.setAvatarRadius(10000)
        view.findViewById<ChatLayout>(R.id.chatLayout).messageLayout.setAvatarSize(
            intArrayOf(
                49,
                49
            )
        )
        view.findViewById<ChatLayout>(R.id.chatLayout).messageLayout.setAvatar(R.drawable.user_portrait_logout)
        // The input and avatar settings above are applied before initDefault() is called.
        view.findViewById<ChatLayout>(R.id.chatLayout).initDefault()
        // The listener is given this fragment.
        view.findViewById<ChatLayout>(R.id.chatLayout).getMessageLayout()
            .setOnItemClickListener(ChatMessageItemClickListener(this))
    }

    /**
     * Uses the same title rule as onViewCreated; while messageInfo is still null the title is
     * null.
     */
    override fun configTitleBar(titleBar: TextToolbar?) {
        titleBar?.setTitle(if (messageInfo?.nickName?.isEmpty() == true) messageInfo?.account else messageInfo?.nickName)
    }

    companion object
}
