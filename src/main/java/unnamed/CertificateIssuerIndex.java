/*
 * Serves okhttp's TrustRootIndex lookup: the constructor groups the given certificates under their
 * subject name, and findByIssuerAndSignature narrows candidates by the checked certificate's
 * issuer name, then proves issuance by verifying its signature. Equality and hashing follow the
 * grouped map.
 */
package unnamed;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;
import okhttp3.internal.tls.TrustRootIndex;

/**
 * Indexes certificates by subject so that the issuer of a certificate can be looked up and
 * checked against its signature.
 */
public final class CertificateIssuerIndex implements TrustRootIndex {
    public final LinkedHashMap<X500Principal, Set<X509Certificate>> certsByPrincipal =
            new LinkedHashMap<>();

    public CertificateIssuerIndex(X509Certificate... issuerCertificates) {
        for (X509Certificate certificate : issuerCertificates) {
            X500Principal principal = certificate.getSubjectX500Principal();
            // Certificates sharing a subject land in one insertion-ordered set, and an equal
            // certificate passed twice is stored once.
            Set<X509Certificate> principalCerts = certsByPrincipal.get(principal);
            if (principalCerts == null) {
                principalCerts = new LinkedHashSet<X509Certificate>();
                certsByPrincipal.put(principal, principalCerts);
            }
            principalCerts.add(certificate);
        }
    }

    @Override
    public X509Certificate findByIssuerAndSignature(X509Certificate certificate) {
        X500Principal issuer = certificate.getIssuerX500Principal();
        Set<X509Certificate> principalCerts = certsByPrincipal.get(issuer);
        if (principalCerts == null) return null;
        // Several certificates may share a subject, so each is tried in insertion order; verify
        // throws on a mismatched key, the exception is swallowed, and the first key that verifies
        // wins. No name match, or no verifying key, returns null.
        for (X509Certificate issuerCertificate : principalCerts) {
            try {
                certificate.verify(issuerCertificate.getPublicKey());
                return issuerCertificate;
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CertificateIssuerIndex)) return false;
        CertificateIssuerIndex that = (CertificateIssuerIndex) other;
        return that.certsByPrincipal.equals(certsByPrincipal);
    }

    @Override public int hashCode() {
        return certsByPrincipal.hashCode();
    }
}
