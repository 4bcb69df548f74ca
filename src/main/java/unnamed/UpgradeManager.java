/*
 * Handles app upgrades. It asks the server for upgrade info, keeps the latest info and the last
 * check date in preferences, and downloads the new APK into the SDK download directory. init loads
 * the cached info, and checkUpgrade routes the server response through CheckUpgradeCallback.
 * downVersion and autoDownloadWhenWifi keep or delete a file already on disk, then queue a
 * download whose listener receives the target path. mShowNotification decides whether an existing,
 * verified download is installed at once.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.fenrelor.syb.app.App;
import com.fenrelor.syb.manager.event.IUpgradeEvent;
import com.fenrelor.syb.model.UpgradeInfo;
import com.fenrelor.syb.volley1.request.FileDownLoadRequest;
import com.fenrelor.syb.volley1.request.RequestManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UpgradeManager extends BaseManager implements UpgradeService {
    public UpgradeManager(Context context) {
        mContext = context;
    }

    @Override
    public void init() {
        super.init();
        // Cached info is loaded on init, so getUpgradeInfo returns it before any new check has
        // run.
        loadCache();
    }

    @Override
    public UpgradeInfo getUpgradeInfo() {
        return mUpgradeInfo;
    }

    @Override
    public void downVersion(final UpgradeInfo upgradeInfo) {
        String saveFileName = getDownloadFileName(upgradeInfo.getVersion());
        String appLocalPath = getDownloadFilePath(upgradeInfo.getDownloadUrl(), upgradeInfo.getVersion());
        if(FileUtil.isFileExists(appLocalPath)){
            File downloadFile = new File(appLocalPath);
            // an already downloaded file without a known md5, or with a matching one, is installed directly
            if(StringUtil.isEmpty(upgradeInfo.getAppmd5()) || FileMd5Checker.check(upgradeInfo.getAppmd5(),downloadFile)){
                // The patch id is reset to 0 before the downloaded package goes to the installer.
                // Install runs only while notifications are on, and the method returns either way
                // without downloading.
                ServiceLocator.get(PatchService.class).setPatchId(0);
                if(mShowNotification){
                    ApkInstaller.install(mContext, appLocalPath);
                }
                return;
            }
            // A file that fails the md5 check is deleted here and then downloaded again.
            FileUtil.deleteFile(appLocalPath);
        }
        File f = new File( FileUtil.getTempFilePath(appLocalPath));
        // A leftover partial file at the temp path is removed before the new request is queued.
        if(f.length() > 0){
            f.delete();
        }
        FileDownLoadRequest request = new FileDownLoadRequest(upgradeInfo.getDownloadUrl(),
                appLocalPath, "", new DownVersionListener(this, upgradeInfo, appLocalPath, saveFileName));
        RequestManager.getRequestManager().addDownloadRequest(request);
    }

    @Override
    public FileDownLoadRequest autoDownloadWhenWifi(final UpgradeInfo upgradeInfo, final IUpgradeEvent iUpgradeEvent) {
        getDownloadFileName(upgradeInfo.getVersion());
        String appLocalPath = getDownloadFilePath(upgradeInfo.getDownloadUrl(), upgradeInfo.getVersion());
        if(FileUtil.isFileExists(appLocalPath)){
            File downloadFile = new File(appLocalPath);
            // Only a file with a known md5 that does not match is deleted. The download request is
            // queued in every case and returned to the caller.
            if(!StringUtil.isEmpty(upgradeInfo.getAppmd5())){
                if(!FileMd5Checker.check(upgradeInfo.getAppmd5(),downloadFile)){
                    FileUtil.deleteFile(appLocalPath);
                }
            }
        }
        File f = new File( FileUtil.getTempFilePath(appLocalPath));
        if(f.length() > 0){
            f.delete();
        }
        FileDownLoadRequest request = new FileDownLoadRequest(upgradeInfo.getDownloadUrl(),
                appLocalPath, "", new AutoDownloadListener(this, upgradeInfo, appLocalPath, iUpgradeEvent));
        RequestManager.getRequestManager().addDownloadRequest(request);
        return request;
    }

    private String getDownloadFileName(String version) {
        // Dots become underscores, so version 1.2.3 gives syb_1_2_3.apk.
        return FILE_PREFIX + version.replace('.', '_') + FILE_SUFFIX;
    }

    public void clearUpgradeInfo() {
        // Clears the info in memory and also writes the cleared value to preferences.
        mUpgradeInfo = null;
        saveUpgradeInfo();
    }

    final String getDownloadFilePath(String url, String version) {
        // Creates the download directory if needed, and adds a slash only when the path lacks one,
        // so the result is the directory path followed by the versioned file name.
        File dir = new File(SdkInitializer.getInstance().getDownloadDir());
        dir.mkdirs();
        String fileNamedUrl = getDownloadFileName(version);
        String dirPath = dir.getAbsolutePath();
        if (!dirPath.endsWith("/"))
            dirPath += "/";
        String filePath = dirPath + fileNamedUrl;
        return filePath;
    }

    public boolean needCheckUpgradeInfo() {
        String currentTime = "";
        // Dates are compared as yyyy-MM-dd strings in the default time zone, so a check is due
        // once per calendar day. A missing cached date also means a check is due.
        SimpleDateFormat formatter = (SimpleDateFormat) SimpleDateFormat.getInstance();
        formatter.applyPattern("yyyy-MM-dd");
        currentTime = formatter.format(new Date());
        String cacheTime = getLastCheckDateCache();
        if (cacheTime == null)
            return true;
        if (cacheTime.equals(currentTime)) {
            return false;
        }
        return true;
    }

    public String getLastCheckDateCache() {
        return PrefsUtil.get(getKeyWithIdentifier(PREFERENCE_KEY_LAST_CHECK_UPGRADE_DATE), String.class);
    }

    private String getKeyWithIdentifier(String preferenceKey) {
        // With a non-null tag the key gets an @UpgradeManager suffix, so each stored value lives
        // under one of two names depending on the tag.
        return (tag != null) ? preferenceKey + "@UpgradeManager" : preferenceKey;
    }

    public void saveLastCheckDateCache() {
        String currentTime = "";
        SimpleDateFormat formatter = (SimpleDateFormat) SimpleDateFormat.getInstance();
        formatter.applyPattern("yyyy-MM-dd");
        currentTime = formatter.format(new Date());
        // Stores today's date, which makes needCheckUpgradeInfo return false until the date
        // changes.
        PrefsUtil.put(getKeyWithIdentifier(PREFERENCE_KEY_LAST_CHECK_UPGRADE_DATE), currentTime);
    }

    final void saveUpgradeInfo() {
        PrefsUtil.put(getKeyWithIdentifier(PREFERENCE_KEY_UPGRADE_CACHE), mUpgradeInfo);
    }

    public void loadCache() {
        mUpgradeInfo = (UpgradeInfo) PrefsUtil.get(
                getKeyWithIdentifier(PREFERENCE_KEY_UPGRADE_CACHE), UpgradeInfo.class);
        if (mUpgradeInfo != null)
            mUpgradeInfo.setFromCache(true);
    }

    @Override
    public void checkUpgrade(final ResultCallback callback) {
        // Sends a JSON request to the upgrade-check path; the response goes to
        // CheckUpgradeCallback along with this manager and the caller's callback.
        sendJsonRequest(APPLICATION_CHECK_UPGRADE_URL, 0, null, new CheckUpgradeCallback(this, this, callback));
    }

    @Override
    public void showNotification() {
        mShowNotification = true;
    }

    @Override
    public void dismissNotification() {
        mShowNotification = false;
    }

    @Override
    public boolean isShowNotification() {
        return mShowNotification;
    }

    @Override
    public void onMemoryLow() {

    }

    @Override
    public String getAppVersion() {
        String appVersion = "";
        try {
            PackageInfo pi =
                    mContext.getPackageManager().getPackageInfo(App.getInstance().asApplication().getPackageName(), 0);
            // If the package lookup fails, the error is logged and an empty string is returned.
            appVersion = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error(tag, "getAppVersion failed exception: ", e);
        }
        return appVersion;
    }

    public Context mContext;
    public UpgradeInfo mUpgradeInfo;
    /**
     * Defaults to true; downVersion installs an existing, verified file only while this is true.
     */
    public boolean mShowNotification = true;

    private static final String PREFERENCE_KEY_UPGRADE_CACHE = "upgrade_cache";
    private static final String PREFERENCE_KEY_LAST_CHECK_UPGRADE_DATE = "last_check_upgrade_date";
    private static final String APPLICATION_CHECK_UPGRADE_URL = "/app/check_upgrade";
    private static final String FILE_PREFIX = "syb_";
    private static final String FILE_SUFFIX = ".apk";
}
