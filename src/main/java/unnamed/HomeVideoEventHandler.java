/*
 * On every network change, asks DebugServiceConfig whether Wi-Fi is connected. If not, it releases
 * every JZVideoPlayer video at once, not only this binder's.
 */
package unnamed;

import com.fenrelor.syb.manager.event.INetworkEvent;

import cn.jzvd.JZVideoPlayer;

/** Off Wi-Fi the home video stops, so it does not use mobile data. */
public class HomeVideoEventHandler implements INetworkEvent {
    public final HomeVideoItemBinder binder;

    public HomeVideoEventHandler(HomeVideoItemBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onNetworkChanged(int state) {
        if (!ServiceLocator.get(DebugServiceConfig.class).isWifiConnected()) JZVideoPlayer.releaseAllVideos();
    }
}
