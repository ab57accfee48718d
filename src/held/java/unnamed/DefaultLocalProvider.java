/*
 * Supplies a default value chosen by the type code fixed at construction, computing it anew on
 * each invoke call. Some codes return shared singletons or Unit, some build a fresh object every
 * time, and two return null. Codes 5, 6 and 9 throw IllegalStateException, so reading that value
 * when none was provided fails at once. Any code outside 0 to 28, negative bytes included, falls
 * to the PathMeasureWrapper default.
 */
package unnamed;

import com.soltetor.model.MediaFormat;

import android.graphics.PathMeasure;

import java.util.UUID;

public final class DefaultLocalProvider implements Function0 {
    public final byte type;

    public DefaultLocalProvider(byte type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        byte b = this.type;
        // Shared by codes 10, 16, 17, 18 and 23, which all return Unit.
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                return new ListHeader(0, 0);
            case 1:
                return new GridHeader(0, 0);
            case 2:
                return null;
            case 3:
                return NoOpValue.INSTANCE;
            case 4:
                return ResultMapper.INSTANCE;
            case 5:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 6:
                throw new IllegalStateException("Unexpected access to LocalNavAnimatedContentScope. You should only access LocalNavAnimatedContentScope inside a NavEntry passed to NavDisplay. AnimatedContentScope in OverlayScenes are no-op.");
            case 7:
                return null;
            case 8:
                TypedValueFactory companion = TypedValues.factory;
                return FallbackTypedValue.INSTANCE;
            case 9:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 10:
                return unit;
            case 11:
                return Boolean.FALSE;
            case 12:
                return NoOpHandler.INSTANCE;
            case 13:
                // The serializer receives every constant in declaration order under the given
                // serial name.
                AiringStatus[] hqs = AiringStatus.values();
                return new EnumSerializer("com.soltetor.model.MediaStatus", hqs);
            case 14:
                // Each call yields a different random UUID, so a caller that needs a stable id
                // must keep the first one.
                return UUID.randomUUID();
            case 15:
                return ParcelWriter.createSnapshotState(Boolean.FALSE);
            case 16:
            case 17:
            case 18:
                return unit;
            case 19:
                ScopeHandle scope = ViewUtils.createScope(ContextDefaults.empty);
                ViewUtils.cancelScope(scope, null);
                return scope;
            case 20:
                return IdleValue.INSTANCE;
            case 21:
                return DefaultConfig.INSTANCE;
            case 22:
                return Defaults.create();
            case 23:
                return unit;
            case 24:
                MediaFormat[] ijs = MediaFormat.values();
                return new EnumSerializer("com.soltetor.model.MediaFormat", ijs);
            case 25:
                return PersistedModel.Companion.serializer();
            case 26:
                return new KeyValueSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE, (byte) 1);
            case 27:
                HttpClient2 client = new HttpClient2();
                // Each invoke for code 27 builds a new HttpClient2, so results are not shared
                // between calls.
                return new ClientHolder(client);
            case 28:
                return new BlankState();
            // Reached for 29 and above and for negative codes, since the byte is compared as a
            // signed value.
            default:
                return new PathMeasureWrapper(new PathMeasure());
        }
    }
}
