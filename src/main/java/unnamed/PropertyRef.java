package unnamed;

/** A reference to a property (Kotlin's KProperty), kept by decompiled delegated properties. */
public interface PropertyRef {
    String getName();
}
