/*
 * Maps each StyleHelper.ColorType ordinal to a small case number for switch statements: DRAWABLE
 * gives 1, PAINT gives 2 and COLOR gives 3. Any slot not set stays 0.
 */
package unnamed;

public class ColorTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$StyleHelper$ColorType = new int[StyleHelper.ColorType.values().length];

    static {
        // Each entry is guarded on its own, so a missing enum constant leaves only its own slot at
        // 0 and does not stop class setup.
        try {
            $SwitchMap$unnamed$StyleHelper$ColorType[StyleHelper.ColorType.DRAWABLE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$unnamed$StyleHelper$ColorType[StyleHelper.ColorType.PAINT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$unnamed$StyleHelper$ColorType[StyleHelper.ColorType.COLOR.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
