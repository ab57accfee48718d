/*
 * An AnimationSpecs subclass that declares no members of its own.
 */
package unnamed;

public final class TimelineStyle extends AnimationSpecs {
}
