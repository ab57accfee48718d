/*
 * Composable lambda that draws an arrow_up_left icon labelled with the search_history_edit_query
 * string formatted with the stored text. Kinds 5 and 6 build identical content, and any other kind
 * throws.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.soltetor.android.R;

// kind selects which piece of content this merged lambda produces
public final class ChipContentLambda implements Function2 {
    public final byte kind;
    public final String text;

    public ChipContentLambda(String str, byte b) {
        this.kind = b;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 5:
                Composer composer5 = (Composer) obj;
                int intValue8 = (Integer) obj2;
                // The body runs unless the low two bits of the changed mask equal 2. For example,
                // obj2 = 2 skips to the group end, while 0 or 3 draws.
                if (composer5.shouldExecute((intValue8 & 3) != 2, intValue8 & 1)) {
                    // The stored text fills the format argument of the string resource. The icon,
                    // label, a Modifier built by mu6.j from 26.0f and the onBackground color all
                    // go to uj3.a.
                    uj3.a(oq3.E(R.drawable.arrow_up_left, composer5, 0), StringResources_androidKt.stringResource(R.string.search_history_edit_query, new Object[]{this.text}, composer5, 0), mu6.j(Modifier.Companion, 26.0f), f31.onBackground(composer5), composer5, 392, 0);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer6 = (Composer) obj;
                int intValue9 = (Integer) obj2;
                if (composer6.shouldExecute((intValue9 & 3) != 2, intValue9 & 1)) {
                    uj3.a(oq3.E(R.drawable.arrow_up_left, composer6, 0), StringResources_androidKt.stringResource(R.string.search_history_edit_query, new Object[]{this.text}, composer6, 0), mu6.j(Modifier.Companion, 26.0f), f31.onBackground(composer6), composer6, 392, 0);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Reaching this means the object was built with a kind the switch does not cover.
                throw new IllegalStateException("ChipContentLambda kind " + this.kind);
        }
    }
}
