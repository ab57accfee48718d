/*
 * Builds ordinal-to-case tables for four enums at class load, storing the 1-based position of each
 * listed constant at its ordinal index; unlisted slots stay 0.
 */
package unnamed;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$unnamed$ToggleState;

    static {
        int[] toggleStates = new int[ToggleState.values().length];
        // Each store has its own catch of NoSuchFieldError, so one failing store leaves its slot
        // at 0 and the remaining stores still run.
        try {
            toggleStates[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            toggleStates[1] = 2;
        } catch (NoSuchFieldError e) {}
        int[] stages = new int[Stage.values().length];
        try {
            stages[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stages[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stages[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            stages[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            stages[4] = 5;
        } catch (NoSuchFieldError e) {}
        int[] orientations = new int[Orientation.values().length];
        try {
            orientations[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            orientations[1] = 2;
        } catch (NoSuchFieldError e) {}
        // The published field receives the Orientation-sized table, so a lookup at ordinal 0 gives
        // 1, at ordinal 1 gives 2, and at any higher ordinal gives 0.
        $SwitchMap$unnamed$ToggleState = orientations;
        int[] phases = new int[Phase.values().length];
        try {
            phases[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            phases[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            phases[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            phases[3] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
