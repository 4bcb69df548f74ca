/*
 * Lists the sub-accounts a user holds for one game and lets them pick one before moving on. The
 * game bundle id comes from the arguments in onCreate, and requestData sends it to
 * ChildAccountApi. The reply with request code 1005 fills the game header and the list in
 * updateData. getClassProvider creates the adapter that both renders each ChildAccount row and
 * holds the selection. checkAndGoNext reads the chosen id from that adapter and passes it on with
 * the game id kept from the last reply.
 */
package com.fenrelor.syb.client.myself.rebaterecord

import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.view.View

import com.fenrelor.syb.R
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment
import com.fenrelor.syb.model.GameInfo
import com.fenrelor.syb.model.TradeChildAccountInfo
import com.fenrelor.syb.util.NavigationUtil
import com.fenrelor.syb.widget.list.TTDataListView
import kotlinx.android.synthetic.main.fragment_rebate_select_sub_account.*

import unnamed.ApiResponse
import unnamed.BackClickListener
import unnamed.ChildAccountApi
import unnamed.DialogUtil
import unnamed.IImageLoader
import unnamed.ItemBinder
import unnamed.NextClickListener
import unnamed.ServiceLocator
import unnamed.SubAccountAdapter
import unnamed.TextToolbar

class RebateSelectSubAccountFragment : SimpleMultiTypeListFragment<TextToolbar>() {
    /**
     * Read once from the arguments in onCreate, then sent unchanged on the first load and on each
     * pull-to-refresh.
     */
    private var gameBundleId:String?=null
    /**
     * Kept from the latest reply so checkAndGoNext can forward its game id; stays null until a
     * reply arrives.
     */
    private var gameInfo: GameInfo?=null
    /**
     * Created in getClassProvider, which must run before checkAndGoNext because that method
     * unwraps it with !!.
     */
    private var accountAdapter:SubAccountAdapter?=null
    override fun getLayoutResId() = R.layout.fragment_rebate_select_sub_account
    override fun configTitleBar(toolbar: TextToolbar?) {
        super.configTitleBar(toolbar)
        toolbar?.setTitle("选择小号")
    }

    override fun createToolBar(activity: FragmentActivity) = TextToolbar(activity)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onListRefresh(list: MutableList<*>?) {
        // The passed list is not used; the reply replaces the rows in updateData.
        requestData()
    }

    override fun getClassProvider(): LinkedHashMap<Class<*>, ItemBinder<*, *>> {
        val classProvider = LinkedHashMap<Class<*>,ItemBinder<*, *>>()
        accountAdapter = SubAccountAdapter(context,4)
        classProvider[TradeChildAccountInfo.ChildAccount::class.java]=accountAdapter!!
        return classProvider
    }

    override fun obtainTTDataList(view: View?): TTDataListView {
        return view!!.findViewById<View>(com.xiyue.ayzw.R.id.recycler_view) as TTDataListView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A reply of any request code dismisses this loading dialog: a success below, a failure in
        // BaseFragment.
        DialogUtil.showLoading(context)
        requestData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment was created without arguments; a missing key leaves the id null.
        gameBundleId = arguments!!.getString("extra_game_bundle_id")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btnBack.setOnClickListener(BackClickListener(this@RebateSelectSubAccountFragment))
        btnToNext.setOnClickListener(NextClickListener(this@RebateSelectSubAccountFragment))
    }

    override fun onRequestSuccessOnUI(response: ApiResponse, requestCode: Int) {
        super.onRequestSuccessOnUI(response, requestCode)
        DialogUtil.dismissLoading()
        when(requestCode){
            1005->{
                val accountInfo = response.getData() as TradeChildAccountInfo
                updateData(accountInfo)
            }
        }
    }

    fun requestData(){
        ServiceLocator.get(ChildAccountApi::class.java).requestChildAccountList(context,gameBundleId)
    }

    private fun updateData(info:TradeChildAccountInfo){
        gameInfo = info.gameInfos
        ServiceLocator.get(IImageLoader::class.java).loadGameIcon(context,info.gameInfos.iconUrl,game_icon)
        tv_game_name.text = info.gameInfos.gameName
        // Clearing first makes each reply replace the rows instead of appending, so a refresh does
        // not duplicate accounts.
        dataList.clear()
        dataList.addAll(info.childAccounts)
        // Counts the accounts in the reply; for example, three accounts give "3个子账号".
        tv_sub_account_num.text = "${info.childAccounts.size}个子账号"
        onDataChanged()

    }

    fun checkAndGoNext(){
        // A selected id of 0 counts as no selection, so the user is asked to choose and navigation
        // is skipped.
        if(accountAdapter!!.getSelectedAccountId()==0){
            DialogUtil.showToast(activity,"请选择一个子账户")
            return
        }
        // If no reply has arrived yet, gameInfo is null and 0 is passed as the game id.
        NavigationUtil.getInstance().toRebateBaseInfoPage(activity,accountAdapter!!.getSelectedAccountId(),gameInfo?.gameId  ?: 0)
    }
}
