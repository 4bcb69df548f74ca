/*
 * The service contract that UpgradePromptManager and the upgrade listeners fetch from
 * ServiceLocator.
 */
package unnamed;

import com.fenrelor.syb.manager.event.IUpgradeEvent;
import com.fenrelor.syb.model.UpgradeInfo;
import com.fenrelor.syb.volley1.request.FileDownLoadRequest;

/** The app's own upgrade: the offer from the server (kept across starts), its APK download and install. */
public interface UpgradeService extends BaseService {
    UpgradeInfo getUpgradeInfo();

    void downVersion(UpgradeInfo upgradeInfo);

    FileDownLoadRequest autoDownloadWhenWifi(UpgradeInfo upgradeInfo, IUpgradeEvent event);

    void checkUpgrade(ResultCallback callback);

    /**
     * For callers that want no answer; the implementation receives a null callback.
     */
    default void checkUpgrade() {
        checkUpgrade(null);
    }

    void showNotification();

    void dismissNotification();

    boolean isShowNotification();

    String getAppVersion();
}
