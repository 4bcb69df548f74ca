package unnamed;

import java.util.Arrays;
import java.util.List;

/** Kotlin's listOf for Java callers. */
public class CollectionHelper {
    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        return Arrays.asList(items);
    }
}
