package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Composable content that passes its captured state into SortOrderChips; both variant branches
 * currently render the same thing.
 */
public final class ComposeContentLambda implements Interceptor {
   public final byte variant;
   public final NavigationState navigationState;
   public final List list;
   public final ArrayList arrayList;
   public final String text;
   public final boolean flag;
   public final String secondText;
   public final SuspendFunction1 firstAction;
   public final SuspendFunction1 secondAction;
   public final SuspendFunction1 thirdAction;

   public ComposeContentLambda(NavigationState navigationState, List list, ArrayList arrayList, String text, boolean flag, String secondText, SuspendFunction1 firstAction, SuspendFunction1 secondAction, SuspendFunction1 thirdAction, byte variant) {
      this.variant = variant;
      this.navigationState = navigationState;
      this.list = list;
      this.arrayList = arrayList;
      this.text = text;
      this.flag = flag;
      this.secondText = secondText;
      this.firstAction = firstAction;
      this.secondAction = secondAction;
      this.thirdAction = thirdAction;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      int intValue;
      Unit unit = Unit.INSTANCE;
      boolean execute = false;
      switch (this.variant) {
         case 0: {
            BoxScope scope = (BoxScope) scopeArg;
            intValue = ((Integer) changedArg).intValue();
            Composer composer = (Composer) composerArg;
            scope.getClass();
            // The body runs if the changed flags say the inputs may have changed; otherwise the
            // composer may skip it.
            if ((intValue & 17) != 16) {
               execute = true;
            }
            // When skipping, skipToGroupEnd must be called so the composer's group structure stays
            // balanced.
            if (!composer.shouldExecute(intValue & 1, execute)) {
               composer.skipToGroupEnd();
            } else {
               DownloadListScreens.SortOrderChips(this.navigationState, this.list, this.arrayList, this.text, this.flag, this.secondText, this.firstAction, this.secondAction, this.thirdAction, null, composer, 0);
            }
            return unit;
         }
         default: {
            BoxScope scope = (BoxScope) scopeArg;
            intValue = ((Integer) changedArg).intValue();
            Composer composer = (Composer) composerArg;
            scope.getClass();
            if ((intValue & 17) != 16) {
               execute = true;
            }
            if (!composer.shouldExecute(intValue & 1, execute)) {
               composer.skipToGroupEnd();
            } else {
               DownloadListScreens.SortOrderChips(this.navigationState, this.list, this.arrayList, this.text, this.flag, this.secondText, this.firstAction, this.secondAction, this.thirdAction, null, composer, 0);
            }
            return unit;
         }
      }
   }
}
