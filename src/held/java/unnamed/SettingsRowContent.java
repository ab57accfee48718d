/*
 * Composable body for a download-details row. On each executed pass it remembers five wrappers in
 * composer slots: one over onClick alone, three that pair onClick with onFocus, onHover or onDrag,
 * and one that pairs onClick with label. It then hands these, the remaining raw callbacks and the
 * state to ArrayUtils.DownloadDetailsContent. A wrapper is rebuilt only when one of its inputs
 * reports a change or its slot holds the v71.a sentinel. All five remember steps run on every
 * executed pass, in the same order.
 */
package unnamed;

public final class SettingsRowContent implements jy2 {
    public final DownloadState state;
    public final boolean enabled;
    public final vx2 onClick; // 1 args
    public final vx2 onLongClick; // 1 args
    public final vx2 onValueChange; // 1 args
    public final vx2 onToggle; // 1 args
    public final vx2 onFocus; // 1 args
    public final vx2 onHover; // 1 args
    public final vx2 onDrag; // 1 args
    public final jy2 onDrop; // 2 args
    public final tx2 label;
    public final vx2 onCancel; // 1 args

    public SettingsRowContent(DownloadState downloadState, boolean z, vx2 onClick, vx2 onLongClick, vx2 onValueChange, vx2 onToggle, vx2 onFocus, vx2 onHover, vx2 onDrag, jy2 function2, tx2 label, vx2 onCancel) {
        this.state = downloadState;
        this.enabled = z;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onValueChange = onValueChange;
        this.onToggle = onToggle;
        this.onFocus = onFocus;
        this.onHover = onHover;
        this.onDrag = onDrag;
        this.onDrop = function2;
        this.label = label;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        lz2 composer = (lz2) obj;
        int intValue = (Integer) obj2;
        if (composer.W(intValue & 1, (intValue & 3) != 2)) {
            vx2 suspendFunction1 = this.onClick;
            boolean changed = composer.f(suspendFunction1);
            Object nextSlot = composer.R();
            fb9 sentinelType = v71.a;
            // A slot equal to v71.a has no stored wrapper yet, so one is built and stored even
            // when f reports no change.
            if (changed || nextSlot == sentinelType) {
                // This wrapper depends only on onClick, so only a change to onClick replaces it.
                nextSlot = new ClickAction(suspendFunction1, (byte) 7);
                composer.p0(nextSlot);
            }
            tx2 function03 = (tx2) nextSlot;
            boolean changed1 = composer.f(suspendFunction1);
            vx2 suspendFunction12 = this.onFocus;
            // The non-short-circuit | makes both f calls run on every pass; a change to either
            // onClick or onFocus rebuilds the wrapper.
            boolean changed2 = changed1 | composer.f(suspendFunction12);
            Object nextSlot2 = composer.R();
            if (changed2 || nextSlot2 == sentinelType) {
                nextSlot2 = new SwitchLambda(suspendFunction1, suspendFunction12, (byte) 2);
                composer.p0(nextSlot2);
            }
            vx2 function05 = (vx2) nextSlot2;
            boolean changed3 = composer.f(suspendFunction1);
            vx2 suspendFunction13 = this.onHover;
            // Same rule for the pairing of onClick with onHover.
            boolean changed3b = changed3 | composer.f(suspendFunction13);
            Object nextSlot3 = composer.R();
            if (changed3b || nextSlot3 == sentinelType) {
                nextSlot3 = new SwitchLambda(suspendFunction1, suspendFunction13, (byte) 3);
                composer.p0(nextSlot3);
            }
            vx2 function07 = (vx2) nextSlot3;
            boolean changed4 = composer.f(suspendFunction1);
            vx2 suspendFunction14 = this.onDrag;
            // Same rule for the pairing of onClick with onDrag.
            boolean changed4b = changed4 | composer.f(suspendFunction14);
            Object nextSlot4 = composer.R();
            if (changed4b || nextSlot4 == sentinelType) {
                nextSlot4 = new SwitchLambda(suspendFunction1, suspendFunction14, (byte) 4);
                composer.p0(nextSlot4);
            }
            vx2 function09 = (vx2) nextSlot4;
            boolean changed5 = composer.f(suspendFunction1);
            tx2 function010 = this.label;
            // Same rule for the pairing of onClick with label, which builds a LabelAction instead
            // of a SwitchLambda.
            boolean changed6 = changed5 | composer.f(function010);
            Object nextSlot5 = composer.R();
            if (changed6 || nextSlot5 == sentinelType) {
                nextSlot5 = new LabelAction(suspendFunction1, function010, (byte) 0);
                composer.p0(nextSlot5);
            }
            tx2 function011 = (tx2) nextSlot5;
            // onLongClick, onValueChange, onToggle, onDrop and onCancel are passed through
            // unwrapped. onClick, onFocus, onHover, onDrag and label reach the callee only through
            // the remembered wrappers. The flags 8 and 0 are fixed.
            ArrayUtils.DownloadDetailsContent(this.state, this.enabled, function03, this.onLongClick, this.onValueChange, this.onToggle, function05, function07, function09, this.onDrop, function011, this.onCancel, composer, 8, 0);
        } else {
            composer.Z();
        }
        return cv7.a;
    }
}
