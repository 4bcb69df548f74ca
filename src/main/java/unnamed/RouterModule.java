/*
 * Base module whose subclasses must list their route classes; the route callback factory is null
 * unless overridden.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Set;

public abstract class RouterModule extends ModuleBase {

    @Nullable
    public RouteRegistry.Factory getRouteCallback() {
        return null;
    }

    @NonNull
    public abstract Set<Class<?>> getRouteClasses();
}
