package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The first commit's DispatchFunction4 kind the build constructs (MultiActionTask kind 22: each ASS/SSA line read, with
 * the size cap over the whole file); its other kinds stay held in src/held/java/unnamed/DispatchFunction4.java.
 */
public final class DispatchFunction4 implements Function1<Object, Object> {

    public final byte kind;

    public final Object manifestRef;

    public DispatchFunction4(Object manifestRef, byte kind) {
        this.kind = kind;
        this.manifestRef = manifestRef;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                TimestampHolder timestampHolder = (TimestampHolder) this.manifestRef;
                String newLine = (String) obj;

                // The added 1 counts the line break dropped by the line reader, so a 10-character
                // line adds 11 to the running total.
                long j = newLine.length() + 1;

                timestampHolder.total += j;
                // The cap is 33,554,432 characters summed over every line read so far, not per
                // line; the total stays on the shared holder, so a later line can trip it.
                if (timestampHolder.total <= 32 * 1024 * 1024) {
                    return newLine;
                }

                throw new IllegalStateException("The subtitle file is too large.");
            default:
                throw new IllegalStateException("DispatchFunction4 kind " + this.kind);
        }
    }
}
