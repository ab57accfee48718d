/*
 * Wraps a SuspendFunction1 as a Transformer. resolve passes the scope straight to compute.invoke
 * and returns whatever it yields. Two holders are equal exactly when ObjectUtils2.areEqual holds
 * for their compute objects, and the hash comes from compute too, so equal holders hash alike.
 */
package unnamed;

public final class ComputedValueHolder implements Transformer {
    public final SuspendFunction1 compute;

    public ComputedValueHolder(SuspendFunction1 compute) {
        this.compute = compute;
    }

    @Override
    public final Object resolve(ComponentScope scope) {
        return this.compute.invoke(scope);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComputedValueHolder)) {
            return false;
        }
        return ObjectUtils2.areEqual(this.compute, ((ComputedValueHolder) obj).compute);
    }

    public final int hashCode() {
        return this.compute.hashCode();
    }

    public final String toString() {
        return "ComputedValueHolder(compute=" + this.compute + ")";
    }
}
