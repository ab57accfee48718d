package unnamed;

public final class ParamsInvoker implements Function2 {
    public final String title;
    public final PlayerHolder owner;
    public final LockState source;
    public final Brush target;
    public final String label;
    public final ImageSpec mode;
    public final boolean enabledA;
    public final boolean enabledB;
    public final boolean enabledC;
    public final SuspendFunction1 primaryOption;
    public final String secondaryText;
    public final SuspendFunction1 secondaryOption;
    public final boolean flagD;
    public final Function0 choice;
    public final boolean flagE;
    public final boolean flagF;
    public final boolean flagG;
    public final boolean flagH;
    public final ClickListener settings;
    public final SuspendFunction1 extraOption;
    public final Function0 choiceA;
    public final Function0 choiceB;
    public final Function0 choiceC;
    public final Function0 choiceD;
    public final Function0 choiceE;
    public final Function2 delegate;
    public final SuspendFunction1 optionA;
    public final SuspendFunction1 optionB;
    public final SuspendFunction1 optionC;
    public final SuspendFunction1 optionD;
    public final SuspendFunction1 optionE;
    public final String code;
    public final int level;
    public final boolean flagI;
    public final boolean flagJ;
    public final Function0 choiceF;
    public final boolean flagK;
    public final ScreenState holder;
    public final Function0 choiceG;
    public final Function0 choiceH;
    public final Function0 choiceI;
    public final Function0 choiceJ;
    public final boolean flagL;
    public final boolean flagM;
    public final ProgressState config;
    public final SuspendFunction1 optionF;

    public ParamsInvoker(String title, PlayerHolder owner, LockState source, Brush target, String label, ImageSpec mode, boolean flagA, boolean flagB, boolean flagC, SuspendFunction1 primaryOption, String secondaryText, SuspendFunction1 secondaryOption, boolean flagD, Function0 choice, boolean flagE, boolean flagF, boolean flagG, boolean flagH, ClickListener settings, SuspendFunction1 extraOption, Function0 choiceA, Function0 choiceB, Function0 choiceC, Function0 choiceD, Function0 choiceE, Function2 delegate, SuspendFunction1 optionA, SuspendFunction1 optionB, SuspendFunction1 optionC, SuspendFunction1 optionD, SuspendFunction1 optionE, String code, int level, boolean flagI, boolean flagJ, Function0 choiceF, boolean flagK, ScreenState holder, Function0 choiceG, Function0 choiceH, Function0 choiceI, Function0 choiceJ, boolean flagL, boolean flagM, ProgressState config, SuspendFunction1 optionF, int changedMask) {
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
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = RuntimeHelper.updateChangedFlags(201217);
        PlayerScreen.PlayerControls(title, owner, source, target, label, mode, enabledA, enabledB, enabledC, primaryOption, secondaryText, secondaryOption, flagD, choice, flagE, flagF, flagG, flagH, settings, extraOption, choiceA, choiceB, choiceC, choiceD, choiceE, delegate, optionA, optionB, optionC, optionD, optionE, code, level, flagI, flagJ, choiceF, flagK, holder, choiceG, choiceH, choiceI, choiceJ, flagL, flagM, config, optionF, composer, changed);
        return Unit.INSTANCE;
    }
}
