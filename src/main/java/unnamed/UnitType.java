package unnamed;

/** The result of a function with nothing to return (Kotlin's Unit). */
public final class UnitType {
    public static final UnitType INSTANCE = new UnitType();

    private UnitType() {
    }
}
