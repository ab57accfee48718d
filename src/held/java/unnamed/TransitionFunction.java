/*
 * Single-argument function tied to a transition node, with behavior picked by kind. Kind 0 maps a
 * transition segment to an animation spec. Any other kind maps an enter/exit phase to a freshly
 * created ColorFormat. The anchor policies read from the node's enter and exit specs do not affect
 * any returned value.
 */
package unnamed;

public final class TransitionFunction extends LambdaBase implements SuspendFunction1 {
    public final byte $r8$classId;
    public final TransitionNode this$0;

    @Override
    public final Object invoke(Object p0) {
        switch (this.$r8$classId) {
            case 0:
                TransitionSegment segment = (TransitionSegment) p0;
                // Every branch of kind 0 returns the same default spec, whichever pair of phases
                // the segment moves between.
                if (segment.transitionsBetween(EnterExitPhase.PreEnter, EnterExitPhase.Visible)) {
                    AnchorPolicy animation = this.this$0.enterSpec.anchorPolicy;
                    return EnterExitDefaults.defaultSpec;
                }
                if (segment.transitionsBetween(EnterExitPhase.Visible, EnterExitPhase.PostExit)) {
                    AnchorPolicy animation2 = this.this$0.exitSpec.anchorPolicy;
                    return EnterExitDefaults.defaultSpec;
                }
                return EnterExitDefaults.defaultSpec;
            default:
                int ordinal = ((EnterExitPhase) p0).ordinal();
                // Ordinals 0 and 1 yield a format built from the default. Ordinal 2 yields one
                // built from the origin in the node settings. Each call allocates a new object.
                switch (ordinal) {
                    case 0: {
                        AnchorPolicy finishedSubject = this.this$0.enterSpec.anchorPolicy;
                        return new ColorFormat(ColorFormat.DEFAULT);
                    }
                    case 1: {
                        AnchorPolicy enterAnchor = this.this$0.enterSpec.anchorPolicy;
                        AnchorPolicy finishedSubject2 = this.this$0.exitSpec.anchorPolicy;
                        return new ColorFormat(ColorFormat.DEFAULT);
                    }
                    case 2: {
                        AnchorPolicy finishedSubject3 = this.this$0.exitSpec.anchorPolicy;
                        return new ColorFormat(this.this$0.settings.origin);
                    }
                    default:
                        // Any other ordinal goes to noMatch, which is expected to throw; the null
                        // return is reached only if it does not.
                        WhenBranches.noMatch();
                        return null;
                }
        }
    }

    public TransitionFunction(TransitionNode node, byte kind) {
        // Declares an arity of one argument.
        super(1);
        this.$r8$classId = kind;
        this.this$0 = node;
    }
}
