package unnamed;

/** A value made on first use and kept (Kotlin's Lazy). */
public interface LazyValue<T> {
    T getValue();
}
