/*
 * Finds the nearest Effect node when attached and clears it on detach. On each state binding, it
 * marks that handle released once, then lets the state proceed.
 */
package unnamed;

public final class EffectModifierNode extends BaseModifierNode implements StateListener {
    public EffectHandle effect;

    @Override
    public final void onAttached() {
        // If the found node is not an EffectHandle, effect stays null and bindState only calls
        // proceed.
        Node node = BaseSettings.findNode(this, NodeKind.Effect);
        EffectHandle handle;
        if (node instanceof EffectHandle) {
            handle = (EffectHandle) node;
        } else {
            handle = null;
        }

        this.effect = handle;
    }

    @Override
    public final void onDetached() {
        this.effect = null;
    }

    @Override
    public final void bindState(StateScope state) {
        EffectHandle effectHandle = this.effect;
        // The released flag lets this block run at most once per handle, and detach happens only
        // when the handle is not attached.
        if (effectHandle != null && !effectHandle.released) {
            effectHandle.released = true;
            if (!effectHandle.attached) {
                Intrinsics.detach(effectHandle);
            }
        }

        state.proceed();
    }
}
