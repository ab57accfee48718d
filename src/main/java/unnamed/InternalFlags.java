/*
 * Read once at class load: DISABLE_SFG is true only when the system property equals the string
 * true.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class InternalFlags {
    public static final boolean DISABLE_SFG = Intrinsics.areEqual(System.getProperty("io.ktor.internal.disable.sfg"), "true");
}
