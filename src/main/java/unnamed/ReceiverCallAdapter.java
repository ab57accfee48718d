package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * One class serves many zero-argument callbacks; kind picks both the receiver type and the action
 * in invoke. The build makes kind 0 (Import/export's toggleErase); the other kinds, on other
 * versions' receivers, are held in src/held/java/unnamed/ReceiverCallAdapter.java.
 */
public final class ReceiverCallAdapter extends FunctionReferenceImpl implements Function0 {
    public final byte kind;

    public ReceiverCallAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                MutableStateFlow uiState = ((SearchViewModel) this.receiver).uiState;
                Object value;
                PlayerState playerState;
                do {
                    value = uiState.getValue();
                    playerState = (PlayerState) value;
                } while (!uiState.compareAndSet(value, PlayerState.copy$default(playerState, false, null, false, false, false, null, null, null, null, null, false, false, false, null, false, false, false, false, null, null, !playerState.expanded, null, null, null, null, null, null, false, null, null, false, null, null, false, false, false, false, false, false, false, -4194305, 1023)));
                return unit;
            }
            default:
                // The other kinds are held with their receivers.
                return unit;
        }
    }
}
