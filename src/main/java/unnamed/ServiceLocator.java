/*
 * Creates each service on first lookup and caches it. BINDINGS maps a service type to its
 * implementing class, and SERVICES caches objects by that class, so types that share an
 * implementation share one object. init must run first, since it records the Context that
 * Context-taking constructors receive, then builds everything. unregister drops a cached object so
 * that the next get builds it afresh.
 */
package unnamed;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's services: each service type maps to the one class that implements it, made once and
 * shared (one object serves every type bound to its class). get, getService and getManager are one lookup.
 * A class whose constructor takes a Context gets the one init was given; a BaseManager is then init()ed.
 */
public class ServiceLocator {
    private static final Map<Class<?>, Class<?>> BINDINGS = new HashMap<>();
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();
    private static Context context;

    static {
        // Several keys name the same class: UserManager serves itself and ILoginManager, and
        // AnchorChannelApi serves three types, so each of these gets one object.
        BINDINGS.put(UserManager.class, UserManager.class);
        BINDINGS.put(CatFishingService.class, H5GameManager.class);
        BINDINGS.put(ChildAccountApi.class, ChildAccountApi.class);
        BINDINGS.put(ILoginManager.class, UserManager.class);
        BINDINGS.put(CreditsService.class, CreditsService.class);
        BINDINGS.put(IImageLoader.class, FrescoImageLoader.class);
        BINDINGS.put(DeviceIdReporter.class, DeviceIdReporter.class);
        BINDINGS.put(SkinManager.class, SkinManager.class);
        BINDINGS.put(CommentService.class, CommentManager.class);
        BINDINGS.put(CouponManager.class, CouponManagerImpl.class);
        BINDINGS.put(PushService.class, PushManager.class);
        BINDINGS.put(DebugServiceConfig.class, DebugServiceManager.class);
        BINDINGS.put(PatchService.class, PatchManager.class);
        BINDINGS.put(UpgradeService.class, UpgradeManager.class);
        BINDINGS.put(CateHomeService.class, CateHomeManager.class);
        BINDINGS.put(IAnchorChannelManager.class, AnchorChannelApi.class);
        BINDINGS.put(RebateService.class, AnchorChannelApi.class);
        BINDINGS.put(MessageService.class, AnchorChannelApi.class);
    }

    /** Makes every service at the app's start. */
    public static void init(Context context) {
        ServiceLocator.context = context;
        // HashMap key order is unspecified, so the creation order is not fixed. A service that
        // needs another gets it built on demand through get.
        for (Class<?> type : BINDINGS.keySet()) get(type);
    }

    public static synchronized <T> T get(Class<T> type) {
        Class<?> impl = BINDINGS.get(type);
        // An unbound type fails here rather than returning null.
        if (impl == null) throw new IllegalArgumentException("no service for " + type.getName());
        // The cache is keyed by implementation class, which is what makes shared bindings return
        // one object.
        Object service = SERVICES.get(impl);
        if (service == null) {
            try {
                service = make(impl);
            } catch (ReflectiveOperationException e) {
                // Reflection failures become unchecked, so callers need no try.
                throw new IllegalStateException(e);
            }
            // The object is stored before init() runs. A lookup from inside init() on the same
            // thread therefore finds it, since the lock is reentrant, instead of building a second
            // one.
            SERVICES.put(impl, service);
            if (service instanceof BaseManager) ((BaseManager) service).init();
        }
        // cast throws ClassCastException if the implementation does not implement type.
        return type.cast(service);
    }

    private static Object make(Class<?> impl) throws ReflectiveOperationException {
        for (Constructor<?> c : impl.getDeclaredConstructors()) {
            // Only a parameter declared exactly as Context matches. Before init, context is null,
            // and that null is what such a constructor gets.
            if (c.getParameterCount() == 1 && c.getParameterTypes()[0] == Context.class) return c.newInstance(context);
        }
        // Otherwise a no-argument constructor is required; without one, NoSuchMethodException is
        // thrown and get wraps it.
        return impl.getDeclaredConstructor().newInstance();
    }

    public static <T> T getService(Class<T> type) {
        return get(type);
    }

    public static <T> T getManager(Class<T> type) {
        return get(type);
    }

    /** Forgets the object wherever it is held as a service, so the next lookup makes a new one. */
    public static synchronized void unregister(Object object) {
        // Removes the entry holding this object, which is cached under a single implementation
        // class. An object that is not held changes nothing.
        SERVICES.values().remove(object);
    }
}
