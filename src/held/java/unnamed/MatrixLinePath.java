/*
 * Adds a line to (lastX, lastY) in untransformed coordinates: it maps the path back through the
 * inverse matrix, extends it, then maps it forward again.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public final class MatrixLinePath extends PathOperation {
    public float lastX;
    public float lastY;

    @Override
    public final void applyToPath(Matrix matrix, Path shadowPath) {
        Matrix inverse = this.matrix;
        matrix.invert(inverse);
        shadowPath.transform(inverse);
        shadowPath.lineTo(lastX, lastY);
        shadowPath.transform(matrix);
    }
}
