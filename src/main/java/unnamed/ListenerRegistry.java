/*
 * Holds the registered resource listeners in a list guarded by the registry's own lock.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class ListenerRegistry {
  public final List<ResourceListener> resourceListeners = new ArrayList<ResourceListener>();

  @NonNull
  public synchronized List<ResourceListener> getAll() {
    // Returns the backing list itself, so later registrations show up in it, and callers that read
    // it are not covered by this lock.
    return resourceListeners;
  }

  public synchronized void register(@NonNull ResourceListener listener) {
    resourceListeners.add(listener);
  }
}
