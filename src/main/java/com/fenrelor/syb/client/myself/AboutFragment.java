/*
 * Shows the about screen: the app version, links to the service and privacy texts, and a
 * check-for-upgrade entry. A tap on the upgrade row leads to onClickUpgrade, which shows a loading
 * dialog and asks UpgradeService to check. handleUpgradeInfo reads the upgrade info that the
 * service holds and either reports the app is current or opens a confirm dialog. That dialog's
 * button installs an already verified download or belongs to a download just started.
 * upgradeHandler is registered with EventCenter under this fragment as source when the view is
 * created.
 */
package com.fenrelor.syb.client.myself;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;
import com.fenrelor.syb.manager.event.IUpgradeEvent;
import com.fenrelor.syb.model.UpgradeInfo;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.base.dialog.BaseFixedDialogFragment;

import java.io.File;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import unnamed.InstallClickListener;
import unnamed.DialogUtil;
import unnamed.DownloadClickListener;
import unnamed.UpgradeEventHandler;
import unnamed.UpgradeCheckCallback;
import unnamed.CheckUpgradeClickListener;
import unnamed.ServiceProtocolClickListener;
import unnamed.PrivacyProtocolClickListener;
import unnamed.FileMd5Checker;
import unnamed.FileUtil;
import unnamed.TextToolbar;
import unnamed.ConfirmDialog;
import unnamed.UpgradeService;
import unnamed.ServiceLocator;
import unnamed.ViewUtil;
import unnamed.StringUtil;

/**
 * 我的-关于
 * 关于
 */

public final class AboutFragment extends TextTitleBarFragment {
    /**
     * When true, onClickUpgrade refuses to start another check and only toasts that a download is
     * in progress.
     */
    public boolean updating;

    /**
     * Returns true only when a saved file exists at the recorded path and either no md5 is given
     * or the file matches it. A file that fails the check is deleted, so a later call returns
     * false without hashing. A null path returns false.
     */
    public final boolean hadDownloadApk(@NonNull UpgradeInfo updateInfo) {
        if (updateInfo.getLoaclSavePath() != null && FileUtil.exists(updateInfo.getLoaclSavePath())) {
            File file = new File(updateInfo.getLoaclSavePath());
            if (StringUtil.isEmpty(updateInfo.getAppmd5())
                    || FileMd5Checker.check(updateInfo.getAppmd5(), file)) {
                return true;
            }
            // 校验不通过，删除已下载的文件
            FileUtil.delete(updateInfo.getLoaclSavePath());
        }
        return false;
    }

    public final void handleUpgradeInfo() {
        UpgradeService upgradeService = ServiceLocator.getManager(UpgradeService.class);
        UpgradeInfo updateInfo = upgradeService.getUpgradeInfo();
        // No upgrade info in the service means there is nothing newer, so only a toast is shown.
        if (updateInfo == null) {
            DialogUtil.showToast(getContext(), "已经是最新版");
            return;
        }
        boolean hadDown = hadDownloadApk(updateInfo);
        // When no usable file exists, the download starts before the dialog appears, so it runs
        // whatever the user answers.
        if (!hadDown) {
            upgradeService.dismissNotification();
            upgradeService.downVersion(updateInfo);
        }
        // The listener follows hadDown: install for a verified file, download otherwise. hadDown
        // is also passed to the dialog itself.
        DialogInterface.OnClickListener onClickListener = hadDown
                ? new InstallClickListener(this, updateInfo)
                : new DownloadClickListener(this, updateInfo);
        BaseFixedDialogFragment confirmDialog = ConfirmDialog.newInstance(
                updateInfo.getTitle(),
                updateInfo.getContent(),
                "",
                null,
                null,
                onClickListener,
                hadDown
        );
        // Needs the fragment to be attached, because it shows the dialog through the activity's
        // fragment manager.
        confirmDialog.show(getActivity().getSupportFragmentManager(), null);
    }

    public final void onClickUpgrade() {
        if (updating) {
            DialogUtil.showToast(getActivity(), "正在下载，请等待下载完成");
        } else {
            DialogUtil.showLoading(getContext());
            UpgradeService upgradeService = ServiceLocator.getManager(UpgradeService.class);
            // The fragment is passed as both arguments of the callback.
            upgradeService.checkUpgrade(new UpgradeCheckCallback(this, this));
        }
    }

    /**
     * 更新的事件回调
     */
    public IUpgradeEvent upgradeHandler = new UpgradeEventHandler(this);

    public final void setUpgradeHandler(@NonNull IUpgradeEvent handler) {
        // Throws when handler is null. A replacement set after the view is created is not
        // registered by this method.
        Intrinsics.checkParameterIsNotNull(handler, "<set-?>");
        this.upgradeHandler = handler;
    }

    @NonNull
    public final IUpgradeEvent getUpgradeHandler() {
        return this.upgradeHandler;
    }

    /**
     * createView
     */
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // Registers on every view creation, with this fragment as the source.
        EventCenter.addHandlerWithSource(this, this.upgradeHandler);
        View view = inflater.inflate(R.layout.view_about, container, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou…_about, container, false)");
        return view;
    }

    public void configTitleBar(@NonNull TextToolbar titleBar) {
        Intrinsics.checkParameterIsNotNull(titleBar, "titleBar");
        titleBar.setTitle("关于示例应用");
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        RelativeLayout upgradeView = (RelativeLayout) findCachedViewById(R.id.check_upgrade_view);
        Intrinsics.checkExpressionValueIsNotNull(upgradeView, "check_upgrade_view");
        ViewUtil.onClick(upgradeView, new CheckUpgradeClickListener(this));
        TextView versionText = (TextView) findCachedViewById(R.id.version);
        Intrinsics.checkExpressionValueIsNotNull(versionText, "version");
        UpgradeService upgradeService = ServiceLocator.getManager(UpgradeService.class);
        Intrinsics.checkExpressionValueIsNotNull(upgradeService, "ManagerProxy.getManager(…gradeManager::class.java)");
        // Fills the version hint with the version string reported by UpgradeService.
        versionText.setText(this.getString(R.string.current_version_hint, upgradeService.getAppVersion()));
        TextView serviceProtocolText = (TextView) findCachedViewById(R.id.service_protocol);
        Intrinsics.checkExpressionValueIsNotNull(serviceProtocolText, "service_protocol");
        ViewUtil.onClick(serviceProtocolText, new ServiceProtocolClickListener(this, null));
        TextView privacyProtocolText = (TextView) findCachedViewById(R.id.privacy_protocol);
        Intrinsics.checkExpressionValueIsNotNull(privacyProtocolText, "privacy_protocol");
        ViewUtil.onClick(privacyProtocolText, new PrivacyProtocolClickListener(this, null));
    }

    public void clearFindViewByIdCache() {
        if (this.viewCache != null)
            this.viewCache.clear();
    }

    public HashMap viewCache;

    public View findCachedViewById(int id) {
        if (this.viewCache == null)
            this.viewCache = new HashMap();
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            // Lookups before the view exists return null and leave the cache unchanged.
            View rootView = this.getView();
            if (rootView == null)
                return null;
            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cache so views from the destroyed hierarchy are not reused.
        clearFindViewByIdCache();
    }
}
