/*
 * Static helpers for range checks and for rethrowing throwables without a throws clause.
 */
package unnamed;

public final class IoUtil {
    /** Throws unless [offset, offset + count) lies within size. */
    public static void checkOffsetAndCount(long size, long offset, long count) {
        // OR-ing the two values finds any negative one, and size - offset avoids overflow. For
        // example, size 10, offset 4 and count 7 throw.
        if ((offset | count) < 0 || offset > size || size - offset < count) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " count=" + count);
        }
    }

    /** Throws t as it is, checked or not. */
    public static void sneakyRethrow(Throwable t) {
        // T is inferred as Error, an unchecked type, so no throws clause is needed.
        IoUtil.<Error>sneakyThrow(t);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
