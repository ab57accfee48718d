/*
 * Holds one shared Codec, built once at class load from fixed options.
 */
package unnamed;

public abstract class DefaultCodec {
    public static final Codec DEFAULT;
    static {
        CodecOptions codecOptions = new CodecOptions((byte) 15);
        DEFAULT = new Codec(codecOptions);
    }
}
