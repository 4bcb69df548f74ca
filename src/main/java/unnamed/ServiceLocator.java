package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's services: each service type maps to the one class that implements it, made once and
 * shared (one object serves every type bound to its class). get, getService and getManager are one lookup.
 */
public class ServiceLocator {
    private static final Map<Class<?>, Class<?>> BINDINGS = new HashMap<>();
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    static {
        BINDINGS.put(UserManager.class, UserManager.class);
        BINDINGS.put(ChildAccountApi.class, ChildAccountApi.class);
        BINDINGS.put(ILoginManager.class, UserManager.class);
        BINDINGS.put(CreditsService.class, CreditsService.class);
        BINDINGS.put(IImageLoader.class, FrescoImageLoader.class);
        BINDINGS.put(DeviceIdReporter.class, DeviceIdReporter.class);
        BINDINGS.put(SkinManager.class, SkinManager.class);
    }

    /** Makes every service at the app's start. */
    public static void init(Context context) {
        for (Class<?> type : BINDINGS.keySet()) get(type);
    }

    public static synchronized <T> T get(Class<T> type) {
        Class<?> impl = BINDINGS.get(type);
        if (impl == null) throw new IllegalArgumentException("no service for " + type.getName());
        Object service = SERVICES.get(impl);
        if (service == null) {
            try {
                service = impl.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            SERVICES.put(impl, service);
        }
        return type.cast(service);
    }

    public static <T> T getService(Class<T> type) {
        return get(type);
    }

    public static <T> T getManager(Class<T> type) {
        return get(type);
    }

    /** Forgets the object wherever it is held as a service, so the next lookup makes a new one. */
    public static synchronized void unregister(Object object) {
        SERVICES.values().remove(object);
    }
}
