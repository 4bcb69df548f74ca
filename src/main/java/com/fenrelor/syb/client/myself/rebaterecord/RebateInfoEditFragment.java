/*
 * Collects the details of a rebate application for one game and submits them. onCreate reads
 * gameId and childUserId from the arguments. onViewCreated seeds the date fields with today's date
 * and wires the confirm button, the date row and the activity row to listener objects.
 * checkAndApply checks server name, role name, charge date and applyType in that order and shows a
 * toast for the first missing one. Only when all are present does applyRebateInfo show a loading
 * dialog and call RebateService.submitRebateApply; a success with request id 1102 shows a toast
 * and navigates to the rebate record list. Views are looked up through findCachedViewById, whose
 * cache is cleared in onDestroyView.
 */
package com.fenrelor.syb.client.myself.rebaterecord;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.ClearableEditText;

import java.util.Calendar;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ApplyClickListener;
import unnamed.ApplyTypeClickListener;
import unnamed.ApplyTypeSelectListener;
import unnamed.ApiResponse;
import unnamed.BackConfirmListener;
import unnamed.BackPressHandler;
import unnamed.ChargeDateSetListener;
import unnamed.ConfirmDialog;
import unnamed.DialogUtil;
import unnamed.RebatePickDialogClickListener;
import unnamed.RebateService;
import unnamed.ServiceLocator;
import unnamed.TextToolbar;

/**
 * @描述 填写基本资料
 */

public final class RebateInfoEditFragment extends TextTitleBarFragment implements BackPressHandler {

    /**
     * Read from the "extra_game_id" argument in onCreate.
     */
    public int gameId;
    public int childUserId;
    /**
     * An empty string means no charge date has been chosen; checkAndApply tests its length against
     * 0.
     */
    public String chargeDate = "";
    /**
     * year, month and dayOfMonth are the date the picker opens on. They are set to today in
     * onViewCreated, and month counts from 0.
     */
    public int year;
    public int month;
    public int dayOfMonth;
    /**
     * Zero means no activity type has been chosen yet; checkAndApply rejects it.
     */
    public int applyType;
    /**
     * Maps a view id to its View so that repeated lookups skip findViewById.
     */
    public HashMap viewCache;

    @Override
    public void configTitleBar(@Nullable TextToolbar textToolbar) {
        if (textToolbar != null) {
            textToolbar.setTitle("填写基本资料");
        }

    }

    @Override
    public boolean onBackPressed(@Nullable Activity activity) {
        // A back press shows a confirmation dialog. The positive button is handled by
        // BackConfirmListener.
        ConfirmDialog.create(getActivity(), "返回将重新填写信息，确定要返回吗")
                .setPositiveButton("确定", new BackConfirmListener(this))
                .show();
        // Returning true consumes the back press, so leaving happens only through the dialog.
        return true;
    }

    public final void checkAndApply() {
        // The Kotlin Intrinsics check throws if the view is missing, for example when called
        // before the view exists.
        EditText etGameServerName = (ClearableEditText)this.findCachedViewById(R.id.etGameServerName);
        Intrinsics.checkExpressionValueIsNotNull(etGameServerName, "etGameServerName");
        if (TextUtils.isEmpty(etGameServerName.getText())) {
            DialogUtil.showToast(getActivity(), "请输入区服");
        } else {
            EditText etGameRoleName = (ClearableEditText)this.findCachedViewById(R.id.etGameRoleName);
            Intrinsics.checkExpressionValueIsNotNull(etGameRoleName, "etGameRoleName");
            if (TextUtils.isEmpty(etGameRoleName.getText())) {
                DialogUtil.showToast(getActivity(), "请输入角色名");
            } else {
                // The nested checks stop at the first missing field, so only one toast is shown at
                // a time.
                if (chargeDate.length() == 0) {
                    DialogUtil.showToast(getActivity(), "请选择充值日期");
                } else if (applyType == 0) {
                    DialogUtil.showToast(getActivity(), "请选择活动");
                } else {
                    //提交数据
                    applyRebateInfo();
                }
            }
        }
    }

    private final void applyRebateInfo() {
        // The loading dialog is shown before the fields are read and the request is sent.
        DialogUtil.showLoading(getContext());
        RebateService rebateService = ServiceLocator.getService(RebateService.class);
        EditText etGameServerName = (ClearableEditText)this.findCachedViewById(R.id.etGameServerName);
        Intrinsics.checkExpressionValueIsNotNull(etGameServerName, "etGameServerName");
        // The server name field is sent as showTag.
        String showTag = etGameServerName.getText().toString();
        EditText etGameRoleName = (ClearableEditText)this.findCachedViewById(R.id.etGameRoleName);
        Intrinsics.checkExpressionValueIsNotNull(etGameRoleName, "etGameRoleName");
        String gameUserName = etGameRoleName.getText().toString();
        EditText etRemark = (EditText)this.findCachedViewById(R.id.etRemark);
        Intrinsics.checkExpressionValueIsNotNull(etRemark, "etRemark");
        // Argument order: child user, server, role name, charge date, game, activity type, remark.
        // The remark may be empty.
        rebateService.submitRebateApply(childUserId, showTag, gameUserName, chargeDate, gameId, applyType, etRemark.getText().toString());
    }

    public final void showSelectActTypeDialog() {
        SelectActTypeDialog selectActTypeDialog = new SelectActTypeDialog();
        Bundle bundle = new Bundle();
        // The current selection is passed under the key "applyType".
        bundle.putInt("applyType", applyType);
        selectActTypeDialog.setArguments(bundle);
        // ApplyTypeSelectListener receives the type chosen in the dialog.
        selectActTypeDialog.setOnTypeSelected(new ApplyTypeSelectListener(this));
        FragmentActivity activity = getActivity();
        Intrinsics.checkExpressionValueIsNotNull(activity, "activity");
        selectActTypeDialog.show(activity.getSupportFragmentManager(), "SelectActTypeDialog");
    }

    public final void showDialogPickDialog() {
        // The picker opens on the stored year, month and day, which are today's date after
        // onViewCreated.
        new DatePickerDialog(getContext(), new ChargeDateSetListener(this), year, month, dayOfMonth).show();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Assumes the arguments bundle is present; a missing key yields 0.
        this.gameId = bundle.getInt("extra_game_id");
        this.childUserId = bundle.getInt("extra_child_user_id");


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_rebate_info_edit, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Calendar cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);//获取当前年月日
        // The Calendar month is 0-based, which matches what DatePickerDialog expects.
        month = cal.get(Calendar.MONTH);//获取到的月份是从0开始计数
        dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
        ((Button)findCachedViewById(R.id.confirm_btn)).setOnClickListener(new ApplyClickListener(this));
        ((LinearLayout)findCachedViewById(R.id.llChargeTime)).setOnClickListener(new RebatePickDialogClickListener(this));
        ((LinearLayout)findCachedViewById(R.id.llApplyType)).setOnClickListener(new ApplyTypeClickListener(this));
    }

    @Override
    public void onRequestSuccessOnUI(@NonNull ApiResponse apiResponse, int requestId) {
        super.onRequestSuccessOnUI(apiResponse, requestId);
        // Only request id 1102 counts as a successful submission here.
        if (requestId == 1102) {
            DialogUtil.showToast(getContext(), "申请成功");
            NavigationUtil.getInstance().toRebateRecordList(getContext());
        }
    }

    public void clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    public View findCachedViewById(int id) {
        // The cache is created lazily on first lookup.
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
        // Clearing the cache stops a recreated view from being served stale View objects.
        this.clearFindViewByIdCache();
    }
}
