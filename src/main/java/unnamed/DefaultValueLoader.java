package unnamed;

import kotlin.jvm.functions.Function1;

/** The bootstrap client's configuration (DependencyFactory2 kind 19): kind 4 is ClientSetupInitializer case 4. */
public final class DefaultValueLoader implements Function1 {
    public final byte kind;

    public DefaultValueLoader(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object config) {
        return new ClientSetupInitializer(this.kind).invoke(config);
    }
}
