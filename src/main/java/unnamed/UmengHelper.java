/*
 * Sets up push messaging through the Umeng SDK. getInstance keeps one helper and the first context
 * it was given. initVendorPush registers one vendor push channel chosen by ROM checks, initializes
 * the SDK with the app channel, installs the message and click handlers, and then starts
 * registration. The token starts empty, and getToken returns whatever it holds at the time of the
 * call.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.app.App;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.common.UmengMessageDeviceConfig;
import com.vivo.push.PushClient;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class UmengHelper {

    /**
     * Set only on the first getInstance call, and used by every push call in this class.
     */
    public static Context context = null;
    public PushAgent pushAgent;
    public String token = "";

    public static Context getContext() {
        return context;
    }

    public static UmengHelper instance;

    public UmengHelper() {

    }

    /**
     * @param context 如果是第一次使用一定要传入全局的application
     */
    public static UmengHelper getInstance(Context context) {
        // Later calls ignore their context argument and keep the first one.
        if (instance == null) {
            UmengHelper.context = context;
            instance = new UmengHelper();
        }
        return instance;
    }

    public final void logDeviceInfo() {
        // Logs the package name, the registration id, a fixed SDK version string, and the app
        // version code and name.
        Logger.debug("UmengHelper", "应用包名:" + App.getInstance().asApplication().getPackageName() + "\n" + String.format("DeviceToken:%s\nSdkVersion:%s\nAppVersionCode:%s\nAppVersionName:%s",
                PushAgent.getInstance(context).getRegistrationId(), "6.0.1", UmengMessageDeviceConfig.getAppVersionCode(context), UmengMessageDeviceConfig.getAppVersionName(context)));
    }

    /**
     * 获取token
     */
    public String getToken(){
        return token;
    }

    /**
     * 初始化厂商推送
     */
    public void initVendorPush() {
        // The first ROM check that matches picks a single vendor register call. Any other ROM goes
        // straight to the common SDK setup below.
        if (DeviceUtils.Rom.isXiaomi()) {
            //初始化小米
            Logger.debug("UmengHelper", "init firms push: xiaomi");
            System.out.println("init firms push: xiaomi");
            MiPushRegistar.register(context, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        } else if (DeviceUtils.Rom.isMeizu()) {
            //初始化魅族
            Logger.debug("UmengHelper", "init firms push: meizu");
            System.out.println("init firms push: meizu");
            MeizuRegister.register(context, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY");
        } else if (DeviceUtils.Rom.isHuawei()) {
            //初始化华为
            Logger.debug("UmengHelper", "init firms push: huawei");
            System.out.println("init firms push: huawei");
            HuaWeiRegister.register(context);
        } else if (DeviceUtils.Rom.isOppo()) {
            //初始化oppo
            Logger.debug("UmengHelper", "init firms push: oppo");
            System.out.println("init firms push: oppo");
            OppoRegister.register(context, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
        } else if (DeviceUtils.Rom.isVivo()) {
            //初始化vivo
            boolean isSupport = PushClient.getInstance(context).isSupport();
            Logger.debug("UmengHelper", "init firms push: vivo，" + " isSupport = " + isSupport);
            System.out.println("init firms push: vivo , isSupport = " + isSupport);
            VivoRegister.register(context);
        }

        // The channel name from AnalyticsHelper is passed to the SDK init together with the phone
        // device type.
        String channel = AnalyticsHelper.getChannel(context);
        UMConfigure.init(context, "YOUR_UMENG_APPKEY", channel, UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        //日志开关
        UMConfigure.setLogEnabled(false);
        //获取消息推送代理实例
        pushAgent = PushAgent.getInstance(context);

        //通知提示音
        pushAgent.setNotificationPlaySound(1);

        logDeviceInfo();


        // The handlers are installed before register is called, so the agent already has them when
        // registration starts.
        registerMessageHandler();
        registerClickHandler();
        //注册推送服务
        pushAgent.register(new PushRegisterCallback(this));


    }

    public void registerMessageHandler() {
        // Each handler is built with this helper and bound to the agent for the stored context.
        PushMessageHandler messageHandler = new PushMessageHandler(this);
        PushAgent.getInstance(context).setMessageHandler(messageHandler);
    }

    /**
     * 注册通知点击的回调处理
     */
    public void registerClickHandler() {
        PushClickHandler clickHandler = new PushClickHandler(this);
        PushAgent.getInstance(context).setNotificationClickHandler(clickHandler);
    }
}
