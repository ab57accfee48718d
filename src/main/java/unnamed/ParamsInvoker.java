/*
 * Captures the full argument list of PlayerScreen.PlayerControls as fields. When called with a
 * Composer, it re-invokes that composable with the same stored values. Every field is final and
 * set once by the constructor. invoke passes the fields back positionally, in the same order the
 * constructor receives them.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.media3.common.Player;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParamsInvoker implements Function2 {
    /**
     * The field order mirrors PlayerControls' parameter order, which invoke relies on when it
     * passes them back.
     */
    public final String title;
    public final Player owner;
    public final LockState source;
    public final BackdropState target;
    public final String label;
    public final Modifier mode;
    public final boolean enabledA;
    public final boolean enabledB;
    public final boolean enabledC;
    public final Function1 primaryOption;
    public final String secondaryText;
    public final Function1 secondaryOption;
    public final boolean flagD;
    public final Function0 choice;
    public final boolean flagE;
    public final boolean flagF;
    public final boolean flagG;
    public final boolean flagH;
    public final StyleSettings settings;
    public final Function1 extraOption;
    public final Function0 choiceA;
    public final Function0 choiceB;
    public final Function0 choiceC;
    public final Function0 choiceD;
    public final Function0 choiceE;
    public final Function2 delegate;
    public final Function1 optionA;
    public final Function1 optionB;
    public final Function1 optionC;
    public final Function1 optionD;
    public final Function1 optionE;
    public final String code;
    public final int level;
    public final boolean flagI;
    public final boolean flagJ;
    public final Function0 choiceF;
    public final boolean flagK;
    public final UiState holder;
    public final Function0 choiceG;
    public final Function0 choiceH;
    public final Function0 choiceI;
    public final Function0 choiceJ;
    public final boolean flagL;
    public final boolean flagM;
    public final ProgressState config;
    public final Function1 optionF;

    /**
     * flagA, flagB and flagC are stored as enabledA, enabledB and enabledC; changedMask is
     * accepted but not stored. Adding or removing a parameter means changing the constructor, the
     * field list and the call in invoke together.
     */
    public ParamsInvoker(String title, Player owner, LockState source, BackdropState target, String label, Modifier mode, boolean flagA, boolean flagB, boolean flagC, Function1 primaryOption, String secondaryText, Function1 secondaryOption, boolean flagD, Function0 choice, boolean flagE, boolean flagF, boolean flagG, boolean flagH, StyleSettings settings, Function1 extraOption, Function0 choiceA, Function0 choiceB, Function0 choiceC, Function0 choiceD, Function0 choiceE, Function2 delegate, Function1 optionA, Function1 optionB, Function1 optionC, Function1 optionD, Function1 optionE, String code, int level, boolean flagI, boolean flagJ, Function0 choiceF, boolean flagK, UiState holder, Function0 choiceG, Function0 choiceH, Function0 choiceI, Function0 choiceJ, boolean flagL, boolean flagM, ProgressState config, Function1 optionF, int changedMask) {
        this.title = title;
        this.owner = owner;
        this.source = source;
        this.target = target;
        this.label = label;
        this.mode = mode;
        this.enabledA = flagA;
        this.enabledB = flagB;
        this.enabledC = flagC;
        this.primaryOption = primaryOption;
        this.secondaryText = secondaryText;
        this.secondaryOption = secondaryOption;
        this.flagD = flagD;
        this.choice = choice;
        this.flagE = flagE;
        this.flagF = flagF;
        this.flagG = flagG;
        this.flagH = flagH;
        this.settings = settings;
        this.extraOption = extraOption;
        this.choiceA = choiceA;
        this.choiceB = choiceB;
        this.choiceC = choiceC;
        this.choiceD = choiceD;
        this.choiceE = choiceE;
        this.delegate = delegate;
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
        this.optionD = optionD;
        this.optionE = optionE;
        this.code = code;
        this.level = level;
        this.flagI = flagI;
        this.flagJ = flagJ;
        this.choiceF = choiceF;
        this.flagK = flagK;
        this.holder = holder;
        this.choiceG = choiceG;
        this.choiceH = choiceH;
        this.choiceI = choiceI;
        this.choiceJ = choiceJ;
        this.flagL = flagL;
        this.flagM = flagM;
        this.config = config;
        this.optionF = optionF;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be the Composer. The second is cast to Integer and checked only
        // for null; its value does not reach PlayerControls.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed flags passed on come from a fixed constant run through updateChangedFlags,
        // whatever the stored arguments are.
        int changed = RecomposeScopeImplKt.updateChangedFlags(201217);
        // Many neighbouring parameters share a type, such as the booleans, Function0 and Function1
        // values. Swapping two of them still compiles but wires the wrong callback or flag.
        PlayerScreen.PlayerControls(title, owner, source, target, label, mode, enabledA, enabledB, enabledC, primaryOption, secondaryText, secondaryOption, flagD, choice, flagE, flagF, flagG, flagH, settings, extraOption, choiceA, choiceB, choiceC, choiceD, choiceE, delegate, optionA, optionB, optionC, optionD, optionE, code, level, flagI, flagJ, choiceF, flagK, holder, choiceG, choiceH, choiceI, choiceJ, flagL, flagM, config, optionF, composer, changed);
        return Unit.INSTANCE;
    }
}
