/*
 * Maps an array of TrackInfo, in a given context, to an array of TrackSelection.
 */
package unnamed;

public interface Transformer2 {
   TrackSelection[] transform(TrackInfo[] definitions, TransformContext context);
}
