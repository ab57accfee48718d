/*
 * Runs one of many small zero-argument actions, picked by a byte kind fixed at construction, each
 * working on the two captured objects thisRef and elementRef. invoke casts both to the types its
 * branch expects and either returns a computed value, such as a trace list, a file, a serial
 * descriptor or a name-to-index map, or performs a side effect and returns UnitValue.INSTANCE. All
 * three fields are final and set once, so an instance always runs the same branch. A captured
 * object of the wrong type for its kind fails at the cast with a ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.unity3d.ads.core.data.datasource.MaxAdRevenueListener;
import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.ads.core.data.model.LoadResult;
import com.unity3d.ads.core.domain.LegacyLoadUseCase;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Shared lambda body; the kind selects what is done with the two captured values.
public final class DispatchTask2 implements Function0 {

    /**
     * Branch selector read by invoke; values 0 to 15 and 17 to 28 have their own case, and every
     * other value, including 16, runs the default registration branch.
     */
    public final byte kind;

    /**
     * First captured object; its expected type depends on kind, for example a ComposerOwner for 0,
     * a Context for 28 and a session id String for the default branch.
     */
    public final Object thisRef;

    /**
     * Second captured object, cast by each branch alongside thisRef; kind 0 compares it by
     * reference, not with equals, against slot-table contents.
     */
    public final Object elementRef;

    public DispatchTask2(Object thisRef, Object elementRef, byte kind) {
        this.kind = kind;
        this.thisRef = thisRef;
        this.elementRef = elementRef;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        // Locals declared before the switch are shared by branches: emptyMap is returned by kinds
        // 17 and 20, defaultValue 1 replaces a null Integer in kind 6, and counter drives kind
        // 24's loop.
        Map emptyMap = EmptyMap2.INSTANCE;
        IndexPair found = null;
        Object result = null;
        int counter = 0;
        int defaultValue = 1;
        UnitValue unit = UnitValue.INSTANCE;
        Object element = this.elementRef;
        Object target = this.thisRef;
        switch (kind) {
            // Finds the first group or slot that holds elementRef and returns the composer's
            // current stack extended with a trace to that spot, paired with the composition.
            case 0: {
                Composer composer = ((ComposerOwner) target).composer;
                SlotTable table = composer.slotTable;
                SlotReader reader = table.openReader();
                // Groups are scanned in index order and, within a group, its object is checked
                // before its slots, so the first match in table order wins.
                int group = 0;
                try {
                    int nextGroup;
                    search:
                    for (; group < table.groupsSize; group = nextGroup) {
                        // A group object matches when it is elementRef itself or a WrappedKey
                        // whose key is elementRef; a non-matching group object falls through to
                        // the slot scan rather than skipping the group.
                        checkSlots: {
                            if (reader.hasGroupObject(group)) {
                                Object groupObject = reader.groupObject(group);
                                if (groupObject != element) {
                                    WrappedKey wrapped = groupObject instanceof WrappedKey ? (WrappedKey) groupObject : null;
                                    if ((wrapped != null ? wrapped.key : null) != element) {
                                        break checkSlots;
                                    }
                                }
                                found = new IndexPair(group, null);
                                break search;
                            }
                        }
                        int[] groups = reader.groups;
                        int slotStart = SlotUtils.slotStart(groups, group);
                        nextGroup = group + 1;
                        // Entry 4 of the next group's five-int record marks where this group's
                        // slots end, and the last group ends at slotsSize; e.g. slotStart 7 and a
                        // next entry of 10 give slots 0 to 2.
                        int slotCount = (nextGroup < reader.groupCount ? groups[nextGroup * 5 + 4] : reader.slotsSize) - slotStart;
                        for (int slotIndex = 0; slotIndex < slotCount; slotIndex++) {
                            Object slot = reader.slotAt(group, slotIndex);
                            if (slot != element) {
                                WrappedKey wrapped = slot instanceof WrappedKey ? (WrappedKey) slot : null;
                                if ((wrapped != null ? wrapped.key : null) != element) {
                                    continue;
                                }
                            }
                            // A slot hit keeps slotIndex so the trace can point inside the group,
                            // while a group-object hit leaves the slot null.
                            found = new IndexPair(group, slotIndex);
                            break search;
                        }
                    }
                } finally {
                    // The search reader is closed even if a lookup throws, and before a second
                    // reader is opened for the trace.
                    reader.close();
                }
                List list;
                if (found != null) {
                    int groupIndex = found.group;
                    Integer slotIndex = found.slot;
                    SlotReader traceReader = table.openReader();
                    ArrayList trace;
                    try {
                        trace = ViewModelScope.buildTrace(traceReader, groupIndex, slotIndex);
                    } finally {
                        traceReader.close();
                    }
                    // The trace goes after the composer's current stack; with no match the list is
                    // empty but the composition is still returned.
                    list = CollectionContains.plus(composer.currentStack(), trace);
                } else {
                    list = EmptyList2.INSTANCE;
                }
                return new ResultHolder(list, composer.composition);
            }
            case 1: {
                ((SuspendFunction1) target).invoke((TrackerService) element);
                return unit;
            }
            case 2: {
                ((SuspendFunction1) target).invoke(((ValueHolder2) element).value);
                return unit;
            }
            case 3: {
                ConfigHolder configHolder = (ConfigHolder) target;
                Context context = (Context) element;
                String defaultName = FileStoreConfig.defaultName;
                context.getClass();
                String name = configHolder.name;
                // The path sits under the application context's files directory, e.g. name
                // settings gives files/datastore/settings; context.getClass() throws on a null
                // context before any file work.
                String path = new File(context.getApplicationContext().getFilesDir(), "datastore/".concat(name)).getAbsolutePath();
                path.getClass();
                return Clock.fromPath(path, false);
            }
            case 4: {
                long packed = Conversions.toLong(((ValueMapper) target).map((InputKey) ((Function0) element).invoke()));
                return new LongBox(packed);
            }
            case 5: {
                CallbackHolder holder = (CallbackHolder) target;
                Disposable disposable = (Disposable) element;
                holder.callback.invoke(disposable);
                return unit;
            }
            case 6: {
                SuspendFunction1 suspendFunction1 = (SuspendFunction1) target;
                Integer num = (Integer) element;
                // A null Integer is replaced by defaultValue, so the function receives 1.
                suspendFunction1.invoke(num != null ? num.intValue() : defaultValue);
                return unit;
            }
            case 7: {
                ChannelOwner channelOwner = (ChannelOwner) target;
                Function0 function0 = (Function0) element;
                AtomicRef atomicRef = channelOwner.state;
                Object value;
                // Retries compareAndSet with a copy of the latest state until no other writer
                // changed it in between, so concurrent updates are not overwritten; function0 runs
                // only after the swap succeeds.
                while (!atomicRef.compareAndSet(value = atomicRef.getValue(),
                        SelectionState.copy((SelectionState) value, null, null, null, false, null, null, null, null, null, false, 1019))) {}
                function0.invoke();
                return unit;
            }
            case 8: {
                UriConsumer consumer = (UriConsumer) target;
                String s = ((SelectionState) ((MutableState2) element).getValue()).document.uriString;
                // A missing uriString still calls the consumer, passing null instead of a parsed
                // Uri.
                if (s != null) {
                    result = Uri.parse(s);
                    result.getClass();
                }
                consumer.accept(result);
                return unit;
            }
            case 9: {
                EnumSerializer2 serializer = (EnumSerializer2) target;
                String serialName = (String) element;
                Enum[] values;
                // The descriptor is sized to the number of enum constants and gets one element per
                // constant, named by name() in declaration order.
                DescriptorBase descriptor = new PluginGeneratedSerialDescriptor(serialName, (values = serializer.values).length);
                for (Enum value : values) {
                    descriptor.addElement(value.name(), false);
                }
                return descriptor;
            }
            case 10:
                ((ValueHolder2) target).value = Observers.observeState((State) element, ObserverPolicy.DEFAULT);
                return unit;
            case 11:
                ((ValueHolder2) target).value = ((ValueSource) element).produce();
                return unit;
            case 12:
                ((ValueHolder2) target).value = Observers.observeHost((CoroutineHost) element, ObserverPolicy.DEFAULT);
                return unit;
            case 13: {
                Composer composer = (Composer) target;
                MovableContent movableContent = (MovableContent) element;
                composer.insertMovableContent(movableContent.content, movableContent.anchor, movableContent.parameter, true);
                return unit;
            }
            case 14: {
                Flag2 flag2 = (Flag2) target;
                FragmentHost fragmentHost = (FragmentHost) element;
                // The flag follows the pending item list, while the empty-or-content choice is
                // made from state.entries on its own.
                flag2.value = !((ItemList) fragmentHost.pending.items).isEmpty();
                if (fragmentHost.state.entries.isEmpty()) {
                    fragmentHost.showEmpty();
                } else {
                    fragmentHost.showContent();
                }
                return unit;
            }
            case 15:
                ((NodeDispatcher) target).dispatch((ModifierNode2) element);
                return unit;
            case 17: {
                Descriptor descriptor = (Descriptor) target;
                JsonCodec jsonCodec = (JsonCodec) element;
                // Maps each alternative name to the index of the element declaring it;
                // LinkedHashMap keeps the order in which elements and their names were visited.
                Map names = new LinkedHashMap<>();
                ComposeHelpersKt.validateKind(jsonCodec, descriptor);
                int elementCount = descriptor.elementsCount();
                for (int index = 0; index < elementCount; index++) {
                    Iterable annotations = descriptor.elementAnnotations(index);
                    ArrayList matching = new ArrayList<>();
                    for (Object annotation : annotations) {
                        if (annotation instanceof AlternativeNames) {
                            matching.add(annotation);
                        }
                    }
                    // Aliases come from the AlternativeNames annotation that singleOrNull returns;
                    // a null result adds nothing for that element.
                    AlternativeNames alternativeNames = (AlternativeNames) CollectionContains.singleOrNull(matching);
                    if (alternativeNames != null) {
                        String[] aliases = alternativeNames.names();
                        if (aliases != null) {
                            for (String alias : aliases) {
                                String what;
                                if (ObjectUtils2.areEqual(descriptor.getKind(), SerialKinds.ENUM)) {
                                    what = "enum value";
                                } else {
                                    what = "property";
                                }
                                // Any alias already present throws, whether another element
                                // declared it or it repeats within this one; e.g. elements 0 and 2
                                // both listing a: at index 2 the map holds a to 0, so the message
                                // names elements 2 and 0.
                                if (names.containsKey(alias)) {
                                    String message = "The suggested name '" + alias + "' for " + what + " " + descriptor.elementName(index)
                                            + " is already one of the names for " + what + " "
                                            + descriptor.elementName(((Number) CollectionCapacity.getValue(alias, names)).intValue()) + " in " + descriptor;
                                    throw new SerializationFailure(ErrorMessages.format(-1, message, null, null, null), null);
                                }
                                names.put(alias, index);
                            }
                        }
                    }
                }
                // With no aliases the shared empty map is returned instead of the new
                // LinkedHashMap.
                return !names.isEmpty() ? names : emptyMap;
            }
            case 18: {
                Logger2 logger2 = (Logger2) target;
                ValueHolder2 valueHolder2 = (ValueHolder2) element;
                NodeChain chain = logger2.nodes;
                // The chain is walked only if the tail's aggregateKindSet has bit 8; then each
                // node from the head whose kindSet has bit 8 starts a depth-first walk through
                // itself and its delegates.
                if ((((ModifierNode2) chain.tail).aggregateKindSet & 8) != 0) {
                    for (ModifierNode2 node = (HeadNode) chain.head; node != null; node = node.child) {
                        if ((node.kindSet & 8) != 0) {
                            ModifierNode2 current = node;
                            CueInfo stack = null;
                            while (current != null) {
                                if (current instanceof StateCallbackSource) {
                                    StateCallbackSource apiModifierNode = (StateCallbackSource) current;
                                    // An interactive node replaces the holder's value with a new
                                    // enabled CallbackConfig; a non-interactive one reuses the
                                    // config the holder already has, and that value is what
                                    // setListener receives.
                                    if (apiModifierNode.isInteractive()) {
                                        CallbackConfig config = new CallbackConfig();
                                        valueHolder2.value = config;
                                        config.enabled = true;
                                    }
                                    if (apiModifierNode.isSticky()) {
                                        ((CallbackConfig) valueHolder2.value).sticky = true;
                                    }
                                    apiModifierNode.setListener((ConfigBase) valueHolder2.value);
                                } else if ((current.kindSet & 8) != 0 && current instanceof DelegatingNode) {
                                    ModifierNode2 delegate = ((DelegatingNode) current).delegate;
                                    int matches = 0;
                                    // The first matching delegate becomes current directly; from
                                    // the second match on, the first match and every later one are
                                    // pushed onto a 16-slot stack that is created only when
                                    // needed.
                                    for (; delegate != null; delegate = delegate.next) {
                                        if ((delegate.kindSet & 8) != 0) {
                                            if (++matches == 1) {
                                                current = delegate;
                                            } else {
                                                if (stack == null) {
                                                    stack = new CueInfo(new ModifierNode2[16], 0);
                                                }
                                                if (current != null) {
                                                    stack.add(current);
                                                    current = null;
                                                }
                                                stack.add(delegate);
                                            }
                                        }
                                    }
                                    // With exactly one matching delegate the walk continues into
                                    // it without using the stack; otherwise the next node is
                                    // popped.
                                    if (matches == 1) {
                                        continue;
                                    }
                                }
                                // The walk for this node ends once pop leaves current null.
                                current = ObjectUtils2.pop(stack);
                            }
                        }
                    }
                }
                return unit;
            }
            case 19: {
                LazyProvider provider = (LazyProvider) target;
                ListHeader listHeader = (ListHeader) element;
                ItemProvider itemProvider = (ItemProvider) provider.getValue();
                // The list state's layout info is read through getValue at the moment this runs
                // and wrapped together with the item provider.
                ScopeWrapper scopeWrapper = new ScopeWrapper((LayoutInfo) listHeader.listState.layoutInfo.getValue(), itemProvider);
                return new ListContent(listHeader, itemProvider, scopeWrapper);
            }
            case 20: {
                NodeSpec spec = (NodeSpec) target;
                NodeOptions options = (NodeOptions) element;
                return new NodeEntry(spec, emptyMap, options);
            }
            case 21:
                return LegacyLoadUseCase.b((LegacyLoadUseCase) target, (AdObject) element);
            case 22:
                return LegacyLoadUseCase.a((LegacyLoadUseCase) target, (LoadResult.Failure) element);
            case 23:
                return MaxAdRevenueListener.b((MaxAdRevenueListener) target, (Bundle) element);
            case 24: {
                ItemTracker tracker = (ItemTracker) target;
                Function0 function0 = (Function0) element;
                // function0 runs once per item not yet tracked; e.g. 5 items with 3 tracked gives
                // 2 calls, and a zero or negative difference gives none.
                int size = tracker.items.size() - tracker.tracked.items.size();
                for (; counter < size; counter++) {
                    function0.invoke();
                }
                return unit;
            }
            case 25: {
                CounterHolder counterHolder = (CounterHolder) target;
                PendingAction pendingAction = (PendingAction) element;
                // pendingAction runs only while the counter reads zero; otherwise this call does
                // nothing.
                if (((AtomicCounter) counterHolder.counter).get() == 0) {
                    pendingAction.invoke();
                }
                return unit;
            }
            case 26: {
                String serialName = (String) target;
                LazyObjectSerializer serializer = (LazyObjectSerializer) element;
                // Object-kind descriptor with no child descriptors; the serializer is captured in
                // a kind-14 BuilderLambda passed as the builder.
                return LottieUtils.buildDescriptor(serialName, Presets.OBJECT, new Descriptor[0], new BuilderLambda(serializer, (byte) 14));
            }
            case 27: {
                ((SuspendFunction1) target).invoke((long) ((DimensionState) element).currentValue());
                return unit;
            }
            case 28: {
                Context context = (Context) target;
                // The file name gains a .preferences_pb suffix, e.g. name user gives
                // datastore/user.preferences_pb under the application files directory.
                String fileName = ((PreferencesDataStore) element).name.concat(".preferences_pb");
                return new File(context.getApplicationContext().getFilesDir(), "datastore/".concat(fileName));
            }
            default: {
                String sessionId = (String) target;
                Function0 appLifecycleListener = (Function0) element;
                Registry registry = Registry.INSTANCE;
                // The session id is registered before the listener is invoked.
                Registry.register(sessionId);
                appLifecycleListener.invoke();
                return unit;
            }
        }
    }
}
