/*
 * Forwards to ServiceLocator.get with the same type and adds nothing.
 */
package unnamed;

/** ServiceLocator's lookup under the name the Kotlin screens use. */
public class ManagerProxy {
    public static <T> T getManager(Class<T> type) {
        return ServiceLocator.get(type);
    }
}
