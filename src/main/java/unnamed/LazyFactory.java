package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Kotlin's lazy { }: the initializer runs once, on the first getValue. */
public class LazyFactory {
    public static <T> LazyValue<T> create(Function0<? extends T> initializer) {
        Lazy<? extends T> lazy = LazyKt.lazy(initializer);
        return lazy::getValue;
    }
}
