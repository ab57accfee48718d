/*
 * Switch table for d97 ordinals: only ordinal 8 maps to 1, and every other ordinal stays 0.
 */
package unnamed;

public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$unnamed$d97;

    static {
        int[] iArr = new int[d97.values().length];
        try {
            iArr[8] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$d97 = iArr;
    }
}
