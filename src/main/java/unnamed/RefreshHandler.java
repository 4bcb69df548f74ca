/*
 * Implementations reload their data in onRefresh; RefreshListener is one of them.
 */
package unnamed;

/** Pull-to-refresh callback of a list. */
public interface RefreshHandler {
    void onRefresh();
}
