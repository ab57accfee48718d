/*
 * Checked exception that passes its message and cause straight to Exception.
 */
package unnamed;

public final class ProviderException extends Exception {
  public ProviderException(String message, Throwable cause) {
    super(message, cause);
  }
}
