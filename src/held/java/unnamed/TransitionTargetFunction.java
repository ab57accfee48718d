/*
 * Maps a transition event to the spec for its phase. The enter transition serves events between
 * PreEnter and Visible, and the exit transition serves events between Visible and PostExit. Kind 0
 * yields the bounds anchor's package list, falling back to TransitionDefaults.defaultBoundsAnchor.
 * Any other kind yields the offset's keyframe set, falling back to
 * TransitionDefaults.defaultTemplate. Events in neither range get the fallback of their kind.
 */
package unnamed;

public final class TransitionTargetFunction extends LambdaBase implements Lambda {
    public final byte id;
    public final TransitionStates states;

    public TransitionTargetFunction(TransitionStates transitionStates, byte kind) {
        super(1);
        this.id = kind;
        this.states = transitionStates;
    }

    @Override
    public final Object invoke(Object obj) {
        KeyframeSetOfFix keyframeSetOfFix;
        PackageList packageList;
        byte kind = this.id;
        TransitionPhase postExit = TransitionPhase.PostExit;
        TransitionPhase visible = TransitionPhase.Visible;
        TransitionPhase preEnter = TransitionPhase.PreEnter;
        TransitionStates transitionStates = this.states;
        switch (kind) {
            case 0:
                TransitionEvent transitionEvent = (TransitionEvent) obj;
                // The enter range is tested first, so an event that matches both ranges is handled
                // as entering.
                boolean entering = transitionEvent.isBetween(preEnter, visible);
                if (entering) {
                    TransitionRange enterRange = transitionStates.enter.transition.anchor;
                    if (enterRange != null) {
                        packageList = enterRange.packageList;
                    } else {
                        packageList = null;
                    }
                    // A missing anchor and an anchor with a null package list both fall back to
                    // the default anchor.
                    if (packageList != null) {
                        return packageList;
                    }
                    return TransitionDefaults.defaultBoundsAnchor;
                } else if (transitionEvent.isBetween(visible, postExit)) {
                    // The exit path mirrors the enter path, reading the exit transition's anchor
                    // with the same fallbacks.
                    TransitionRange exitRange = transitionStates.exit.transition.anchor;
                    if (exitRange != null) {
                        packageList = exitRange.packageList;
                    } else {
                        packageList = null;
                    }
                    if (packageList != null) {
                        return packageList;
                    }
                    return TransitionDefaults.defaultBoundsAnchor;
                } else {
                    return TransitionDefaults.defaultBoundsAnchor;
                }
            default:
                TransitionEvent event = (TransitionEvent) obj;
                boolean enteringOffset = event.isBetween(preEnter, visible);
                if (enteringOffset) {
                    // Unlike kind 0, a present offset's keyframe set is returned as it is; the
                    // default template is used only when the offset itself is null.
                    TransitionOffset enterOffset = transitionStates.enter.transition.offset;
                    if (enterOffset != null) {
                        keyframeSetOfFix = enterOffset.keyframeSetOfFix;
                    } else {
                        keyframeSetOfFix = TransitionDefaults.defaultTemplate;
                    }
                    return keyframeSetOfFix;
                } else if (event.isBetween(visible, postExit)) {
                    // The exit path mirrors the enter path, reading the exit transition's offset.
                    TransitionOffset exitOffset = transitionStates.exit.transition.offset;
                    if (exitOffset != null) {
                        keyframeSetOfFix = exitOffset.keyframeSetOfFix;
                    } else {
                        keyframeSetOfFix = TransitionDefaults.defaultTemplate;
                    }
                    return keyframeSetOfFix;
                } else {
                    return TransitionDefaults.defaultTemplate;
                }
        }
    }
}
