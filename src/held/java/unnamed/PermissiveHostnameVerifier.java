package unnamed;

import org.conscrypt.ConscryptHostnameVerifier;

/**
 * Shared single instance; the class adds no members of its own.
 */
public final class PermissiveHostnameVerifier implements ConscryptHostnameVerifier {
    public static final PermissiveHostnameVerifier INSTANCE = new PermissiveHostnameVerifier();
}
