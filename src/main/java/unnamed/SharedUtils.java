/*
 * Builds the anime-list import screen as one Compose function. It lays out a column holding a hint
 * card, an account input with a source picker, a clean-import checkbox row with a warning, a
 * status filter flow row and an import button. Its data comes from the passed ImportState and the
 * username string, and user actions reach the caller through the callback parameters, so the
 * screen keeps no state beyond remembered callback wrappers. Change flags computed on entry decide
 * whether the body runs or is skipped. The restart scope registered at the end lets the runtime
 * run it again with the same arguments.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import com.soltetor.android.R;
import com.soltetor.model.animelist.AnimeListImportProvider;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The first commit's SharedUtils: the import screen (its other members, library internals, stay held in SharedUtils.held.java). */
public abstract class SharedUtils {
    public static final void renderImportScreen(ImportState state, String str, Function1 onUsernameChange, Function1 onSourceSelect, Function0 onToggleReplace, Function1 onStatusToggle, Function0 onImport, Modifier modifier, Composer composer, int changed) {
        // Each getClass() call throws NullPointerException on a null argument, so all seven
        // reference parameters except modifier must be non-null before any composition work
        // starts.
        state.getClass();
        AnimeListImportProvider source = state.source;
        str.getClass();
        onUsernameChange.getClass();
        onSourceSelect.getClass();
        onToggleReplace.getClass();
        onStatusToggle.getClass();
        onImport.getClass();
        // Opens the restart group, which endRestartGroup closes at the end on both the executed
        // and the skipped path.
        composer.startRestartGroup(-568696615);
        // Packs change flags per parameter, three bits each above the caller's bits. For each
        // parameter the higher value means changed and the lower means unchanged: state uses 4/2,
        // str 32/16 and onSourceSelect 2048/1024. The final constant fills the flags of the
        // remaining slot.
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changed(str) ? 32 : 16) | (composer.changedInstance(onUsernameChange) ? 256 : 128)
                | (composer.changedInstance(onSourceSelect) ? 2048 : 1024) | (composer.changedInstance(onToggleReplace) ? 16384 : 8192)
                | (composer.changedInstance(onStatusToggle) ? 131072 : 65536) | (composer.changedInstance(onImport) ? 1048576 : 524288) | 0xc00000;
        Modifier resolvedModifier;
        // The body runs only if some checked parameter's flags show a change or the composer
        // forces execution; otherwise skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((0x492493 & dirty) != 4793490, dirty & 1)) {
            Modifier outerModifier = sc5.V(Modifier.Companion, 0.0f, 6.0f, 0.0f, 10.0f, 5);
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal start = Alignment.Companion.getStart();
            MeasurePolicy outerPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            int outerHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap outerLocals = composer.getCurrentCompositionLocalMap();
            Modifier outerMaterialized = ComposedModifierKt.materializeModifier(composer, outerModifier);
            // Each layout node follows the same sequence: start a reusable node, create it when
            // inserting for the first time or reuse the existing one, then set measure policy,
            // composition locals, key hash and modifier. Every such node needs a matching endNode,
            // closed in reverse order.
            composer.startReusableNode();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            xz5.l(setPolicy, composer, outerPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            xz5.l(setLocals, composer, outerLocals);
            Integer outerHashKey = outerHash;
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            xz5.l(setHash, composer, outerHashKey);
            xz5.j(composer);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            xz5.l(setModifier, composer, outerMaterialized);
            Modifier companion = Modifier.Companion;

            // Hint card.
            Modifier cardModifier = AboutParts.paddingAll(mx8.g(mu6.d(companion, 1.0f), ThemeValues.color(composer, "surfaceContainer"), MaterialTheme.INSTANCE.getShapes(composer, 6).getMedium()), 16.0f);
            // The hint card is a column whose children are spaced 15 apart and start-aligned; it
            // holds the two hint texts below.
            MeasurePolicy cardPolicy = ColumnKt.columnMeasurePolicy(dk8.spaced(15.0f), start, composer, 6);
            int cardHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap cardLocals = composer.getCurrentCompositionLocalMap();
            Modifier cardMaterialized = ComposedModifierKt.materializeModifier(composer, cardModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            xz5.l(setPolicy, composer, cardPolicy);
            xz5.l(setLocals, composer, cardLocals);
            fc5.p(cardHash, composer, setHash, composer);
            xz5.l(setModifier, composer, cardMaterialized);
            String point1 = StringResources_androidKt.stringResource(R.string.import_point1, composer, 0);
            TextStyle point1Style = MaterialTheme.INSTANCE.getTypography(composer, 6).getBodySmall();
            og7.b(point1, null, u21.b(0.75f, ThemeValues.color(composer, "onSurface")), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, point1Style, composer, 0, 0, 131066);
            String point2 = StringResources_androidKt.stringResource(R.string.import_point2, composer, 0);
            TextStyle point2Style = MaterialTheme.INSTANCE.getTypography(composer, 6).getBodySmall();
            og7.b(point2, null, u21.b(0.75f, ThemeValues.color(composer, "onSurface")), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, point2Style, composer, 0, 0, 131066);
            // Closes only the hint card; the outer column stays open until the last endNode.
            composer.endNode();

            AboutParts.spacer(composer, mu6.f(companion, 24.0f));

            // The selected position comes from the enum's entry order, so this list must list
            // AniList then MyAnimeList in that same order.
            List sourceOptions = CollectionsKt.listOf(new SourceOption[]{
                    new SourceOption(StringResources_androidKt.stringResource(R.string.anilist, composer, 0), PainterResources_androidKt.painterResource(R.drawable.anilist, composer, 0)),
                    new SourceOption(StringResources_androidKt.stringResource(R.string.myanimelist, composer, 0), PainterResources_androidKt.painterResource(R.drawable.myanimelist, composer, 0))
            });
            // indexOf gives -1 when source is not among the enum entries, for example a null
            // source, and that -1 is passed on unchanged as the selected index.
            int selectedIndex = AnimeListImportProvider.getEntries().indexOf(source);
            // Masks onSourceSelect's three flag bits (7168). Equality with 2048 means
            // changedInstance reported a new callback; 1024 means it is the same.
            boolean sourceChanged = (dirty & 7168) == 2048;
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The wrapper is rebuilt when the callback changed or on first composition, when the
            // slot still holds the empty marker. Otherwise the stored instance is reused, so the
            // account input receives a stable lambda.
            if (sourceChanged || rememberedValue == empty) {
                rememberedValue = new ActionDispatcher(onSourceSelect, (byte) 10);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 onSelect = (Function1) rememberedValue;
            String usernameLabel = StringResources_androidKt.stringResource(R.string.username, composer, 0);
            // Only ANILIST selects the AniList hint; any other source, null included, gets the MAL
            // hint.
            String usernameHint = StringResources_androidKt.stringResource(source == AnimeListImportProvider.ANILIST ? R.string.anilist_username : R.string.mal_username, composer, 0);
            // Shifting right by three moves str's flags from 32/16 to 4/2 and onUsernameChange's
            // from 256/128 to 32/16. The 0x7e mask then forwards exactly those two groups to
            // renderAccountInput.
            int shifted = dirty >> 3;
            Checks.renderAccountInput(str, onUsernameChange, sourceOptions, selectedIndex, onSelect, usernameLabel, usernameHint, null, composer, shifted & 0x7e | 0x200);

            AboutParts.spacer(composer, mu6.f(companion, 24.0f));

            // Clean import option.
            Modifier optionModifier = mu6.d(companion, 1.0f);
            // The option column spaces its children 8 apart and holds the label-and-checkbox row
            // followed by the delete warning.
            MeasurePolicy optionPolicy = ColumnKt.columnMeasurePolicy(dk8.spaced(8.0f), start, composer, 6);
            int optionHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap optionLocals = composer.getCurrentCompositionLocalMap();
            Modifier optionMaterialized = ComposedModifierKt.materializeModifier(composer, optionModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            xz5.l(setPolicy, composer, optionPolicy);
            xz5.l(setLocals, composer, optionLocals);
            fc5.p(optionHash, composer, setHash, composer);
            xz5.l(setModifier, composer, optionMaterialized);
            Modifier rowModifier = mu6.d(companion, 1.0f);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // SpaceBetween pushes the label and the checkbox to opposite ends of the full-width
            // row, with both vertically centered.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), centerVertically, composer, 54);
            int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            xz5.l(setPolicy, composer, rowPolicy);
            xz5.l(setLocals, composer, rowLocals);
            fc5.p(rowHash, composer, setHash, composer);
            xz5.l(setModifier, composer, rowMaterialized);
            String cleanImport = StringResources_androidKt.stringResource(R.string.clean_import, composer, 0);
            TextStyle cleanImportStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getTitleSmall();
            og7.b(cleanImport, null, ThemeValues.color(composer, "onSurface"), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, cleanImportStyle, composer, 0, 0, 131066);
            boolean replaceExisting = state.replaceExisting;
            // Same test as for the source callback: onToggleReplace's bits (57344) equal 16384
            // only when a new instance was passed.
            boolean toggleChanged = (dirty & 57344) == 16384;
            Object rememberedValue2 = composer.rememberedValue();
            if (toggleChanged || rememberedValue2 == empty) {
                rememberedValue2 = new ToggleHandler(onToggleReplace, (byte) 6);
                composer.updateRememberedValue(rememberedValue2);
            }
            // The checkbox shows state.replaceExisting and reports clicks only through the
            // remembered ToggleHandler. It holds no checked state of its own, so the caller must
            // update state for the box to change.
            CheckboxKt.Checkbox(replaceExisting, (Function1) rememberedValue2, null, false, null, null, composer, 0, 60);
            // Closes the row; the warning text that follows sits directly in the option column,
            // which is closed right after it.
            composer.endNode();
            String deleteWarning = StringResources_androidKt.stringResource(R.string.delete_your_existing_anime, composer, 0);
            TextStyle deleteWarningStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getBodySmall();
            og7.b(deleteWarning, null, u21.b(0.6f, ThemeValues.color(composer, "onSurface")), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, deleteWarningStyle, composer, 0, 0, 131066);
            composer.endNode();

            AboutParts.spacer(composer, mu6.f(companion, 28.0f));

            String status = StringResources_androidKt.stringResource(R.string.status_filter, composer, 0);
            TextStyle statusStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getTitleSmall();
            og7.b(status, null, ThemeValues.color(composer, "onSurface"), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, statusStyle, composer, 0, 0, 131066);

            AboutParts.spacer(composer, mu6.f(companion, 14.0f));

            Arrangement.HorizontalOrVertical horizontalSpacing = dk8.spaced(10.0f);
            Arrangement.HorizontalOrVertical verticalSpacing = dk8.spaced(10.0f);
            // Status chips wrap across lines with 10 spacing on both axes. The content lambda
            // captures state and onStatusToggle and is remembered under a fixed key, so its
            // instance survives recomposition.
            FlowLayoutKt.FlowRow(mu6.d(companion, 1.0f), horizontalSpacing, verticalSpacing, null, 0, 0,
                    (kotlin.jvm.functions.Function3) (Object) ComposableLambdaKt.rememberComposableLambda(283758836, true, new ComposableLambda4(state, onStatusToggle, (byte) 6), composer, 54),
                    composer, 1573302, 56);

            AboutParts.spacer(composer, mu6.f(companion, 30.0f));

            String importLabel = StringResources_androidKt.stringResource(R.string.import_list, composer, 0);
            Modifier buttonModifier = mu6.d(companion, 1.0f);
            // The same flag is passed twice to the button, once negated and once as-is.
            boolean importing = state.importEnabled;
            // shifted & 0x70000 forwards onImport's change flags, which sit at 0x380000 in dirty
            // and land at 0x70000 after the shift by three.
            DeleteButton.show(importLabel, buttonModifier, null, !importing, importing, 0.0f, 0L, 0L, 0L, 0L,
                    MaterialTheme.INSTANCE.getTypography(composer, 6).getLabelLarge(), false, null, onImport, composer, 48, shifted & 0x70000, 28620);
            // Closes the outer column opened at the top, balancing the first startReusableNode.
            composer.endNode();
            // After a full run the restart lambda receives Modifier.Companion; after a skip it
            // receives the caller's modifier. The modifier argument itself is never applied to the
            // layout.
            resolvedModifier = companion;
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        // endRestartGroup returns null when the body read no observable state. Otherwise
        // updateScope stores an ImportScreenContent that calls the screen again with the same
        // arguments and the original changed flags when recomposition is needed.
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new ImportScreenContent(state, str, onUsernameChange, onSourceSelect, onToggleReplace, onStatusToggle, onImport, resolvedModifier, changed));
        }
    }
}
