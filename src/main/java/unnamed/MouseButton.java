/*
 * Names three mouse buttons, declared in the order Left, Middle, Right.
 */
package unnamed;

public enum MouseButton {
  Left,
  Middle,
  Right;

  MouseButton() {
  }

}
