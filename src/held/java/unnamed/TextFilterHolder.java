/*
 * Modifier node that keeps one InputInterceptor, fixed at construction, as its filter.
 */
package unnamed;

public class TextFilterHolder extends StringNormalizer implements ModifierNode {
    public final InputInterceptor filter;

    public TextFilterHolder(InputInterceptor filter) {
        this.filter = filter;
    }
}
