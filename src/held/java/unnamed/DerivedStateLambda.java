/*
 * Computes values derived from an EntryOwner, with the kind byte choosing among four. Kinds 0 and
 * 1 return the value of k when it is set, and otherwise derive one from g and the offset read from
 * i. Kind 2 returns the result of owner.d, and any other kind pairs that result with the value of
 * h in an EntryPair.
 */
package unnamed;

public final class DerivedStateLambda implements Function0 {
    public final byte kind;

    public final EntryOwner owner;

    public DerivedStateLambda(EntryOwner owner, byte b) {
        this.kind = b;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Object current = this.owner.k.getValue();
                if (current == null) {
                    float offset = this.owner.i.h();
                    // A NaN offset skips owner.c and returns g's value unchanged.
                    current = Float.isNaN(offset) ? this.owner.g.getValue() : this.owner.c(offset, 0.0f, this.owner.g.getValue());
                }
                return current;
            case 1:
                Object current2 = this.owner.k.getValue();
                if (current2 == null) {
                    EntryOwner entryOwner = this.owner;
                    float offset2 = entryOwner.i.h();
                    if (!Float.isNaN(offset2)) {
                        Object value = entryOwner.g.getValue();
                        nf4 anchors = entryOwner.d();
                        float d = anchors.d(value);
                        // Example: if g's value sits at 100 and the offset is 150, then d < offset
                        // and b is called with true; a null answer falls back to g's value. An
                        // equal position, or a NaN one, returns g's value unchanged.
                        if (d == offset2 || Float.isNaN(d)) {
                            return value;
                        }
                        if (d < offset2) {
                            Object b = anchors.b(offset2, true);
                            return (b == null) ? value : b;
                        }
                        Object b2 = anchors.b(offset2, false);
                        return (b2 == null) ? value : b2;
                    }
                    current2 = entryOwner.g.getValue();
                }
                return current2;
            case 2:
                return this.owner.d();
            default:
                nf4 anchors2 = this.owner.d();
                Object value2 = this.owner.h.getValue();
                return new EntryPair(anchors2, value2);
        }
    }
}
