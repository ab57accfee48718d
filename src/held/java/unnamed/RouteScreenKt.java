package unnamed;

import com.soltetor.navigation.Route;

public abstract class RouteScreenKt {
   public static final TypedValueFactory defaultLocalProvider = new TypedValueFactory(new ProviderKey((byte)18), (byte)1);

   public static final void RouteScreen(Route route, SuspendFunction1 content, Composer $composer, int $changed) {
      $composer.h0(1088108712);
      int $dirty = ($composer.f(content) ? 32 : 16) | $changed;
      if ($composer.W($dirty & 1, ($dirty & 19) != 18)) {
         MutableState contentState = ParcelWriter.rememberUpdated(content, $composer);
         RouteController controller = (RouteController)$composer.j(defaultLocalProvider);
         boolean invalid = $composer.h(controller) | $composer.f(contentState);
         Object effect = $composer.R();
         if (invalid || effect == ComposerMarkers.EMPTY) {
            effect = new CoroutineTask2(controller, route, contentState, null, (byte)18);
            $composer.p0(effect);
         }

         CombineKt.launchEffect(controller, route, (Function2)effect, $composer);
      } else {
         $composer.Z();
      }

      ScopeUpdate scope = $composer.u();
      if (scope != null) {
         scope.block = new UpdateBlock(route, content, $changed, (byte)8);
      }
   }
}
