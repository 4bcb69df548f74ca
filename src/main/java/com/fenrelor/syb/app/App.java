package com.fenrelor.syb.app;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.support.multidex.MultiDexApplication;

import com.bun.miitmdid.core.JLibrary;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.fenrelor.syb.util.NotifyHelper;
import com.fenrelor.syb.volley1.request.RequestManager;

import java.util.Stack;

import unnamed.ActivityTracker;
import unnamed.AnalyticsHelper;
import unnamed.AppInitializer;
import unnamed.CrashHandler;
import unnamed.DefaultSdkConfig;
import unnamed.ExtraInitializer;
import unnamed.Logger;
import unnamed.MainImageCacheSupplier;
import unnamed.PlatformInitializer;
import unnamed.PrefsUtil;
import unnamed.SdkInitializer;
import unnamed.ServiceLocator;
import unnamed.SkinManager;
import unnamed.SmallImageCacheSupplier;

/**
 * Application singleton that owns the activity stack and runs all SDK and library setup from
 * onCreate.
 */
public class App extends MultiDexApplication {

    public static App instance;

    /**
     * Returns null until initSdks has run.
     */
    public static App getInstance() {
        return instance;
    }

    public static App getAppContext() { return instance; }

    public Stack<Activity> activityStack;

    public ActivityTracker activityTracker;

    public App() {
        activityStack = new Stack<>();
    }

    /**
     * Returns null when no activity is tracked; the most recently pushed activity is the last
     * element.
     */
    public Activity getTopActivity() {
        if (activityStack.size() == 0)
            return null;
        return activityStack.lastElement();
    }

    /**
     * Callers must ensure the stack is not empty, since Stack.firstElement throws
     * NoSuchElementException otherwise.
     */
    public Activity getBottomActivity() {
        return activityStack.firstElement();
    }

    public final void initActivityTracker() {
        activityTracker = new ActivityTracker(activityStack);
        registerActivityLifecycleCallbacks(activityTracker);
    }

    public final void initOnCreate() {
        // 初始化SDK与第三方开发包
        initSdks();
    }

    public final void initFresco() {
        Logger.debug("App", "initFresco");

        // Main image disk cache: 300 MiB normally, 150 MiB on low disk and 50 MiB on very low disk
        // (314572800 = 300 × 1048576).
        DiskCacheConfig.Builder mainConfigBuilder = DiskCacheConfig.newBuilder(this);
        mainConfigBuilder.setMaxCacheSize(314572800L);
        mainConfigBuilder.setMaxCacheSizeOnLowDiskSpace(157286400L);
        mainConfigBuilder.setMaxCacheSizeOnVeryLowDiskSpace(52428800L);
        mainConfigBuilder.setBaseDirectoryName("main_image");
        mainConfigBuilder.setBaseDirectoryPathSupplier(new MainImageCacheSupplier(this));
        DiskCacheConfig mainDiskCacheConfig = mainConfigBuilder.build();

        // Small image disk cache: 500 MiB, 300 MiB and 100 MiB for the same three disk states.
        DiskCacheConfig.Builder smallConfigBuilder = DiskCacheConfig.newBuilder(this);
        smallConfigBuilder.setMaxCacheSize(524288000L);
        smallConfigBuilder.setMaxCacheSizeOnLowDiskSpace(314572800L);
        smallConfigBuilder.setMaxCacheSizeOnVeryLowDiskSpace(104857600L);
        smallConfigBuilder.setBaseDirectoryName("small_image");
        smallConfigBuilder.setBaseDirectoryPathSupplier(new SmallImageCacheSupplier(this));
        DiskCacheConfig smallDiskCacheConfig = smallConfigBuilder.build();

        // Decodes in Java memory without Fresco's native code: works on every phone and off-device too.
        ImagePipelineConfig.Builder draweeConfigBuilder = ImagePipelineConfig.newBuilder(this).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY);
        draweeConfigBuilder.experiment().setNativeCodeDisabled(true);
        draweeConfigBuilder.setMainDiskCacheConfig(mainDiskCacheConfig);
        draweeConfigBuilder.setSmallImageDiskCacheConfig(smallDiskCacheConfig);
        draweeConfigBuilder.setDownsampleEnabled(true);
        // RGB_565 stores 2 bytes per pixel instead of 4 and drops alpha, so translucent images
        // lose transparency.
        draweeConfigBuilder.setBitmapsConfig(Bitmap.Config.RGB_565);
        Fresco.initialize(this, draweeConfigBuilder.build());
    }

    public final void initSdks() {
        // Set first so code run by the initializers below can already reach the application
        // through getInstance.
        instance = this;

        // A failure in these two calls is only printed, so the remaining setup still runs.
        try {
            JLibrary.InitEntry(this);
            PlatformInitializer.init(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

        PrefsUtil.init(this);
        // Chains to the previous default handler rather than replacing it.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this, Thread.getDefaultUncaughtExceptionHandler()));
        Logger.info("App", "GameAsstApplication onCreate");
        SdkInitializer.init(this);
        SdkInitializer.setConfig(DefaultSdkConfig.instance);

        AppInitializer.init(this);

        AnalyticsHelper.init(this);
        NotifyHelper.prepare(this);
        ServiceLocator.init(this);

        RequestManager.getInstance(this);

        // Must follow ServiceLocator.init, because initSkin looks up SkinManager through it.
        initFresco();

        initSkin();

        initActivityTracker();
        ExtraInitializer.instance.init(this);

    }

    public final void initSkin() {
        SkinManager skinManager = ServiceLocator.get(SkinManager.class);
        skinManager.initSkin(this);
    }

    /**
     * Reports foreground as true while the tracker does not yet exist.
     */
    public boolean isForeground() {
        if (activityTracker != null) {
            return activityTracker.isForeground();
        }
        return true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initOnCreate();
    }

    public Application asApplication() {
        return this;
    }
}
