package unnamed;

/** Outcome of a file operation (ResultCallback2); no first-commit line names a value. */
public enum ResultStatus {
}
