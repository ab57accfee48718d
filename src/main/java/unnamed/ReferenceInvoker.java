package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The first commit's ReferenceInvoker kinds the build constructs (the watch history route's view model references,
 * SwitchingComposeLambda kind 7); its other kinds stay held in src/held/java/unnamed/ReferenceInvoker.java.
 */
public final class ReferenceInvoker extends FunctionReferenceImpl implements Function1 {
    // Selects which referenced function invoke() forwards to
    public final byte kind;

    public ReferenceInvoker(int arity, Object receiver, Class owner, String name,
                            String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 20: {
                boolean enabled = (Boolean) p1;
                ((WatchHistoryViewModel) this.receiver).setSelectionMode(enabled);
                return unit;
            }
            case 21: {
                String id = (String) p1;
                id.getClass();
                ((WatchHistoryViewModel) this.receiver).toggleSelection(id);
                return unit;
            }
            case 22: {
                List ids = (List) p1;
                ids.getClass();
                ((WatchHistoryViewModel) this.receiver).removeHistory(ids);
                return unit;
            }
            default:
                throw new IllegalStateException("ReferenceInvoker kind " + kind);
        }
    }
}
