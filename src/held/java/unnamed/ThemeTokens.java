/*
 * Creates four ComposableLambda2 constants once, at class load. Each pairs a fixed integer key and
 * false with one ThemeTokenContent value.
 */
package unnamed;

public abstract class ThemeTokens {
  public static final ComposableLambda2 compactSpec = new ComposableLambda2(-39202156, false, ThemeTokenContent.COMPACT);
  public static final ComposableLambda2 regularSpec = new ComposableLambda2(1582488484, false, ThemeTokenContent.REGULAR);
  public static final ComposableLambda2 largeSpec = new ComposableLambda2(414328099, false, ThemeTokenContent.LARGE);
  public static final ComposableLambda2 denseSpec = new ComposableLambda2(-1514016380, false, ThemeTokenContent.DENSE);
}
