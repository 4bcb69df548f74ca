package unnamed;

/** Kotlin's Reflection factory as the delegated properties call it. */
public class ReflectionFactory {
    public static Object classReference(Class<?> type) {
        return type;
    }

    public static PropertyRef propertyReference(PropertyRefImpl property) {
        return property;
    }
}
