package unnamed;

/** Outcome of a file operation (FileResultCallback). */
public enum ResultStatus {
}
