/*
 * Bottom sheet that lists activity types 1 to 7 and reports the one the user picks. onCreate
 * applies a no-title style. onViewCreated sets up a vertical TTRecyclerView backed by
 * ActTypeAdapter and routes item clicks to ActTypeSelectListener. The caller supplies its callback
 * through setOnTypeSelected before showing the sheet. Views are looked up through a cache that is
 * cleared in onDestroyView.
 */
package com.fenrelor.syb.client.myself.rebaterecord;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.widget.recycler.TTRecyclerView;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ActTypeAdapter;
import unnamed.ActTypeSelectListener;
import unnamed.BaseListAdapter;

/**
 * @描述 选择活动类型
 */

public final class SelectActTypeDialog extends BottomSheetDialogFragment {
    /**
     * Callback given the selected type; it may be null if the caller never sets it.
     */
    @Nullable
    public Function1<? super Integer, Unit> onTypeSelected;
    public HashMap viewCache;

    @Nullable
    public final Function1<Integer, Unit> getOnTypeSelected() {
        // The cast narrows the stored wildcard type to Function1 of Integer.
        return (Function1<Integer, Unit>) this.onTypeSelected;
    }

    public final void setOnTypeSelected(@Nullable Function1<? super Integer, Unit> onTypeSelected) {
        this.onTypeSelected = onTypeSelected;
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so that it applies to the dialog built afterwards.
        this.setStyle(STYLE_NORMAL, R.style.TTNoTitleDialogStyle);
    }

    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.bottom_dialog_fragment_select_rebate_act, container, false);
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TTRecyclerView typeList = (TTRecyclerView)this.findCachedViewById(R.id.typeList);
        // Throws if the layout has no typeList view.
        Intrinsics.checkExpressionValueIsNotNull(typeList, "typeList");
        typeList.setLayoutManager(new LinearLayoutManager(this.getContext()));
        Context adapterContext = this.getContext();
        Intrinsics.checkExpressionValueIsNotNull(adapterContext, "context");
        BaseListAdapter adapter = new ActTypeAdapter(adapterContext);
        TTRecyclerView typeListView = (TTRecyclerView)this.findCachedViewById(R.id.typeList);
        Intrinsics.checkExpressionValueIsNotNull(typeListView, "typeList");
        typeListView.setAdapter(adapter);
        // Fixed data of seven integers, 1 to 7; each becomes one row drawn by ActTypeAdapter.
        adapter.setData(CollectionsKt.listOf(new Integer[]{Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3), Integer.valueOf(4), Integer.valueOf(5), Integer.valueOf(6), Integer.valueOf(7)}));
        // The click listener holds this dialog, so it can reach onTypeSelected.
        adapter.setOnItemClickListener(new ActTypeSelectListener(this));
    }

    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            // Before the view exists, the lookup returns null and nothing is cached.
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Clears cached views so that a recreated view does not reuse stale references.
        this.clearFindViewByIdCache();
    }

    public void clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }
}
