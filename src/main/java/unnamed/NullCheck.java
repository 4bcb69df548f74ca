package unnamed;

/** Intrinsics' null checks under a second pair of names. */
public class NullCheck {
    public static void checkParameter(Object value, String name) {
        Intrinsics.checkParameterIsNotNull(value, name);
    }

    public static void checkValue(Object value, String expression) {
        Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }
}
