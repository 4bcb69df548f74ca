package unnamed;

/** The error of an operation that nobody read. */
public class UnhandledErrorException extends RuntimeException {
    public UnhandledErrorException(Exception cause) {
        super(cause);
    }
}
