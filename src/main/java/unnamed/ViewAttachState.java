/*
 * Three attachment states; declaration order gives them ordinals 0, 1 and 2.
 */
package unnamed;

public enum ViewAttachState {
    Uninitialized,
    Detached,
    Attached
}
