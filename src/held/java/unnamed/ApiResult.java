/*
 * Declares access to an ErrorBody settings value and a ComposeHost renderers value.
 */
package unnamed;

public interface ApiResult {
    ErrorBody getSettings();

    ComposeHost getRenderers();
}
