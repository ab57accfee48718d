package unnamed;

/**
 * Adds no members beyond the one-argument function it extends.
 */
public interface Seekable extends Function1 {
}
