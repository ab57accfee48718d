/*
 * Single SuspendFunction1 whose behaviour is picked by opcode and always returns Unit. Opcodes 0
 * and 1 take a Long. Opcode 0 sends TRUE to primary and the Long to secondary; opcode 1 sends the
 * Long to primary and FALSE to secondary. Opcodes 2, 3, 4 and 8 to 11 wrap secondary and a String
 * path into an OpcodeStringLambda, with its own opcode, and hand that to primary; 12 does the same
 * with an ItemLambda. Opcodes 5 to 7 pass the same value to both functions, and every other opcode
 * builds a SubtitleLambda. Casting or null-checking the input first makes a wrong or null value
 * fail before either function runs.
 */
package unnamed;

public final class SwitchLambda implements SuspendFunction1 {
    public final byte opcode;
    public final SuspendFunction1 primary;
    public final SuspendFunction1 secondary;

    public SwitchLambda(SuspendFunction1 p, SuspendFunction1 s, byte opcode) {
        this.opcode = opcode;
        this.primary = p;
        this.secondary = s;
    }

    @Override
    public final Object invoke(Object value) {
        UnitValue unit = UnitValue.INSTANCE;
        SuspendFunction1 g = secondary;
        SuspendFunction1 f = primary;
        switch (opcode) {
            case 0: {
                Long seek = (Long) value;
                // Unboxing throws on a null Long, so neither function is called.
                seek.longValue();
                f.invoke(Boolean.TRUE);
                g.invoke(seek);
                return unit;
            }
            case 1: {
                Long position = (Long) value;
                position.longValue();
                f.invoke(position);
                g.invoke(Boolean.FALSE);
                return unit;
            }
            case 2: {
                String path = (String) value;
                path.getClass();
                // Opcode mapping for the wrapper: 2→3, 3→1, 4→2, 8→9, 9→5, 10→6, 11→7.
                OpcodeStringLambda rlam = new OpcodeStringLambda(g, path, (byte) 3);
                f.invoke(rlam);
                return unit;
            }
            case 3: {
                String path = (String) value;
                path.getClass();
                OpcodeStringLambda rlamrb = new OpcodeStringLambda(g, path, (byte) 1);
                f.invoke(rlamrb);
                return unit;
            }
            case 4: {
                String path = (String) value;
                path.getClass();
                OpcodeStringLambda rlam2 = new OpcodeStringLambda(g, path, (byte) 2);
                f.invoke(rlam2);
                return unit;
            }
            case 5:
                // Only this case allows a null primary; the value itself must still be non-null.
                value.getClass();
                if (f != null) {
                    f.invoke(value);
                }
                g.invoke(value);
                return unit;
            case 6:
                f.invoke(value);
                g.invoke(value);
                return unit;
            case 7:
                f.invoke(value);
                g.invoke(value);
                return unit;
            case 8: {
                String path = (String) value;
                path.getClass();
                OpcodeStringLambda rlam3 = new OpcodeStringLambda(g, path, (byte) 9);
                f.invoke(rlam3);
                return unit;
            }
            case 9: {
                String path = (String) value;
                path.getClass();
                OpcodeStringLambda rlam4 = new OpcodeStringLambda(g, path, (byte) 5);
                f.invoke(rlam4);
                return unit;
            }
            case 10: {
                String path = (String) value;
                path.getClass();
                OpcodeStringLambda rlamrb2 = new OpcodeStringLambda(g, path, (byte) 6);
                f.invoke(rlamrb2);
                return unit;
            }
            case 11: {
                String path3 = (String) value;
                path3.getClass();
                OpcodeStringLambda rlamrb3 = new OpcodeStringLambda(g, path3, (byte) 7);
                f.invoke(rlamrb3);
                return unit;
            }
            case 12: {
                ItemRef path2 = (ItemRef) value;
                path2.getClass();
                ItemLambda rlam5 = new ItemLambda(g, path2, (byte) 0);
                f.invoke(rlam5);
                return unit;
            }
        }
        // Reached by any unmatched opcode, including negative values and 13 or above; the value
        // must be a SubtitleSource or the cast throws.
        SubtitleLambda rlam6 = new SubtitleLambda(g, (SubtitleSource) value, (byte) 0);
        f.invoke(rlam6);
        return unit;
    }
}
