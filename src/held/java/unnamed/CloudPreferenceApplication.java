/*
 * Holds two lists, expected and desired, which are compared, hashed and printed by value. One
 * constructor takes two ArrayLists directly; the other is given a presence mask and fails unless
 * both fields were present. serializers holds two entries, one per list, each built by
 * ObjectUtils2.N with publication lock mode and a ByteTag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

@um6
public final class CloudPreferenceApplication {

    public static final CloudPreferenceApplicationCompanion Companion = new CloudPreferenceApplicationCompanion();

    public static final h24[] serializers;

    public final List expected;

    public final List desired;

    static {
        LockMode lockMode = LockMode.PUBLICATION;
        serializers = new h24[]{ObjectUtils2.N(lockMode, new ByteTag((byte) 7)), ObjectUtils2.N(lockMode, new ByteTag((byte) 8))};
    }

    // Deserialization constructor: both fields are required.
    public CloudPreferenceApplication(int mask, List expected, List desired) {
        // Both low bits (values 1 and 2) must be set. A mask of 1 or 2 reaches StringNormalizer.J
        // with the mask, the required bits 3 and the serializer descriptor, and the constructor
        // stops there by throwing.
        if (3 != (mask & 3)) {
            StringNormalizer.J(mask, 3, CloudPreferenceSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.expected = expected;
        this.desired = desired;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CloudPreferenceApplication)) {
            return false;
        }
        CloudPreferenceApplication application = (CloudPreferenceApplication) other;
        if (!ObjectUtils2.j(this.expected, application.expected)) {
            return false;
        }
        if (!ObjectUtils2.j(this.desired, application.desired)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.desired.hashCode() + (this.expected.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "CloudPreferenceApplication(expected=" + this.expected + ", desired=" + this.desired + ")";
    }

    public CloudPreferenceApplication(ArrayList expected, ArrayList desired) {
        this.expected = expected;
        this.desired = desired;
    }
}
