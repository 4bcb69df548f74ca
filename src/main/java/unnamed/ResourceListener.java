package unnamed;

/** Told about a loaded resource. */
public interface ResourceListener {
}
