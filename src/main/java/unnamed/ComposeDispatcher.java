/*
 * Packs several unrelated two-argument lambdas into one class and picks the body by a selector
 * byte fixed at construction. Selector 18 is a Koin factory that only null-checks its Scope and
 * parameters and returns a new RewardedAdManager. Selectors 0 to 3 are composable bodies that take
 * a Composer and change flags. Any other selector throws IllegalStateException when invoked, not
 * when constructed.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.soltetor.android.R;

public final class ComposeDispatcher implements Function2 {
    public final byte selector;

    public ComposeDispatcher(final byte selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        byte selector = this.selector;
        switch (selector) {
            case 18: {
                Scope scope = (Scope)p1;
                ParametersHolder parameters = (ParametersHolder)p2;
                // getClass makes a null scope or parameters throw NullPointerException before the
                // manager is built.
                scope.getClass();
                parameters.getClass();
                return new RewardedAdManager(new AdSettings());
            }
            case 3: {
                // Selectors 3 and 2 null-check the incoming flags, then pass a fixed
                // updateChangedFlags(1) to the about-screen composable.
                Composer composer = (Composer)p1;
                ((Integer)p2).getClass();
                AboutScreenKt.AboutHeader(RecomposeScopeImplKt.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer)p1;
                ((Integer)p2).getClass();
                AboutScreenKt.AboutBackground(RecomposeScopeImplKt.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)p1;
                int changed = (Integer)p2;
                // Bits 0 and 1 of changed report parameter changes. The first argument is false
                // only when they equal 2, and the composer may then skip if it is allowed to.
                // Example: changed 2 gives false, while changed 0 or 3 gives true and forces the
                // body to run.
                if (composer.shouldExecute((changed & 3) == 2 ^ true, changed & 1)) {
                    // The measure policy, composite key, composition locals and modifier are all
                    // computed before the node opens; the policy is a center-aligned Box policy.
                    Modifier colorScheme = mu6.c;
                    MeasurePolicy transitionstate = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                    // Long.hashCode folds the 64-bit composite key hash into an int, which is
                    // later boxed for its setter.
                    int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap compositionScope = composer.getCurrentCompositionLocalMap();
                    Modifier imageSpec = ComposedModifierKt.materializeModifier(composer, colorScheme);
                    ComposeUiNode.Companion.getClass();
                    // The node is opened before the node values below are set.
                    composer.startReusableNode();
                    // While inserting, a new node is created with the UI node constructor. On
                    // recomposition the existing node is reused instead.
                    if (composer.getInserting()) {
                        composer.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer.useNode();
                    }

                    // The measure policy, composition locals and key hash are applied in that
                    // order, and the modifier is set after xz5.j.
                    xz5.l(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, transitionstate);
                    xz5.l(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, compositionScope);
                    Integer key = compositeKey;
                    xz5.l(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, key);
                    xz5.j(composer);
                    xz5.l(ComposeUiNode.Companion.getSetModifier(), composer, imageSpec);
                    ht5.a(null, f31.primary(composer), 0.0F, 0L, 0, 0.0F, composer, 0, 61);
                    // Closes the node opened by startReusableNode. Both calls sit on the same
                    // branch, so the composer's node nesting stays balanced.
                    composer.endNode();
                } else {
                    // When skipping, skipToGroupEnd leaves the previously composed content in
                    // place.
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 0: {
                Composer composer = (Composer)p1;
                int changed = (Integer)p2;
                // Applies the same change test as selector 1, written here with !=.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // 384 is the change mask handed to showEmptyState, and the final 0 its defaults
                    // mask.
                    IoUtils.showEmptyState(StringResources_androidKt.stringResource(R.string.oops_no_details_found, composer, 0), StringResources_androidKt.stringResource(R.string.anime_details_not_available, composer, 0), mu6.c, composer, 384, 0);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            // Every selector other than 0, 1, 2, 3 and 18 reaches this throw, for example 4 or -1.
            default:
                throw new IllegalStateException("ComposeDispatcher selector " + selector);
        }
    }

    /**
     * Builds the same object as the one-argument constructor; only selector is stored.
     */
    public ComposeDispatcher(final int flags, final byte selector) {
        this.selector = selector;
    }
}
