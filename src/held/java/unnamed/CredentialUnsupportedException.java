package unnamed;

public final class CredentialUnsupportedException extends CredentialException {
   /**
    * The type string is fixed to the get-credential-unsupported type for every instance.
    */
   public CredentialUnsupportedException(CharSequence errorMessage) {
      super(errorMessage, "androidx.credentials.TYPE_GET_CREDENTIAL_UNSUPPORTED_EXCEPTION");
   }
}
