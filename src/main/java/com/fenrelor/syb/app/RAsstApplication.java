/*
 * Sets up the application once per process. onCreate records the static context, then
 * initByProcess finds the entry for the current pid. The main process gets a verbose "main" logger
 * and full SDK setup. The ":pushservice" process gets only a verbose "push" logger. Main-process
 * setup in initSdks runs in a fixed order: crash handling, preferences, analytics and the service
 * locator come before the skin, the Fresco image pipeline and event registration. MultiDex is
 * installed in attachBaseContext, before onCreate runs.
 */
package com.fenrelor.syb.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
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
import unnamed.MainImageCacheSupplier;
import unnamed.MessageDispatcher;
import unnamed.PrefsUtil;
import unnamed.ProcessUtil;
import unnamed.SdkInitializer;
import unnamed.ServiceLocator;
import unnamed.SkinManager;
import unnamed.SmallImageCacheSupplier;

public class RAsstApplication extends Application {

    /**
     * Assigned in onCreate before initByProcess runs, so code reached from that setup can already
     * read it. It holds the Application itself, not an activity.
     */
    public static Context appContext;

    /**
     * Only the entry whose pid equals this process's pid is handled, and the loop returns right
     * after it. A process named anything other than the package name or the package name plus
     * ":pushservice" gets no logger and no SDK setup. If no entry matches, nothing is initialised.
     */
    public final void initByProcess() {

        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfos = ProcessUtil.getRunningAppProcesses(this);

        int pid = android.os.Process.myPid();

        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcessInfos) {

            if (pid != runningAppProcessInfo.pid) {
                continue;
            }

            // The main process name equals the package name exactly. For a package "a.b", the push
            // process is "a.b:pushservice" and falls to the next branch.
            if (runningAppProcessInfo.processName.equals(getPackageName())) {

                Logger.LogConfigBuilder config = new Logger.LogConfigBuilder();
                config.level = Logger.LogLevel.Verbose;
                config.processName = "main";
                Logger.init(this, config);
                Logger.info("RAsstApplication", "initMainProcess. [version : " + AppVersionHelper.getInstance(this).getVersionName(this) + "]" +
                        "[version-code" + AppVersionHelper.getVersionCode(this) + "]");
                // 主进程初始化
                initSdks();

            } else if (runningAppProcessInfo.processName.equals(getPackageName() + ":pushservice")) {

                Logger.LogConfigBuilder config = new Logger.LogConfigBuilder();
                config.level = Logger.LogLevel.Verbose;
                config.processName = "push";
                Logger.init(this, config);
                Logger.info("RAsstApplication", "initPushProcess. [version : " + AppVersionHelper.getInstance(this).getVersionName(this) + "]" +
                        "[version-code" + AppVersionHelper.getVersionCode(this) + "]");
                // 推送进程初始化
            }

            // Returns after the own-pid entry whatever its name, so later entries are never
            // examined.
            return;
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Follows super.attachBaseContext because MultiDex needs the base context that call
        // attaches.
        MultiDex.install(this);
    }

    public final void initFresco() {
        Logger.debug("RAsstApplication", "initFresco");
        DiskCacheConfig.Builder mainConfigBuilder = DiskCacheConfig.newBuilder(this);
        // Sizes are in bytes. The main cache holds 300 MiB normally, shrinking to 150 MiB on low
        // disk space and 50 MiB on very low disk space.
        mainConfigBuilder.setMaxCacheSize(314572800L);
        mainConfigBuilder.setMaxCacheSizeOnLowDiskSpace(157286400L);
        mainConfigBuilder.setMaxCacheSizeOnVeryLowDiskSpace(52428800L);
        mainConfigBuilder.setBaseDirectoryName("main_image");
        // The directory name is resolved under the path this supplier returns, which keeps the
        // main and small caches in separate folders.
        mainConfigBuilder.setBaseDirectoryPathSupplier(new MainImageCacheSupplier(this));
        DiskCacheConfig mainDiskCacheConfig = mainConfigBuilder.build();

        DiskCacheConfig.Builder smallConfigBuilder = DiskCacheConfig.newBuilder(this);
        // The small-image cache is the larger of the two: 500 MiB normally, 300 MiB on low disk
        // space and 100 MiB on very low disk space.
        smallConfigBuilder.setMaxCacheSize(524288000L);
        smallConfigBuilder.setMaxCacheSizeOnLowDiskSpace(314572800L);
        smallConfigBuilder.setMaxCacheSizeOnVeryLowDiskSpace(104857600L);
        smallConfigBuilder.setBaseDirectoryName("small_image");
        smallConfigBuilder.setBaseDirectoryPathSupplier(new SmallImageCacheSupplier(this));
        DiskCacheConfig smallDiskCacheConfig = smallConfigBuilder.build();

        // Decodes in Java memory without Fresco's native code: works on every phone and off-device too.
        ImagePipelineConfig.Builder configBuilder = ImagePipelineConfig.newBuilder(this).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY);
        configBuilder.experiment().setNativeCodeDisabled(true);
        configBuilder.setMainDiskCacheConfig(mainDiskCacheConfig);
        configBuilder.setSmallImageDiskCacheConfig(smallDiskCacheConfig);
        // Downsampling lets the pipeline decode large images at a reduced size when a resize is
        // requested, instead of decoding full size and scaling.
        configBuilder.setDownsampleEnabled(true);
        // RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888 and drops alpha, so
        // transparent images lose their transparency.
        configBuilder.setBitmapsConfig(Bitmap.Config.RGB_565);
        Fresco.initialize(this, configBuilder.build());
    }

    public final void initSdks() {

        Analytics.init(this);
        PrefsUtil.init(this);
        // Receives the handler that was the default until now, so that handler is not simply
        // discarded. It is installed after Analytics and PrefsUtil but before the remaining SDK
        // steps.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this, Thread.getDefaultUncaughtExceptionHandler()));
        Logger.info("RAsstApplication", "GameAsstApplication onCreate");
        SdkInitializer.init(this);
        SdkInitializer.setConfig(DefaultSdkConfig.instance);
        // 初始化一些应用需要的组件
        AppInitializer.init(this);
        AnalyticsHelper.init(getApplicationContext());
        NotifyHelper.prepare(this);
        // Must come before initSkin, which fetches SkinManager from ServiceLocator.
        ServiceLocator.init(this);
        // Called only to create the shared instance with this context; the returned manager is not
        // used here.
        RequestManager.getInstance(this);
        initSkin();
        initFresco();

        // Registers last, so the dispatcher reaches the application only after every component
        // above has been set up.
        registerEvents();
    }

    public final void registerEvents() {
        MessageDispatcher.getInstance().register(this);
    }

    public final void initSkin() {
        ServiceLocator.get(SkinManager.class).initSkin(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("RAsstApplication", "onCreate: ");

        // Set before initByProcess so any initialiser it reaches can use appContext.
        appContext = this;

        initByProcess();

    }

    @Override
    public void registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
        super.registerActivityLifecycleCallbacks(callback);

    }

}
