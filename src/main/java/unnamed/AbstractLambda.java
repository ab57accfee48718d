/*
 * Abstract base for one-argument Kotlin functions, leaving invoke to subclasses.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class AbstractLambda implements Function1 {
}
