package unnamed;

/** A property reference by owner class, name and getter signature (Kotlin's PropertyReference1Impl). */
public class PropertyRefImpl implements PropertyRef {
    public final Object owner;
    public final String name;
    public final String signature;

    public PropertyRefImpl(Object owner, String name, String signature) {
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }

    @Override
    public String getName() {
        return name;
    }
}
