package unnamed;

import android.content.Context;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

/** A tapped notification with a custom action opens the app; the others (app, URL, activity) Umeng handles itself. */
public class PushClickHandler extends UmengNotificationClickHandler {
    public final UmengHelper helper;

    public PushClickHandler(UmengHelper helper) {
        this.helper = helper;
    }

    @Override
    public void dealWithCustomAction(Context context, UMessage message) {
        launchApp(context, message);
    }
}
