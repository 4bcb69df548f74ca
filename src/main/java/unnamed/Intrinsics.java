package unnamed;

/** Kotlin's null checks under the names the decompiled screens call (a = expression value, b = parameter). */
public class Intrinsics {
    public static void checkParameterIsNotNull(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(value, name);
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }

    public static void a(Object value, String expression) {
        checkExpressionValueIsNotNull(value, expression);
    }

    /** Kotlin's throwNpe. */
    public static void a() {
        throw new NullPointerException();
    }

    public static void b(Object value, String name) {
        checkParameterIsNotNull(value, name);
    }
}
