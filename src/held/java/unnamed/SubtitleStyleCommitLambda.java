package unnamed;

/**
 * Both type branches behave the same. The settings are normalized once, and that same normalized
 * value is stored in the state first and then passed to the callback, so the two never differ.
 */
public final class SubtitleStyleCommitLambda extends FunctionReferenceAdapter implements SuspendFunction1 {
    public final SuspendFunction1 function;
    public final MutableState2 state;
    public final byte type;

    @Override
    public final Object invoke(Object o) {
        byte type = this.type;
        cv7 unit = cv7.a;
        MutableState2 mutableState2 = this.state;
        SuspendFunction1 suspendFunction1 = this.function;
        switch (type) {
            case 0:
                StyleSettings styleSettings = (StyleSettings) o;
                // Throws NullPointerException on null settings before anything is stored.
                styleSettings.getClass();
                StyleSettings styleSettings2 = styleSettings.normalized();
                mutableState2.setValue(styleSettings2);
                suspendFunction1.invoke(styleSettings2);
                return unit;
            default:
                StyleSettings styleSettings3 = (StyleSettings) o;
                styleSettings3.getClass();
                StyleSettings styleSettings4 = styleSettings3.normalized();
                mutableState2.setValue(styleSettings4);
                suspendFunction1.invoke(styleSettings4);
                return unit;
        }
    }

    public SubtitleStyleCommitLambda(SuspendFunction1 suspendFunction1, MutableState2 mutableState2, byte b) {
        // Describes a one-argument function reference to the commit function.
        super(1, ContextKt.class, "commit", "SubtitleSettingsScreen$commit(Lkotlin/jvm/functions/Function1;Landroidx/compose/runtime/MutableState;Lcom/soltetor/model/settings/SubtitleStyleSettings;)V", 0);
        this.type = b;
        this.function = suspendFunction1;
        this.state = mutableState2;
    }
}
