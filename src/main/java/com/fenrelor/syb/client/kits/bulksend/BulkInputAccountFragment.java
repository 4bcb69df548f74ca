/*
 * Sends one message to accounts the user types by hand. On click, the account text is split into
 * names and passed with the message text to BulkSendFragment.send, which checks both and does the
 * sending.
 */
package com.fenrelor.syb.client.kits.bulksend;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 批量发送，指定账号Fragment
 */
public final class BulkInputAccountFragment extends BaseFragment {

    /**
     * createView
     */
    @Nullable
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (inflater == null) Intrinsics.throwNpe();
        return inflater.inflate(R.layout.fragment_bulk_input_account, container, false);
    }

    @Override
    public void onViewCreated(@Nullable View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btnInputSend).setOnClickListener(v -> {
            List<String> accounts = new ArrayList<>();
            // Splits on runs of ASCII commas, full-width commas and whitespace. For example, "a,
            // b，c" gives a, b and c. A leading separator, as in " a", yields an empty first item,
            // which is skipped. Duplicates are kept, so "a a" sends twice to a.
            for (String account : ((EditText) view.findViewById(R.id.etAccounts)).getText().toString().split("[,，\\s]+")) {
                if (!account.isEmpty()) accounts.add(account);
            }
            // An empty box yields an empty list, and send then shows its prompt toast instead of
            // sending.
            BulkSendFragment.send(this, accounts, ((EditText) view.findViewById(R.id.etInputMessage)).getText().toString());
        });
    }

    public void clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views so a recreated view hierarchy is looked up afresh.
        clearFindViewByIdCache();
    }

    public HashMap viewCache;

    public View findCachedViewById(int id) {
        if (this.viewCache == null)
            this.viewCache = new HashMap();
        View view = (View) this.viewCache.get(id);

        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                // Returns null without caching when the view is not created yet.
                return null;
            }

            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;

    }
}
