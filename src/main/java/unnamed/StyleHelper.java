package unnamed;

public class StyleHelper {
    /** What a style colour is applied to. */
    public enum ColorType { DRAWABLE, PAINT, COLOR }
}
