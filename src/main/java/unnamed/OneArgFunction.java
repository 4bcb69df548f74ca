package unnamed;

/** A function of one argument (Kotlin's Function1), as Java sees a Kotlin lambda. */
public interface OneArgFunction<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
