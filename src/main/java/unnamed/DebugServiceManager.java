package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fenrelor.syb.manager.event.INetworkEvent;
import com.fenrelor.syb.util.base.EventCenter;

/**
 * The debug switch (kept in PrefsUtil; the screen that flips it restarts the app) and the network state,
 * whose changes every INetworkEvent handler hears.
 * The switch picks ApiConfig's base URL for the requests that follow.
 */
public class DebugServiceManager extends BaseManager implements DebugServiceConfig {
    public static final int NETWORK_NONE = 0, NETWORK_WIFI = 1, NETWORK_MOBILE = 2, NETWORK_OTHER = 3;
    private static final String KEY_DEBUG_SERVICE = "debug_service_enable";

    private final Context context;

    public DebugServiceManager(Context context) {
        this.context = context;
    }

    @Override
    public void init() {
        super.init();
        ApiConfig.testServer = isDebugService();
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                EventCenter.notifyClients(INetworkEvent.class, "onNetworkChanged", currentNetworkState());
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public boolean isDebugService() {
        return Boolean.TRUE.equals(PrefsUtil.get(KEY_DEBUG_SERVICE, Boolean.class));
    }

    @Override
    public void setDebugServiceEnable(boolean isDebugService) {
        PrefsUtil.put(KEY_DEBUG_SERVICE, isDebugService);
        ApiConfig.testServer = isDebugService;
    }

    @Override
    public boolean isMobileConnected() {
        return currentNetworkState() == NETWORK_MOBILE;
    }

    @Override
    public boolean isWifiConnected() {
        return currentNetworkState() == NETWORK_WIFI;
    }

    @Override
    public boolean isNetworkConnected() {
        return currentNetworkState() != NETWORK_NONE;
    }

    @Override
    public int currentNetworkState() {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return NETWORK_NONE;
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI
                : info.getType() == ConnectivityManager.TYPE_MOBILE ? NETWORK_MOBILE : NETWORK_OTHER;
    }

    @Override
    public void onMemoryLow() {
    }
}
