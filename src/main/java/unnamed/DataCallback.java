package unnamed;

/** Receives loaded data of type T. */
public interface DataCallback<T> {
}
