/*
 * Composable that keeps a RouteReselectEffect running in a LaunchedEffect keyed on the route and
 * on the RouteController read from defaultLocalProvider. rememberUpdatedState keeps the latest
 * content available to that effect.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import com.soltetor.navigation.Route;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class RouteScreenKt {
   /**
    * Static composition local whose default, when nothing is provided, is a new RouteController.
    */
   public static final ProvidableCompositionLocal defaultLocalProvider = CompositionLocalKt.staticCompositionLocalOf(RouteController::new);

   public static final void RouteScreen(Route route, Function1 content, Composer $composer, int $changed) {
      $composer.startRestartGroup(1088108712);
      int $dirty = ($composer.changed(content) ? 32 : 16) | $changed;
      // Skips only when $dirty masked with 19 equals 18. Unchanged content with $changed 2 gives
      // 16 | 2 = 18, which skips; changed content gives 32 | 2 = 34, which masks to 2 and runs.
      if ($composer.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
         State contentState = SnapshotStateKt.rememberUpdatedState(content, $composer, 0);
         RouteController controller = (RouteController)$composer.consume(defaultLocalProvider);
         boolean invalid = $composer.changedInstance(controller) | $composer.changed(contentState);
         Object effect = $composer.rememberedValue();
         // The effect object is rebuilt on first composition and whenever the controller instance
         // or the content state changes.
         if (invalid || effect == Composer.Companion.getEmpty()) {
            effect = new RouteReselectEffect(controller, route, contentState);
            $composer.updateRememberedValue(effect);
         }

         EffectsKt.LaunchedEffect(controller, route, (Function2)effect, $composer, 0);
      } else {
         $composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = $composer.endRestartGroup();
      // Registers RouteScreenUpdate so that a later recomposition can call RouteScreen again with
      // the same arguments.
      if (scope != null) {
         scope.updateScope(new RouteScreenUpdate(route, content, $changed));
      }
   }
}
