/*
 * Holds one shared UpstreamFactory built from five short key strings.
 */
package unnamed;

public abstract class FieldKeys {
    public static final UpstreamFactory keys = UpstreamFactory.of("nm", "c", "o", "tr", "hd");
}
