/*
 * Turns one in-memory payload into a decode result, choosing the path by `kind`. For kind 0 a byte
 * array is copied into a ByteSink and opened as an image source. For kind 1 a ByteBuffer is
 * wrapped as a stream-backed source with metadata taken from the same buffer. Any other kind
 * treats the payload as a Drawable and rasterizes it first if it is a VectorDrawable. Every result
 * is tagged as coming from memory.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import java.nio.ByteBuffer;

public final class ImageSourceDecoder implements ImageDecoder {
    /**
     * Must match the runtime type of `data`: 0 for byte[], 1 for ByteBuffer, and anything else for
     * Drawable, or decode fails with ClassCastException.
     */
    public final byte kind;
    public final Object data;
    public final Options options;

    public ImageSourceDecoder(Object obj, Options options, byte b) {
        this.kind = b;
        this.data = obj;
        this.options = options;
    }

    @Override
    public final Object decode(DecodeContext decodeContext) {
        byte kind = this.kind;
        // The one source tag shared by all three result paths.
        DataSource dataSource = DataSource.MEMORY;
        Object data = this.data;
        Options options = this.options;
        switch (kind) {
            case 0: {
                ByteSink byteSink = new ByteSink();
                byte[] bArr = (byte[]) data;
                // Fails fast with NullPointerException on a null array before anything is written
                // to the sink.
                bArr.getClass();
                // Copies the whole array from offset 0, so a 10-byte array yields 10 bytes in the
                // sink.
                byteSink.write(bArr, 0, bArr.length);
                ImageSource imageSource = ViewUtils.openSource(byteSink, options.decoderOptions);
                return new DecodeResult(imageSource, null, dataSource);
            }
            case 1: {
                ByteBuffer buffer = (ByteBuffer) data;
                ByteBufferStream stream = new ByteBufferStream(buffer);
                BufferedByteSource source = new BufferedByteSource(stream);
                DecoderOptions decoderOptions = options.decoderOptions;
                // The metadata is built from the same buffer object as the stream, not from a
                // separate copy made here.
                BufferMetadata metadata = new BufferMetadata(buffer);
                ImageSource imageSource = new ImageSource(source, decoderOptions, metadata);
                return new DecodeResult(imageSource, null, dataSource);
            }
            default: {
                Drawable drawable = (Drawable) data;
                Bitmap.Config[] configs = BitmapConfigUtils.CONFIGS;
                boolean isVector = drawable instanceof VectorDrawable;
                // Vector drawables are rasterized before being wrapped.
                if (isVector) {
                    // Rasterizes with the bitmap config, target width and height, and size option
                    // taken from the options, allowing an inexact size only when sizeMode is
                    // INEXACT.
                    Bitmap bitmap = ButtonContent.drawableToBitmap(drawable, OptionsExtensions.getBitmapConfig(options), options.width, options.height, (ImageSize) Observers.getOption(options, ColorSpaceKeys.KEY), options.sizeMode == SizeMode.INEXACT);
                    Resources resources = options.context.getResources();
                    drawable = new BitmapDrawable(resources, bitmap);
                }
                DrawableImage image = Duration3.asBufferedSink(drawable);
                // The flag tells the result whether the drawable was rasterized from a vector.
                // Non-vector drawables are wrapped unchanged.
                return new ImageFetchResult(image, isVector, dataSource);
            }
        }
    }
}
