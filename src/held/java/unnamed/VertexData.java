/*
 * Turns a text buffer's vertex and texture-coordinate float arrays into FloatBuffers, and picks a
 * draw-mode byte from the buffer's mode.
 */
package unnamed;

import java.nio.FloatBuffer;

public final class VertexData {
    public final int vertexCount;
    public final FloatBuffer vertices;
    public final FloatBuffer texCoords;
    public final byte drawMode;

    public VertexData(TextBuffer buffer) {
        float[] verts = (float[]) buffer.vertices;
        // Counts three floats per vertex, so 12 floats give 4 vertices; integer division drops any
        // remainder.
        this.vertexCount = verts.length / 3;
        this.vertices = ScopeUtils.toFloatBuffer(verts);
        this.texCoords = ScopeUtils.toFloatBuffer((float[]) buffer.texCoords);
        // Mode 1 maps to 5 and mode 2 maps to 6. Every other mode, including 0, falls back to 4.
        switch (buffer.mode) {
            case 1:
                this.drawMode = 5;
                break;
            case 2:
                this.drawMode = 6;
                break;
            default:
                this.drawMode = 4;
                break;
        }
    }
}
