/*
 * Reports an app-upgrade download. Each call carries the same UpgradeInfo.
 */
package com.fenrelor.syb.manager.event;

import com.fenrelor.syb.model.UpgradeInfo;

/** Notified through EventCenter by the app-upgrade download: it starts, then ends with the APK saved or failed. */
public interface IUpgradeEvent {
    void onUpgradeDownloadStart(UpgradeInfo info);

    /**
     * Success means the APK was saved.
     */
    void onUpgradeDownloadSuccess(UpgradeInfo info);

    void onUpgradeDownloadFailed(UpgradeInfo info);
}
