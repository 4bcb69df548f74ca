package unnamed;

import android.app.AlertDialog;
import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.model.AuthInfo;
import com.fenrelor.syb.util.NavigationUtil;

/** The hidden developer entry: the server, version and user this app runs with, and the H5 access test. */
public class DebugEntry {
    public static void show(FragmentActivity activity) {
        AuthInfo auth = ServiceLocator.get(UserManager.class).getAuthInfo();
        new AlertDialog.Builder(activity).setTitle("调试信息")
                .setMessage("服务器：" + ApiConfig.getBaseUrl()
                        + "\n版本：" + ServiceLocator.get(UpgradeService.class).getAppVersion()
                        + "\n用户：" + (auth == null ? "未登录" : auth.getUserID()))
                .setPositiveButton("H5接入测试", (d, w) -> NavigationUtil.getInstance().toH5AccessTest(activity))
                .setNegativeButton("关闭", null)
                .show();
    }
}
