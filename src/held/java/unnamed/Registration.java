/*
 * Carries a challenge, a list of certificates and a proof in serializable form. The four-argument
 * constructor serves deserialization: its int is a mask of which fields arrived, and anything
 * short of all three is reported through the serializer's descriptor. The three-argument
 * constructor builds an instance directly. Equality, hashing and toString all cover the three
 * fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

@ProtocolSerializable
public final class Registration {
    public static final RegistrationCompanion Companion = new RegistrationCompanion();
    public static final LazyHolder[] childSerializers;
    public final String challenge;
    public final List certificates;
    public final String proof;

    static {
        ListSerializerFactory listSerializerFactory = new ListSerializerFactory((byte) 28);
        LazyHolder[] lazyArr = new LazyHolder[3];
        lazyArr[0] = null;
        lazyArr[1] = ObjectUtils2.lazyOf(LockMode.PUBLICATION, listSerializerFactory);
        lazyArr[2] = null;
        // Only slot 1, the certificates list, has a child serializer, created lazily; the two
        // string slots hold null.
        childSerializers = lazyArr;
    }

    public Registration(int i, String str, List list, String str2) {
        // 7 covers bits 0 to 2, one per field. A mask of 5 (binary 101) lacks bit 1, so
        // certificates counts as missing and the helper is called.
        if (7 != (i & 7)) {
            StringNormalizer.throwOnMissingFields(i, 7, RegistrationSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.challenge = str;
        this.certificates = list;
        this.proof = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Registration)) {
            return false;
        }
        Registration registration = (Registration) obj;
        if (!ObjectUtils2.areEqual(this.challenge, registration.challenge) || !ObjectUtils2.areEqual(this.certificates, registration.certificates) || !ObjectUtils2.areEqual(this.proof, registration.proof)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Chains hashes multiplied by 31: challenge first, then certificates, with proof's hash
        // added last.
        int i = this.challenge.hashCode() * 31;
        int combined = HashUtils.combine(this.certificates, i, 31);
        return this.proof.hashCode() + combined;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Registration(challenge=");
        sb.append(this.challenge);
        sb.append(", certificates=");
        sb.append(this.certificates);
        sb.append(", proof=");
        return StringFormatter.format(sb, this.proof, ")");
    }

    public Registration(String challenge, ArrayList arrayList, String proof) {
        // Only challenge is null-checked here; certificates and proof are stored as given.
        challenge.getClass();
        this.challenge = challenge;
        this.certificates = arrayList;
        this.proof = proof;
    }
}
