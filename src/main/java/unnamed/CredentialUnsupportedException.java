/*
 * Get-credential exception whose fixed type string marks the request as unsupported, carrying the
 * caller's message.
 */
package unnamed;

import androidx.credentials.exceptions.GetCredentialException;

public final class CredentialUnsupportedException extends GetCredentialException {
   public CredentialUnsupportedException(CharSequence errorMessage) {
      super("androidx.credentials.TYPE_GET_CREDENTIAL_UNSUPPORTED_EXCEPTION", errorMessage);
   }
}
