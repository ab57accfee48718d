/*
 * Each instance adapts one argument for a stored UnaryFunction. The mode byte, fixed at
 * construction, picks how the argument is cast and converted before it reaches the callback. Most
 * modes discard the callback's result and return UnitValue.INSTANCE. Modes 7, 12, 13 and 14 return
 * what the callback gave, and mode 7 returns null for a node of the wrong type. Mode 13 also
 * records the result's id in StateHolder's shared state, which every instance shares through
 * StateHolder.lock.
 */
package unnamed;

import android.content.Context;
import android.view.View;


// ActionDispatcher's other modes, moved out of the first commit's merged file (src/main/java/unnamed/ActionDispatcher.java
// keeps mode 1, a switch's change, 5 and 6, the episode panel's order chips, 8, a watch history row's tap, and 10, the
// import screen's source choice): nothing in the build creates these modes (11 is made by the held ComposeSectionLambda).
// They wait here as invoke's other branches.
final class ActionDispatcherHeldModes {
    public final byte mode;
    public final UnaryFunction callback;

    ActionDispatcherHeldModes(UnaryFunction callback, byte mode) {
        this.mode = mode;
        this.callback = callback;
    }

    public final Object invoke(Object p1) {
        // The mode byte picks one of the adapters below; any value outside 0 to 15 falls to the
        // default branch, which casts the argument to boolean and maps true to External and false
        // to Internal storage.
        byte mode = this.mode;
        UnaryFunction callback = this.callback;
        switch (mode) {
            case 0: {
                // low 32 bits of the packed value, converted numerically
                callback.invoke((float) (int) (((PackedSize) p1).packedValue & 0xffffffffL));
                return UnitValue.INSTANCE;
            }
            case 2: {
                String name = (String) p1;
                // getClass() makes a null name throw NullPointerException here, before valueOf
                // runs.
                name.getClass();
                // valueOf throws IllegalArgumentException for a name that matches no ActionMode
                // constant, so the callback never sees an unknown mode.
                callback.invoke(ActionMode.valueOf(name));
                return UnitValue.INSTANCE;
            }
            case 3: {
                String name = (String) p1;
                // Same conversion as mode 2, including the null check and the valueOf failure on
                // unknown names.
                name.getClass();
                callback.invoke(ActionMode.valueOf(name));
                return UnitValue.INSTANCE;
            }
            case 4: {
                TitleLanguage it = (TitleLanguage) p1;
                it.getClass();
                // Only the value field of the TitleLanguage reaches the callback, not the object
                // itself.
                callback.invoke(it.value);
                return UnitValue.INSTANCE;
            }
            case 7: {
                Node node = (Node) p1;
                Boolean res = null;
                // Any other node type is reported through the logger and yields null rather than a
                // Boolean, so callers must accept a null result.
                if (node instanceof ProviderWrapper) {
                    res = (Boolean) callback.invoke(((ProviderWrapper) node).mProvider);
                } else {
                    Logger.reportError("Node is not a GestureNode instance");
                }
                return res;
            }
            case 9: {
                FilterItem anyItem2 = (FilterItem) p1;
                anyItem2.getClass();
                int i2 = anyItem2.index;
                // The filter item's name, index, count, value and order are copied into the new
                // ConnectionInfo, with EmptyItems.INSTANCE, two nulls and true filling the other
                // positions.
                callback.invoke(new ConnectionInfo(anyItem2.name, i2, anyItem2.count, anyItem2.value, EmptyItems.INSTANCE, anyItem2.order, null, null, true, 704));
                return UnitValue.INSTANCE;
            }
            case 11: {
                ((String) p1).getClass();
                // The string is only null-checked; the callback always receives null, whatever
                // text arrived.
                callback.invoke(null);
                return UnitValue.INSTANCE;
            }
            case 12: {
                final Context context = (Context) p1;
                context.getClass();
                // The callback's result is cast to View, so a callback returning anything else
                // fails here with ClassCastException.
                return (View) callback.invoke(context);
            }
            case 13: {
                SnapshotRequest request = (SnapshotRequest) p1;
                SnapshotResult result = (SnapshotResult) callback.invoke(request);
                // The result id is added to the shared state under the lock so concurrent
                // snapshots do not lose each other's ids.
                synchronized (StateHolder.lock) {
                    // The state is replaced with the result of plus, so the read and the write
                    // happen together under the lock.
                    StateHolder.state = StateHolder.state.plus(result.getId());
                }
                return result;
            }
            case 14: {
                Long longValue = (Long) p1;
                longValue.getClass();
                return callback.invoke(longValue);
            }
            case 15: {
                Float rate = (Float) p1;
                // rounds to the nearest 0.05
                callback.invoke(NumberUtils.roundToInt(rate * 20.0f) / 20.0f);
                return UnitValue.INSTANCE;
            }
            // In this switch, modes 1, 5, 6, 8 and 10 also land here, along with anything above
            // 15. A null argument throws when it is unboxed to boolean.
            default:
                callback.invoke(((boolean) p1) ? StorageLocation.External : StorageLocation.Internal);
                return UnitValue.INSTANCE;
        }
    }
}
