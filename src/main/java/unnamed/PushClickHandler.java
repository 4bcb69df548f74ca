/*
 * Umeng notification click handler: openActivity swaps NavigationUtil's shared instance for the
 * push variant around a single startActivity call, and custom actions go to launchApp.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.fenrelor.syb.util.NavigationUtil;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

/**
 * A tapped notification that names a screen opens it through PushNavigationUtil, over the home screen; one with a
 * custom action opens the app; the others (app, URL) Umeng handles itself.
 */
public class PushClickHandler extends UmengNotificationClickHandler {
    public final UmengHelper helper;

    public PushClickHandler(UmengHelper helper) {
        this.helper = helper;
    }

    @Override
    public void openActivity(Context context, UMessage message) {
        // getInstance on the next line returns the push variant; afterwards a new plain
        // NavigationUtil is installed.
        NavigationUtil.sInstance = new NavigationUtil.PushNavigationUtil();
        // The class name from the message is trimmed of surrounding spaces and resolved within
        // this app's package.
        NavigationUtil.getInstance().startActivity(context, new Intent().setClassName(context, message.activity.trim()));
        NavigationUtil.sInstance = new NavigationUtil();
    }

    @Override
    public void dealWithCustomAction(Context context, UMessage message) {
        launchApp(context, message);
    }
}
