package unnamed;

import com.fenrelor.syb.volley1.DefaultRetryPolicy;
import com.fenrelor.syb.volley1.VolleyError;
import com.fenrelor.syb.volley1.request.FileDownLoadRequest;
import com.fenrelor.syb.volley1.request.RequestManager;
import com.fenrelor.syb.volley1.request.lisenter.DownloadListener;

import java.io.File;

/** Downloads a file on the app's download queue; the callback hears 0 with the File, or the failure. */
public class FileDownloader {
    public static void download(String url, String savePath, int retries, final ResultCallback callback) {
        FileDownLoadRequest request = new FileDownLoadRequest(url, savePath, "", new DownloadListener() {
            @Override
            public void onProgress(Object source, long bytesRead, long total, Object extra) {
            }

            @Override
            public void onSuccess(File file) {
                callback.onResult(0, "", file);
            }

            @Override
            public void onFail(VolleyError error) {
                callback.onResult(ApiRequest.CODE_NETWORK, String.valueOf(error.getMessage()));
            }
        });
        request.setRetryPolicy(new DefaultRetryPolicy(10000, retries, 1f));
        RequestManager.getRequestManager().addDownloadRequest(request);
    }
}
