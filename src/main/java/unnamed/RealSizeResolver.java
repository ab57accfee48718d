/*
 * Size resolver that answers with a fixed Size immediately, without suspending. Two resolvers are
 * equal, and hash alike, exactly when their sizes are equal.
 */
package unnamed;

import coil3.size.Size;
import coil3.size.SizeResolver;
import kotlin.coroutines.Continuation;

public final class RealSizeResolver implements SizeResolver {
    public final Size size;


    @Override
    public final Object size(Continuation continuation) {
        // The continuation is never used; the size is returned directly as the result.
        return this.size;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || ((other instanceof RealSizeResolver) && this.size.equals(((RealSizeResolver) other).size));
    }

    @Override
    public final int hashCode() {
        return this.size.hashCode();
    }

    @Override
    public final String toString() {
        return "RealSizeResolver(size=" + this.size + ')';
    }

    public RealSizeResolver(Size size) {
        this.size = size;
    }
}
