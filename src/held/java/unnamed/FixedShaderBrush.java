/*
 * Shader brush that always returns the Shader given at construction, ignoring the long argument.
 */
package unnamed;

import android.graphics.Shader;

public final class FixedShaderBrush extends ShaderBrushBase {
    public final Shader shader;

    public FixedShaderBrush(Shader shader) {
        this.shader = shader;
    }

    public final Shader createShader(long j) {
        return this.shader;
    }
}
