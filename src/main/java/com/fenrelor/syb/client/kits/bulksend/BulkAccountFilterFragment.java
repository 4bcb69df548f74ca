/*
 * Lets the user filter accounts by keyword and then send one message to every account that
 * matched. The filter button hands the trimmed keyword to MessageService. The reply comes back
 * through onRequestSuccessOnUI, which refills accounts and lists them on screen. The send button
 * passes that same live list to BulkSendFragment.send, so a send reaches only the accounts from
 * the latest filter result. Before any filter has returned, the list is empty and send only shows
 * a prompt.
 */
package com.fenrelor.syb.client.kits.bulksend;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.BaseFragment;
import com.fenrelor.syb.model.MessageInfo;
import com.fenrelor.syb.model.MessageListResultInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ApiResponse;
import unnamed.MessageService;
import unnamed.ServiceLocator;

/**
 * 批量发送，账号过滤Fragment
 */
public final class BulkAccountFilterFragment extends BaseFragment {

    /**
     * createView
     */
    @Nullable
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (inflater == null) Intrinsics.throwNpe();
        return inflater.inflate(R.layout.fragment_bulk_account_filter, container, false);
    }

    @Override
    public void onViewCreated(@Nullable View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the keyword is trimmed. The message text below is passed as typed, and
        // BulkSendFragment.send trims it only to test for emptiness.
        view.findViewById(R.id.btnFilter).setOnClickListener(v -> ServiceLocator.get(MessageService.class)
                .filterMessageAccounts(((EditText) view.findViewById(R.id.etKeyword)).getText().toString().trim()));
        view.findViewById(R.id.btnFilterSend).setOnClickListener(v -> BulkSendFragment.send(this, accounts,
                ((EditText) view.findViewById(R.id.etFilterMessage)).getText().toString()));
    }

    /** The filter's answer: its accounts are the ones a send goes to. */
    @Override
    public void onRequestSuccessOnUI(ApiResponse apiResponse, int requestTag) {
        super.onRequestSuccessOnUI(apiResponse, requestTag);
        // Only replies tagged 1203 touch the account list. Other request tags pass through to the
        // base class.
        if (requestTag == 1203) {
            // The list is cleared and refilled, not appended to, so each filter result replaces
            // the previous one. For example, a reply with accounts a and b shows "a，b". An empty
            // reply shows the no-match text.
            accounts.clear();
            for (MessageInfo info : ((MessageListResultInfo) apiResponse.getData()).getList()) accounts.add(info.getAccount());
            ((TextView) getView().findViewById(R.id.tvFilteredAccounts)).setText(accounts.isEmpty() ? "没有符合的账号" : TextUtils.join("，", accounts));
        }
    }

    public void clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here stops cached views of a destroyed hierarchy from being returned after the
        // view is recreated.
        clearFindViewByIdCache();
    }

    public HashMap viewCache;
    /**
     * Filled only from filter replies and read by the send button. It is final, so its identity
     * never changes and only its contents do.
     */
    public final List<String> accounts = new ArrayList<>();

    public View findCachedViewById(int id) {
        if (this.viewCache == null)
            this.viewCache = new HashMap();
        View view = (View) this.viewCache.get(id);

        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                // With no root view yet, this returns null and caches nothing, so a later call can
                // still find the view.
                return null;
            }

            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
