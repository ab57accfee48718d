/*
 * Single-argument function reference whose kind selects the action, always returning Unit. Kinds 0
 * and 1 toggle a string in the set held by a mutable state. Kinds 2 and 3 replace the state's
 * value with the given style settings. Kind 4, set by the second constructor, maps a float array
 * to screen coordinates through a layout. The name and signature passed to the superclass depend
 * on kind and describe the referenced function.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ScreenCallbackAdapter extends FunctionReferenceImpl implements Function1 {
    public final byte kind;
    public final Object target;


    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                String p0 = (String) obj;
                // Rejects a null string with NullPointerException before toggling.
                p0.getClass();
                DownloadListScreens.toggleInSet((MutableState) target, p0);
                return unit;
            case 1:
                String p02 = (String) obj;
                p02.getClass();
                DownloadListScreens.toggleInSet((MutableState) target, p02);
                return unit;
            case 2:
                StyleSettings p03 = (StyleSettings) obj;
                p03.getClass();
                ((MutableState) target).setValue(p03);
                return unit;
            case 3:
                StyleSettings p04 = (StyleSettings) obj;
                p04.getClass();
                ((MutableState) target).setValue(p04);
                return unit;
            default:
                // Transforms the array only when coordinates exist and are attached; otherwise the
                // values stay untouched and Unit is still returned.
                float[] values = DownloadListUi.values(obj);
                LayoutCoordinates coordinates = DownloadListUi.coordinates(target);
                if (coordinates != null) {
                    LayoutCoordinates attached = coordinates.isAttached() ? coordinates : null;
                    if (attached != null) {
                        DownloadListUi.transformToScreen(attached, values);
                    }
                }
                return unit;
        }
    }

    public ScreenCallbackAdapter(MutableState mutablestate2, byte b) {
        // OR-ing two 0/1 flags is true exactly when b is 2 or 3, which gives the updateDraft name
        // and signature; every other kind gets toggleEpisodeSelection. invoke still dispatches on
        // the stored byte, not on this name.
        super(1, ContextKt.class, ((b == 2 ? 1 : 0) | (b == 3 ? 1 : 0)) != 0 ? "updateDraft" : "toggleEpisodeSelection", ((b == 2 ? 1 : 0) | (b == 3 ? 1 : 0)) != 0 ? "SubtitleSettingsScreen$updateDraft(Landroidx/compose/runtime/MutableState;Lcom/soltetor/model/settings/SubtitleStyleSettings;)V" : "DownloadListScreen_aqv2aB4$toggleEpisodeSelection(Landroidx/compose/runtime/MutableState;Ljava/lang/String;)V", 0);
        this.kind = b;
        this.target = mutablestate2;
    }

    public ScreenCallbackAdapter(Object p0) {
        super(1, ContextKt.class, "localToScreen", "startInput$localToScreen(Landroidx/compose/foundation/text/input/internal/LegacyPlatformTextInputServiceAdapter$LegacyPlatformTextInputNode;[F)V", 0);
        // Always kind 4, so invoke takes its default branch and target may be any object.
        this.kind = 4;
        this.target = p0;
    }
}
