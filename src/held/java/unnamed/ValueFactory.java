package unnamed;

public final class ValueFactory extends ProvidableLocal {
    public final byte kind;

    public ValueFactory(DefaultProvider defaultProvider, byte kind) {
        super(defaultProvider);
        this.kind = kind;
    }

    @Override
    public final ProvidedLocalValue provideDefault(Object value) {
        // Kind 0 applies the default policy and sets the last flag; any other kind passes neither.
        switch (kind) {
            case 0:
                // The third argument is true only when the provided value is null.
                return new ProvidedLocalValue(this, value, value == null, LocalPolicies.DEFAULT, null, true);
            default:
                return new ProvidedLocalValue(this, value, value == null, null, null, false);
        }
    }
}
