package unnamed;

import android.content.Context;

import com.tencent.smtt.export.external.TbsCoreSettings;
import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;
import java.util.Map;

/** Last start-up steps: the X5 web core's settings (needed before the first WebView) and the splash ads for the next launch. */
public class ExtraInitializer {
    public static final ExtraInitializer instance = new ExtraInitializer();

    public void init(Context context) {
        Map<String, Object> settings = new HashMap<>();
        settings.put(TbsCoreSettings.TBS_SETTINGS_USE_SPEEDY_CLASSLOADER, true);
        settings.put(TbsCoreSettings.TBS_SETTINGS_USE_DEXLOADER_SERVICE, true);
        QbSdk.initTbsSettings(settings);
        SplashAdUpdater.update(context);
    }
}
