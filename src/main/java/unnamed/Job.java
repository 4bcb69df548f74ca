/*
 * Exposes one flag: whether the load may be served only from cache.
 */
package unnamed;

/** A load in flight; one that may only read the cache is kept apart from a full one. */
public interface Job<R> {
    boolean onlyRetrieveFromCache();
}
