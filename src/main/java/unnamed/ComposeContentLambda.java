/*
 * Holds the state, lists, texts and three callbacks for a sort-order chip row and, when invoked as
 * a lazy-list item body, draws DownloadListScreens.SortOrderChips with them or lets the composer
 * skip the group. Both variant branches run the same code and always return Unit.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.List;

public final class ComposeContentLambda implements Function3 {
   /**
    * Only selects the switch branch in invoke.
    */
   public final byte variant;
   public final SortOrder navigationState;
   public final List list;
   public final ArrayList arrayList;
   public final String text;
   public final boolean flag;
   public final String secondText;
   public final Function1 firstAction;
   public final Function1 secondAction;
   public final Function1 thirdAction;

   public ComposeContentLambda(SortOrder navigationState, List list, ArrayList arrayList, String text, boolean flag, String secondText, Function1 firstAction, Function1 secondAction, Function1 thirdAction, byte variant) {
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
            LazyItemScope scope = (LazyItemScope) scopeArg;
            intValue = ((Integer) changedArg).intValue();
            Composer composer = (Composer) composerArg;
            // getClass() only throws if the scope is null.
            scope.getClass();
            // execute is false only when bit 4 is set and bit 0 is clear: 16 gives false, while 17
            // or 0 gives true. The composer then decides from execute and bit 0 whether to draw or
            // skip to the group end.
            if ((intValue & 17) != 16) {
               execute = true;
            }
            if (!composer.shouldExecute(execute, intValue & 1)) {
               composer.skipToGroupEnd();
            } else {
               DownloadListScreens.SortOrderChips(this.navigationState, this.list, this.arrayList, this.text, this.flag, this.secondText, this.firstAction, this.secondAction, this.thirdAction, null, composer, 0);
            }
            return unit;
         }
         default: {
            LazyItemScope scope = (LazyItemScope) scopeArg;
            intValue = ((Integer) changedArg).intValue();
            Composer composer = (Composer) composerArg;
            scope.getClass();
            if ((intValue & 17) != 16) {
               execute = true;
            }
            if (!composer.shouldExecute(execute, intValue & 1)) {
               composer.skipToGroupEnd();
            } else {
               DownloadListScreens.SortOrderChips(this.navigationState, this.list, this.arrayList, this.text, this.flag, this.secondText, this.firstAction, this.secondAction, this.thirdAction, null, composer, 0);
            }
            return unit;
         }
      }
   }
}
