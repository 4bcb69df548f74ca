package com.fenrelor.syb.client.myself.rebaterecord;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.widget.recycler.TTRecyclerView;

import java.util.HashMap;

import kotlin.collections.CollectionsKt;
import unnamed.ActTypeAdapter;
import unnamed.ActTypeSelectListener;
import unnamed.BaseListAdapter;
import unnamed.NullCheck;
import unnamed.OneArgFunction;
import unnamed.UnitType;

/**
 * @描述 选择活动类型
 */

public final class SelectActTypeDialog extends BottomSheetDialogFragment {
    /**
     * Receives the chosen type. It may be null, and then a selection does nothing here.
     */
    @Nullable
    public OneArgFunction<? super Integer, UnitType> onTypeSelected;
    public HashMap _$_findViewCache;

    @Nullable
    public final OneArgFunction<Integer, UnitType> getOnTypeSelected() {
        return (OneArgFunction<Integer, UnitType>) this.onTypeSelected;
    }

    public final void setOnTypeSelected(@Nullable OneArgFunction<? super Integer, UnitType> onTypeSelected) {
        this.onTypeSelected = onTypeSelected;
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, used together with the no-title theme.
        this.setStyle(0, R.style.TTNoTitleDialogStyle);
    }

    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NullCheck.checkParameter(inflater, "inflater");
        return inflater.inflate(R.layout.bottom_dialog_fragment_select_rebate_act, container, false);
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TTRecyclerView typeList = (TTRecyclerView)this._$_findCachedViewById(R.id.typeList);
        NullCheck.checkValue(typeList, "typeList");
        Context context = this.getContext();
        typeList.setLayoutManager(new LinearLayoutManager(context));
        Context adapterContext = this.getContext();
        // The adapter needs a non-null context, which is why it is checked here and not earlier.
        NullCheck.checkValue(adapterContext, "context");
        BaseListAdapter adapter = (BaseListAdapter)(new ActTypeAdapter(adapterContext));
        TTRecyclerView typeListView = (TTRecyclerView)this._$_findCachedViewById(R.id.typeList);
        NullCheck.checkValue(typeListView, "typeList");
        RecyclerView.Adapter recyclerAdapter = (RecyclerView.Adapter)adapter;
        typeListView.setAdapter(recyclerAdapter);
        // Types 1 to 7 are offered in order. 0 is never listed, so a caller can use it to mean
        // nothing is selected.
        adapter.setData(CollectionsKt.listOf(new Integer[]{Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3), Integer.valueOf(4), Integer.valueOf(5), Integer.valueOf(6), Integer.valueOf(7)}));
        // Item clicks are routed through ActTypeSelectListener with this dialog.
        adapter.setOnItemClickListener(new ActTypeSelectListener(this));
    }

    /**
     * Returns null before the view exists. Otherwise views are cached until onDestroyView.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache stops a recreated view from reusing the old list view.
        this._$_clearFindViewByIdCache();
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }
}
