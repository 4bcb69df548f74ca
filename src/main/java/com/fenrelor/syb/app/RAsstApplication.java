package com.fenrelor.syb.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.fenrelor.syb.util.NotifyHelper;
import com.fenrelor.syb.volley1.request.RequestManager;

import java.util.List;

import unnamed.Analytics;
import unnamed.AnalyticsHelper;
import unnamed.AppInitializer;
import unnamed.AppVersionHelper;
import unnamed.CrashHandler;
import unnamed.DefaultSdkConfig;
import unnamed.Logger;
import unnamed.MainImageCacheListener;
import unnamed.MessageDispatcher;
import unnamed.PrefsUtil;
import unnamed.ProcessUtil;
import unnamed.SdkInitializer;
import unnamed.ServiceLocator;
import unnamed.SkinManager;
import unnamed.SmallImageCacheListener;
import unnamed.Yo;
import unnamed.ln;
import unnamed.vs;

public class RAsstApplication extends Application {

    /**
     * Assigned in onCreate of every process; it is null until that runs.
     */
    public static Context appContext;

    public final void initByProcess() {

        // Only the entry whose pid equals this process is used. The main process gets full setup,
        // the ":pushservice" process only logging, and any other process nothing. If no entry
        // matches, not even the logger is set up.
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfos = ProcessUtil.getRunningAppProcesses(this);

        int pid = android.os.Process.myPid();

        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcessInfos) {

            if (pid != runningAppProcessInfo.pid) {
                continue;
            }

            // Process names are compared exactly, so any other suffix falls through both branches.
            if (runningAppProcessInfo.processName.equals(getPackageName())) {

                Logger.LogConfigBuilder config = new Logger.LogConfigBuilder();
                config.level = Logger.LogLevel2.Verbose;
                config.processName = "main";
                Logger.init(this, config);
                Logger.info("RAsstApplication", "initMainProcess. [version : " + AppVersionHelper.getInstance(this).getVersionName(this) + "]" +
                        "[version-code" + AppVersionHelper.getVersionCode(this) + "]");
                // 主进程初始化
                initSdks();

            } else if (runningAppProcessInfo.processName.equals(getPackageName() + ":pushservice")) {

                Logger.LogConfigBuilder config = new Logger.LogConfigBuilder();
                config.level = Logger.LogLevel2.Verbose;
                config.processName = "push";
                Logger.init(this, config);
                Logger.info("RAsstApplication", "initPushProcess. [version : " + AppVersionHelper.getInstance(this).getVersionName(this) + "]" +
                        "[version-code" + AppVersionHelper.getVersionCode(this) + "]");
                // 推送进程初始化
            }

            return;
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run here, before onCreate, so classes in secondary dex files can be loaded once app
        // code starts.
        MultiDex.install(this);
    }

    public final void initFresco() {
        Logger.debug("RAsstApplication", "initFresco");
        ln.a imagePipelineConfigorBuilder = ln.a(this);
        // These three values are 300, 150 and 50 times 1024*1024. The second config below uses
        // 500, 300 and 100.
        imagePipelineConfigorBuilder.a(314572800L);
        imagePipelineConfigorBuilder.b(157286400L);
        imagePipelineConfigorBuilder.c(52428800L);
        imagePipelineConfigorBuilder.a("main_image");
        MainImageCacheListener listener = new MainImageCacheListener(this);
        imagePipelineConfigorBuilder.a(listener);
        ln imagePipelineConfig = imagePipelineConfigorBuilder.a();

        ln.a imagePipelineConfigorBuilder2 = ln.a(this);
        imagePipelineConfigorBuilder2.a(524288000L);
        imagePipelineConfigorBuilder2.b(314572800L);
        imagePipelineConfigorBuilder2.c(104857600L);
        imagePipelineConfigorBuilder2.a("small_image");
        SmallImageCacheListener listener2 = new SmallImageCacheListener(this);
        imagePipelineConfigorBuilder2.a(listener2);
        ln imagePipelineConfig2 = imagePipelineConfigorBuilder2.a();

        vs.a configBuilder = vs.b(this);
        configBuilder.a(imagePipelineConfig);
        configBuilder.b(imagePipelineConfig2);
        configBuilder.a(true);
        // RGB_565 stores 2 bytes per pixel instead of 4 and keeps no alpha.
        configBuilder.a(Bitmap.Config.RGB_565);
        vs config = configBuilder.a();
        Yo.a(this, config);
    }

    public final void initSdks() {

        Analytics.init(this);
        PrefsUtil.init(this);
        // The previous default handler is passed to CrashHandler along with the context.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this, Thread.getDefaultUncaughtExceptionHandler()));
        Logger.info("RAsstApplication", "GameAsstApplication onCreate");
        SdkInitializer.init(this);
        SdkInitializer.setConfig(DefaultSdkConfig.instance);
        // 初始化一些应用需要的组件
        AppInitializer.init(this);
        AnalyticsHelper.init(getApplicationContext());
        NotifyHelper.prepare(this);
        // Must come before initSkin3, which fetches SkinManager from ServiceLocator.
        ServiceLocator.init(this);
        RequestManager.getInstance(this);
        initSkin3();
        initFresco();

        registerEvents();
    }

    public final void registerEvents() {
        MessageDispatcher.getInstance().register(this);
    }

    public final void initSkin3() {
        ServiceLocator.get(SkinManager.class).initSkin(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("RAsstApplication", "onCreate: ");

        // Set before initByProcess so the init code can already read it.
        appContext = this;

        initByProcess();

    }

    @Override
    public void registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
        super.registerActivityLifecycleCallbacks(callback);

    }

}
