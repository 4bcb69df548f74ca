package unnamed;

/** The app's routes. */
public final class RouteRegistry {
    /** Makes the route callback a module hands in. */
    public interface Factory {
    }
}
