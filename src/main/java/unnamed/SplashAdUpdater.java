/*
 * Fetches the splash ad list and prepares it for later launches. update sends the request and,
 * only on code 0, passes the result to store. store carries over the show counts of ads whose ids
 * match the saved list, gives each ad a local file path, queues downloads for missing files and
 * saves the new list under KEY.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.model.SplashInfo;
import com.fenrelor.syb.model.SplashPopupWindowInfos;
import com.fenrelor.syb.volley1.request.FileDownLoadRequest;

import java.io.File;

/**
 * Fetches the splash ads for the next launch: the list is stored under "key_splash_infos" (keeping the
 * show counts of ads already known) and each ad's file is downloaded to files/splash; SplashActivity
 * shows only ads whose file is there.
 */
public class SplashAdUpdater {
    public static final String KEY = "key_splash_infos";

    public static void update(Context context) {
        RequestManager.getInstance().send(new PathRequest(1603, "/app/splash_list", SplashPopupWindowInfos.class, null, new ResultCallback(context) {
            @Override
            public void onResult(int code, String msg, Object... extra) {
                if (code == 0) store(context, (SplashPopupWindowInfos) extra[0]);
            }
        }));
    }

    static void store(Context context, SplashPopupWindowInfos infos) {
        SplashPopupWindowInfos old = PrefsUtil.get(KEY, SplashPopupWindowInfos.class);
        File dir = new File(context.getFilesDir(), "splash");
        dir.mkdirs();
        for (SplashInfo info : infos.getSplashScreen()) {
            if (old != null && old.getSplashScreen() != null) {
                for (SplashInfo known : old.getSplashScreen()) {
                    // Matching is by id. A new ad with no match keeps its own counts.
                    if (known.getId() == info.getId()) {
                        info.setLastShowTime(known.getLastShowTime());
                        info.setHadShowTime(known.getHadShowTime());
                    }
                }
            }
            String url = info.getFileUrl();
            // The file name joins the id and the last URL segment: id 7 with a URL ending /a.jpg
            // gives 7-a.jpg.
            File file = new File(dir, info.getId() + "-" + url.substring(url.lastIndexOf('/') + 1));
            info.setFileSavePath(file.getAbsolutePath());
            // Files that already exist are not fetched again, so only newly listed ads download.
            if (!file.exists()) {
                // A URL starting with / is prefixed with the base URL.
                com.fenrelor.syb.volley1.request.RequestManager.getRequestManager().addDownloadRequest(new FileDownLoadRequest(
                        url.startsWith("/") ? ApiConfig.getBaseUrl() + url : url, file.getAbsolutePath(), "", null));
            }
        }
        // The list is saved without waiting for the queued downloads.
        PrefsUtil.put(KEY, infos);
    }
}
