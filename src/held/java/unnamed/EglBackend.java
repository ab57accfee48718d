/*
 * Hides EGL setup behind one interface: choosing a config, creating a context, creating window or
 * offscreen surfaces, and releasing a display. Every method except releaseDisplay can throw
 * ParserError, so callers must handle a failed setup.
 */
package unnamed;

import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

public interface EglBackend {
    EGLContext createContext(EGLDisplay display, int version, int[] pbufferSize) throws ParserError;

    EGLSurface createWindowSurface(EGLDisplay display, Object window, int frameRate, boolean addFlagsToMask) throws ParserError;

    EglConfigHandle chooseConfig(int renderableType, int configFlags, int sampleCount) throws ParserError;

    EGLSurface createOffscreenSurface(EGLContext resource, EGLDisplay display) throws ParserError;

    void releaseDisplay(EGLDisplay display);
}
