/*
 * Two enum constants naming the Volume and Brightness gesture kinds.
 */
package unnamed;

public enum PlaybackGesture {
    Volume,
    Brightness;

    PlaybackGesture() {
    }
}
