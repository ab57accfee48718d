/*
 * A composition local whose kind byte decides how default provided values are built. Kind 0
 * attaches the structural equality policy and passes true as the final flag; every other kind
 * passes no policy and false. In both cases the third argument is true only for a null value.
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class ValueFactory extends ProvidableCompositionLocal {
    public final byte kind;

    public ValueFactory(Function0 defaultProvider, byte kind) {
        super(defaultProvider);
        this.kind = kind;
    }

    @Override
    public final ProvidedValue defaultProvidedValue$runtime(Object value) {
        switch (kind) {
            case 0:
                return new ProvidedValue(this, value, value == null, SnapshotStateKt.structuralEqualityPolicy(), null, null, true);
            default:
                return new ProvidedValue(this, value, value == null, null, null, null, false);
        }
    }
}
