/*
 * Writes typed fields into an Android Parcel using a tagged layout. Each field that is present
 * starts with an int whose low 16 bits hold the field id. The high 16 bits hold either the payload
 * size, or all ones followed by a length int that is patched once the payload is written. Every
 * writer that takes a nullable value returns without writing anything when the value is null. The
 * object-header writers must call writeObjectHeader, then write the payload, then call
 * finishObjectHeader with the returned position. The class also holds index-range checks with
 * error messages, UTF-8 decoding helpers, Compose-runtime state helpers, two composables built
 * directly on the composer, a search through a modifier-node chain, a view-visibility reason
 * helper and a text-selection point calculation.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.soltetor.android.R;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;

/**
 * Has only static members, and being abstract it cannot be instantiated directly.
 */
public abstract class ParcelWriter {
    /**
     * A null list writes nothing, so the field is absent. Otherwise Parcel.writeStringList is
     * wrapped in an object header, so the recorded byte length covers the whole list.
     */
    public static void writeStringList(Parcel parcel, int id, List<String> list) {
        if (list == null) {
            return;
        }
        int objectHeader = writeObjectHeader(parcel, id);
        parcel.writeStringList(list);
        finishObjectHeader(parcel, objectHeader);
    }

    /**
     * Layout inside the header is the element count, then for each element either an int 0 for
     * null or a byte length followed by the element's own data. The flags are forwarded unchanged
     * to each writeToParcel.
     */
    public static void writeParcelableArray(Parcel parcel, int id, Parcelable[] parcelables, int flags) {
        if (parcelables == null) {
            return;
        }
        int objectHeader = writeObjectHeader(parcel, id);
        int length = parcelables.length;
        parcel.writeInt(length);
        for (int index = 0; index < length; index++) {
            Parcelable parcelable = parcelables[index];
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                // Placeholder length is written first, then patched once the item size is known
                int dataPosition = parcel.dataPosition();
                parcel.writeInt(1);
                // dataPosition2 marks where the element data begins, so the patched length
                // excludes the length int itself. Example: the length int is at 200 and the
                // element writes 24 bytes from 204 to 228, so 24 is written at 200.
                int dataPosition2 = parcel.dataPosition();
                parcelable.writeToParcel(parcel, flags);
                int dataPosition3 = parcel.dataPosition();
                parcel.setDataPosition(dataPosition);
                parcel.writeInt(dataPosition3 - dataPosition2);
                // Moving the cursor back to the element's end is required, otherwise the next
                // element would overwrite this one's data.
                parcel.setDataPosition(dataPosition3);
            }
        }
        finishObjectHeader(parcel, objectHeader);
    }

    /**
     * Same layout as writeParcelableArray. Each element is cast to Parcelable, so any other
     * element type throws ClassCastException, and every element is written with flags 0.
     */
    public static void writeParcelableList(Parcel parcel, int id, List list) {
        if (list == null) {
            return;
        }
        int objectHeader = writeObjectHeader(parcel, id);
        int size = list.size();
        parcel.writeInt(size);
        for (int index = 0; index < size; index++) {
            Parcelable parcelable = (Parcelable) list.get(index);
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                int dataPosition = parcel.dataPosition();
                parcel.writeInt(1);
                int dataPosition2 = parcel.dataPosition();
                parcelable.writeToParcel(parcel, 0);
                int dataPosition3 = parcel.dataPosition();
                parcel.setDataPosition(dataPosition);
                parcel.writeInt(dataPosition3 - dataPosition2);
                parcel.setDataPosition(dataPosition3);
            }
        }
        finishObjectHeader(parcel, objectHeader);
    }

    /**
     * Packs the id into the low 16 bits and the payload byte size into the high 16 bits. Example:
     * id 3 with size 4 gives 0x00040003. An id wider than 16 bits spills into the size bits, and a
     * size of 0xffff would look the same as the object-header marker.
     */
    public static void writeCompactInt(Parcel parcel, int id, int size) {
        parcel.writeInt(id | (size << 16));
    }

    /**
     * Sets all of the high 16 bits as the marker, then writes a zero placeholder for the length.
     * It returns the position just after the placeholder, which finishObjectHeader needs. Example:
     * called at position 100, it writes ints at 100 and 104 and returns 108.
     */
    public static int writeObjectHeader(Parcel parcel, int id) {
        parcel.writeInt(id | 0xffff0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * The valid range is 0 <= index < size, so an index equal to size fails here, unlike
     * checkIndex. Example: index 5 with size 5 throws "index (5) must be less than size (5)". A
     * negative size with a non-negative index is only logged, and the method then returns
     * normally.
     */
    public static void checkElementIndex(int index, int size) {
        String messageForError;
        if (index < 0 || index >= size) {
            if (index < 0) {
                messageForError = Messages.format("%s (%s) must not be negative", "index", Integer.valueOf(index));
            } else if (size < 0) {
                // The capacity is the digit count of size plus the 15 characters of the "negative
                // size: " prefix. Example: -12 gives 3 + 15 = 18.
                StringBuilder builder = new StringBuilder(String.valueOf(size).length() + 15);
                Logger.logMessage(BuilderUtils.appendValue(size, "negative size: ", builder));
                return;
            } else {
                messageForError = Messages.format("%s (%s) must be less than size (%s)", "index", Integer.valueOf(index), Integer.valueOf(size));
            }
            throw new IndexOutOfBoundsException(messageForError);
        }
    }

    /**
     * This is a position check, so idx may equal size and the accepted range is 0..size inclusive.
     * Out-of-range values go to Logger.logIndexError with a message from outOfBoundsMessage;
     * nothing is thrown here.
     */
    public static void checkIndex(int idx, int size) {
        if (idx < 0 || idx > size) {
            Logger.logIndexError(outOfBoundsMessage("index", idx, size));
        }
    }

    /**
     * Writes the payload byte count into the placeholder four bytes before headerEnd, then
     * restores the write position. Continuing the header example: a payload ending at 128 writes
     * 128 - 108 = 20 at 104 and leaves the cursor at 128.
     */
    public static void finishObjectHeader(Parcel parcel, int headerEnd) {
        int dataPosition = parcel.dataPosition();
        parcel.setDataPosition(headerEnd - 4);
        parcel.writeInt(dataPosition - headerEnd);
        parcel.setDataPosition(dataPosition);
    }

    /**
     * Accepts 0 <= start <= end <= size. The message names the first bad value, in this order:
     * start outside 0..size, then end outside 0..size, then end before start. Example with size 5:
     * start 2 and end 1 give "end index (1) must not be less than start index (2)", and start 6
     * gives the start-index message.
     */
    public static void checkFromToIndex(int start, int end, int size) {
        String messageForError;
        boolean z;
        // z becomes true only when start lies within 0..size, which is why a bad start is reported
        // ahead of any problem with end.
        if (start < 0 || end < start || end > size) {
            if (start < 0 || start > size) {
                z = false;
            } else {
                z = true;
            }
            if (!z) {
                messageForError = outOfBoundsMessage("start index", start, size);
            } else if (end < 0 || end > size) {
                messageForError = outOfBoundsMessage("end index", end, size);
            } else {
                messageForError = Messages.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start));
            }
            throw new IndexOutOfBoundsException(messageForError);
        }
    }

    /**
     * Handles only a value below zero or above size; it does not itself check index <= size.
     * Example: ("end index", 7, 5) gives "end index (7) must not be greater than size (5)". A
     * negative size is logged and null is returned.
     */
    public static String outOfBoundsMessage(String name, int index, int size) {
        String messageForError;
        if (index < 0) {
            messageForError = Messages.format("%s (%s) must not be negative", name, Integer.valueOf(index));
        } else if (size >= 0) {
            messageForError = Messages.format("%s (%s) must not be greater than size (%s)", name, Integer.valueOf(index), Integer.valueOf(size));
        } else {
            StringBuilder builder = new StringBuilder(String.valueOf(size).length() + 15);
            Logger.logMessage(BuilderUtils.appendValue(size, "negative size: ", builder));
            return null;
        }
        return messageForError;
    }

    /**
     * Looks for the first node that is a StateCallbackSource. It checks the chain nodes that carry
     * kind bit 8 and, depth first, the delegates inside them. The result pairs that node's wrapped
     * field with the merging flag, logger2 and a cache, which is created new when logger2 has
     * none.
     */
    public static final DelegateResult findDelegateNode(Logger2 logger2, boolean merging) {
        ModifierNode2 modifierNode2Node = (ModifierNode2) logger2.nodeChain.head;
        ModifierNode2 found = null;
        // When the head's aggregateMask lacks bit 8 no search runs and found stays null, so the
        // getClass call below throws NullPointerException.
        if ((modifierNode2Node.aggregateMask & 8) != 0) {
            search:
            for (; modifierNode2Node != null; modifierNode2Node = modifierNode2Node.next) {
                if ((modifierNode2Node.kindMask & 8) != 0) {
                    ModifierNode2 modifierNode2 = modifierNode2Node;
                    CueInfo stack = null;
                    // Depth-first walk through delegating nodes, using a stack once a node has several matching delegates
                    while (modifierNode2 != null) {
                        if (modifierNode2 instanceof StateCallbackSource) {
                            found = modifierNode2;
                            break search;
                        }
                        if ((modifierNode2.kindMask & 8) != 0 && (modifierNode2 instanceof DelegatingModifierNode)) {
                            ModifierNode2 delegate = ((DelegatingModifierNode) modifierNode2).delegate;
                            int delegateCount = 0;
                            for (; delegate != null; delegate = delegate.next) {
                                if ((delegate.kindMask & 8) != 0) {
                                    delegateCount++;
                                    // The first matching delegate becomes the next node to visit.
                                    // Once a second one appears, the current node and every later
                                    // match are pushed onto the stack, and the current node is
                                    // cleared so that the walk pops from the stack next.
                                    if (delegateCount == 1) {
                                        modifierNode2 = delegate;
                                    } else {
                                        if (stack == null) {
                                            stack = new CueInfo(new ModifierNode2[16], 0);
                                        }
                                        if (modifierNode2 != null) {
                                            stack.add(modifierNode2);
                                            modifierNode2 = null;
                                        }
                                        stack.add(delegate);
                                    }
                                }
                            }
                            // With exactly one matching delegate the walk descends without
                            // touching the stack. With none or several, or for a node that is not
                            // delegating, the next pending node is popped.
                            if (delegateCount == 1) {
                                continue;
                            }
                        }
                        modifierNode2 = ComposeUtils.pop(stack);
                    }
                }
                // The chain scan stops after the first node whose aggregateMask lacks bit 8, once
                // that node has been examined.
                if ((modifierNode2Node.aggregateMask & 8) == 0) {
                    break;
                }
            }
        }
        // Needs a match: calling getClass on a null found throws NullPointerException before the
        // cast.
        found.getClass();
        ModifierNode2 wrapped = ((ModifierNode2) (StateCallbackSource) found).wrapped;
        ModifierCache cache = logger2.cache();
        if (cache == null) {
            cache = new ModifierCache();
        }
        return new DelegateResult(wrapped, merging, logger2, cache);
    }

    /**
     * Shows a title row, plus a box for the item whose mapped key equals selectedId when such an
     * item exists. Below it is a full-width surface whose content lambda receives items,
     * selectedId and onPlay. Layout nodes are emitted straight through the composer: a column
     * node, inside one restart group, that holds a row node and the surface.
     */
    public static final void ItemListPanel(String title, List<ItemEntry> items, int selectedId, Function1 onPlay, Composer composer, int flags) {
        // These getClass calls reject null arguments with NullPointerException before any group is
        // started.
        title.getClass();
        items.getClass();
        onPlay.getClass();
        composer.startGroup(1476712542);
        // Each argument gets a two-bit slot: the higher bit when the composer reports a change,
        // the lower bit otherwise. Example: title uses 4 or 2, items 32 or 16, selectedId 256 or
        // 128. These are ORed into the caller's flags.
        int changedFlags = flags | (composer.changed(title) ? 4 : 2) | (composer.changed(items) ? 32 : 16) | (composer.changedInt(selectedId) ? 256 : 128) | (composer.changedRef(onPlay) ? 2048 : 1024);
        // When shouldCompose returns false the body is skipped with skipCurrentGroup, but the
        // restart scope below is still updated.
        if (composer.shouldCompose(changedFlags & 1, (changedFlags & 0x493) != 1170)) {
            Iterator iterator = items.iterator();
            Object next;
            // A linear search for the first item whose key maps to selectedId. next ends as null
            // when nothing matches, which picks the empty branch later. With duplicate ids, the
            // earliest item wins.
            do {
                if (!iterator.hasNext()) {
                    next = null;
                    break;
                }
                next = iterator.next();
            } while (Mapper.toId(((ItemEntry) next).key) != selectedId);
            ItemEntry selected = (ItemEntry) next;
            PlaceholderState column = PlaceholderFactory.create(new RoundedShape(12.0F, true, new Logger((byte) 4)), Alignments.CENTER, composer, 6);
            int columnHash = Long.hashCode(composer.compoundKey);
            CompositionContext columnContext = composer.getCompositionContext();
            ModifierCompanion companion = ModifierCompanion.Default;
            ImageSpec columnModifier = LayoutHelper.materialize(composer, companion);
            LocalHolder.value.getClass();
            // Each node group follows a fixed order: begin the group, create a node when inserting
            // or reuse the existing one, then set the model, context, hash and modifier. Each
            // beginNodeGroup is closed later by an endGroup(true).
            composer.beginNodeGroup();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = Logger2.nodeFactory;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setModel = ComposeNodeKeys.MODEL;
            ComposerSetter.set(setModel, composer, column);
            NodeSetter setKey = ComposeNodeKeys.KEY;
            ComposerSetter.set(setKey, composer, columnContext);
            Integer hash = columnHash;
            NodeSetter setHash = ComposeNodeKeys.HASH;
            ComposerSetter.set(setHash, composer, hash);
            ComposerSetter.apply(composer);
            NodeSetter setModifier = ComposeNodeKeys.MODIFIER;
            ComposerSetter.set(setModifier, composer, columnModifier);
            ImageSpec rowModifier = SizeModifiers.fraction(companion, 1.0F);
            RowMeasurePolicy row = RememberStore.remember(TypeUtils.ARRANGEMENT, Alignments.START, composer, 54);
            int rowHash = Long.hashCode(composer.compoundKey);
            CompositionContext rowContext = composer.getCompositionContext();
            ImageSpec rowMaterialized = LayoutHelper.materialize(composer, rowModifier);
            composer.beginNodeGroup();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(setModel, composer, row);
            ComposerSetter.set(setKey, composer, rowContext);
            ComposerRestorer.updateHash(rowHash, composer, setHash, composer);
            ComposerSetter.set(setModifier, composer, rowMaterialized);
            TextStyle titleStyle = ((Typography) composer.consume(TypographyLocals.Current)).typography;
            StyleDefaults titleWeight = StyleDefaults.DEFAULT;
            TypedValueFactory themeLocal = Locals.LocalTheme;
            // changedFlags & 0xe passes title's slot bits on to the text call, together with fixed
            // bits.
            TextBox.text(title, null, ((Theme) composer.consume(themeLocal)).onSurface, 0L, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, changedFlags & 0xe | 0x180000, 0,
                    131002);
            // Separate replace-group keys keep the branch with a selection apart from the branch
            // without one, so switching between them replaces the box content instead of reusing
            // it.
            if (selected == null) {
                composer.startReplaceGroup(835187228);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(835187229);
                long surface = ((Theme) composer.consume(themeLocal)).surface;
                ActivityCompat2.drawBox(null, new PaddingValues(10.0F, 4.0F, 10.0F, 4.0F), surface, 0L, null, ViewUtils.composableLambda(14325573, new DelegatingInvoker(selected, (byte) 6), composer),
                        composer, 1572912, 57);
                composer.endGroup(false);
            }
            // Closes the row node. The next endGroup(true) closes the column, after the surface
            // has been emitted inside it.
            composer.endGroup(true);
            ActivityCompat2.drawSurface(SizeModifiers.fraction(companion, 1.0F), new RoundedShape(14.0F, true, new Logger((byte) 4)), new RoundedShape(14.0F, true, new Logger((byte) 4)), null,
                    0, 0, ViewUtils.composableLambda(1183020153, new ItemListContent(items, selectedId, onPlay, (byte) 1), composer), composer, 1573302, 56);
            composer.endGroup(true);
        } else {
            composer.skipCurrentGroup();
        }
        // When a scope is returned, its update block re-invokes the panel with the same arguments
        // and the original flags.
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateBlock = new ItemListPanelUpdate(title, items, selectedId, onPlay, flags, (byte) 14);
        }
    }

    /**
     * Puts the raw bits of a in the high 32 bits and b in the low 32 bits. Masking b with
     * 0xffffffffL stops sign extension of a negative pattern from overwriting a's half. Example:
     * 1.0f and 2.0f give 0x3F80000040000000.
     */
    public static final long packFloatPair(float a, float b) {
        long packed = (((long) Float.floatToRawIntBits(a)) << 32) | (Float.floatToRawIntBits(b) & 0xffffffffL);
        int mask = PackedOffsetInfo.MASK;
        return packed;
    }

    /**
     * Shows a header with a watch-history button (icon and title) and action cards. Below it is a
     * full-width surface whose content lambda receives the screen-size flag, the selected labels,
     * the filters, the show-all value, isLoading and two callbacks. Parameters marked in flags1
     * get their default values only inside the composing branch.
     */
    public static final void WatchHistoryCard(
            ImageSpec modifier,
            List filters,
            Function1 menuActions,
            Function0 onWatchHistory,
            Function1 labelActions,
            Function1 cardActions,
            Function1 filterActions,
            boolean isLoading,
            Set selectedLabels,
            boolean showAllLabels,
            boolean showMenu,
            Composer composer,
            int flags0,
            int flags1
    ) {
        // These getClass calls reject null callbacks with NullPointerException before any group
        // starts.
        menuActions.getClass();
        onWatchHistory.getClass();
        labelActions.getClass();
        cardActions.getClass();
        filterActions.getClass();
        composer.startGroup(-988991780);
        // flags1 marks the defaulted parameters: bit 1 for modifier, 128 for isLoading, 256 for
        // selectedLabels, 512 for showAllLabels and 1024 for showMenu. A defaulted parameter sets
        // both bits of its slot instead of asking the composer.
        int modifierDefault = flags1 & 1;
        ImageSpec modifier2 = modifier;
        int flags;
        if (modifierDefault != 0) {
            flags = flags0 | 6;
        } else {
            flags = (composer.changed(modifier) ? 4 : 2) | flags0;
        }
        flags |= composer.changed(filters) ? 32 : 16;
        // When the caller has already filled a parameter's slot in flags0, the composer is not
        // asked again. Example: menuActions is checked only if the bits 0x180 are clear. filters
        // is always checked.
        if ((flags0 & 0x180) == 0) {
            flags |= composer.changedRef(menuActions) ? 256 : 128;
        }
        if ((flags0 & 0xC00) == 0) {
            flags |= composer.changedRef(onWatchHistory) ? 2048 : 1024;
        }
        if ((flags0 & 0x6000) == 0) {
            flags |= composer.changedRef(labelActions) ? 16384 : 8192;
        }
        if ((flags0 & 196608) == 0) {
            flags |= composer.changedRef(cardActions) ? 131072 : 65536;
        }
        if ((flags0 & 0x180000) == 0) {
            flags |= composer.changedRef(filterActions) ? 1048576 : 524288;
        }
        int loadingDefault = flags1 & 128;
        if (loadingDefault != 0) {
            flags |= 0xC00000;
        } else {
            flags |= composer.changedBoolean(isLoading) ? 8388608 : 4194304;
        }
        int labelsDefault = flags1 & 256;
        Set selectedLabels2 = selectedLabels;
        if (labelsDefault != 0) {
            flags |= 0x6000000;
        } else {
            flags |= composer.changed(selectedLabels) ? 67108864 : 33554432;
        }
        int showAllDefault = flags1 & 512;
        if (showAllDefault != 0) {
            flags |= 0x30000000;
        } else {
            flags |= composer.changedBoolean(showAllLabels) ? 536870912 : 268435456;
        }
        int showMenuDefault = flags1 & 1024;
        // showMenu's state is kept apart in menuFlags: 6 when defaulted, 4 when changed, 2 when
        // unchanged. It joins the main flags in the skip test.
        int menuFlags = showMenuDefault != 0 ? 6 : composer.changedBoolean(showMenu) ? 4 : 2;
        boolean showAll;
        // The body runs when shouldCompose allows it, given the low bit and whether either the
        // masked main flags or menuFlags differ from their fixed patterns.
        if (composer.shouldCompose(flags & 1, (flags & 0x12492493) != 306783378 || (menuFlags & 3) != 2)) {
            ModifierCompanion companion = ModifierCompanion.Default;
            if (modifierDefault != 0) {
                modifier2 = companion;
            }
            if (loadingDefault != 0) {
                isLoading = false;
            }
            if (labelsDefault != 0) {
                selectedLabels2 = EmptyDefaults.SET;
            }
            boolean showAllLabels2 = showAllDefault != 0 ? false : showAllLabels;
            if (showMenuDefault != 0) {
                showMenu = true;
            }
            // A smallestScreenWidthDp of 600 or more sets isTablet, so 600 gives true and 599
            // gives false. The value is only used by the surface lambda.
            boolean isTablet = ((Configuration) composer.consume(ContextKeyBase.CONFIGURATION)).smallestScreenWidthDp >= 600;
            ArrayList<String> menuLabels = new ArrayList<>();
            // menuLabels keeps the filter labels that are in the selected set, in filter order and
            // with repeats. Example: filters A, B, A with selected {A} give [A, A].
            Iterator iterator = filters.iterator();
            while (iterator.hasNext()) {
                String label = ((FilterItem) iterator.next()).label();
                if (!selectedLabels2.contains(label)) {
                    label = null;
                }
                if (label != null) {
                    menuLabels.add(label);
                }
            }
            // The registered callback is enabled only when showMenu and isLoading are both true.
            boolean callbackEnabled = showMenu && isLoading;
            // The remembered MenuAction is rebuilt when labelActions' slot reads changed (0x4000
            // within 0xe000), or when the cache holds the empty marker. Otherwise the earlier
            // instance is reused.
            int labelActionsChanged = (flags & 0xe000) == 16384 ? 1 : 0;
            Object remembered = composer.rememberCache();
            EmptyMarker empty = RememberDefaults.EMPTY;
            if (labelActionsChanged != 0 || remembered == empty) {
                remembered = new MenuAction(labelActions, (byte) 9);
                composer.updateRememberedValue(remembered);
            }
            ComposeUtils.registerCallback(callbackEnabled, (Function0) remembered, composer, 0);
            ImageSpec columnModifier = Collect.padding(SizeModifiers.fraction(modifier2, 1.0F), 0.0F, 8.0F, 0.0F, 20.0F, 5);
            PlaceholderState column = PlaceholderFactory.create(TypeUtils.DEFAULT, Alignments.CENTER, composer, 0);
            int columnHash = Long.hashCode(composer.compoundKey);
            CompositionContext columnContext = composer.getCompositionContext();
            ImageSpec columnMaterialized = LayoutHelper.materialize(composer, columnModifier);
            LocalHolder.value.getClass();
            composer.beginNodeGroup();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = Logger2.nodeFactory;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setModel = ComposeNodeKeys.MODEL;
            ComposerSetter.set(setModel, composer, column);
            NodeSetter setKey = ComposeNodeKeys.KEY;
            ComposerSetter.set(setKey, composer, columnContext);
            Integer hash = columnHash;
            NodeSetter setHash = ComposeNodeKeys.HASH;
            ComposerSetter.set(setHash, composer, hash);
            ComposerSetter.apply(composer);
            NodeSetter setModifier = ComposeNodeKeys.MODIFIER;
            ComposerSetter.set(setModifier, composer, columnMaterialized);
            ImageSpec rowModifier = Collect.padding(SizeModifiers.fraction(companion, 1.0F), 12.0F, 0.0F, 12.0F, 12.0F, 2);
            AlignmentSpec start = Alignments.START;
            RowMeasurePolicy row = RememberStore.remember(TypeUtils.ARRANGEMENT, start, composer, 54);
            int rowHash = Long.hashCode(composer.compoundKey);
            CompositionContext rowContext = composer.getCompositionContext();
            ImageSpec rowMaterialized = LayoutHelper.materialize(composer, rowModifier);
            composer.beginNodeGroup();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(setModel, composer, row);
            ComposerSetter.set(setKey, composer, rowContext);
            ComposerRestorer.updateHash(rowHash, composer, setHash, composer);
            ComposerSetter.set(setModifier, composer, rowMaterialized);
            if (!(1.0F > 0.0)) {
                Requirements.fail("invalid weight; must be greater than zero");
            }
            // flags << 9 & 0x380000 shifts onWatchHistory's change bits from 0xC00 to 0x180000 for
            // the button call.
            ImageSpec buttonModifier = ButtonContent.button(new Border(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), false, null, null, false,
                    onWatchHistory, composer, flags << 9 & 0x380000, 31);
            RowMeasurePolicy buttonRow = RememberStore.remember(new RoundedShape(8.0F, true, new Logger((byte) 4)), start, composer, 54);
            int buttonHash = Long.hashCode(composer.compoundKey);
            CompositionContext buttonContext = composer.getCompositionContext();
            ImageSpec buttonMaterialized = LayoutHelper.materialize(composer, buttonModifier);
            composer.beginNodeGroup();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(setModel, composer, buttonRow);
            ComposerSetter.set(setKey, composer, buttonContext);
            ComposerRestorer.updateHash(buttonHash, composer, setHash, composer);
            ComposerSetter.set(setModifier, composer, buttonMaterialized);
            NullableResult icon = Durations.painterResource(R.drawable.play_filled, composer, 0);
            TypedValueFactory themeLocal = Locals.LocalTheme;
            long iconTint = ((Theme) composer.consume(themeLocal)).onSurface;
            BoxBackgroundKt.BackgroundBox(icon, null, SizeModifiers.sized(companion, 28.0F), iconTint, composer, 440, 0);
            String title = StringResources.stringResource(R.string.watch_history, composer);
            if (!(1.0F > 0.0)) {
                Requirements.fail("invalid weight; must be greater than zero");
            }
            Border titleWeight = new Border(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
            TextStyle titleStyle = TextStyle.create(((Typography) composer.consume(TypographyLocals.Current)).body, 0L, MathUtil.sp(19), null, null, null, 0L, null, 0L, null, 16777213);
            TextBox.text(title, titleWeight, ((Theme) composer.consume(themeLocal)).onSurface, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 0, 24960, 110584);
            // Closes the button row. The actions row that follows is its sibling inside the outer
            // row.
            composer.endGroup(true);
            RowMeasurePolicy actionsRow = RememberStore.remember(new RoundedShape(8.0F, true, new Logger((byte) 4)), start, composer, 54);
            int actionsHash = Long.hashCode(composer.compoundKey);
            CompositionContext actionsContext = composer.getCompositionContext();
            ImageSpec actionsMaterialized = LayoutHelper.materialize(composer, companion);
            composer.beginNodeGroup();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(setModel, composer, actionsRow);
            ComposerSetter.set(setKey, composer, actionsContext);
            ComposerRestorer.updateHash(actionsHash, composer, setHash, composer);
            ComposerSetter.set(setModifier, composer, actionsMaterialized);
            // The filter card exists only while loading. It is enabled when at least one selected
            // label matched a filter and showAllLabels is off.
            if (isLoading) {
                composer.startReplaceGroup(2019741173);
                long primary = ((Theme) composer.consume(themeLocal)).primary;
                long unspecified = ColorFormat.UNSPECIFIED;
                PaddingValues padding = new PaddingValues(4.0F, 4.0F, 4.0F, 4.0F);
                boolean filterEnabled = !menuLabels.isEmpty() && !showAllLabels2;
                // (flags & 0x380000) == 1048576 means filterActions reads changed. The remembered
                // TaskDispatcher captures filterActions and menuLabels, and it is rebuilt when
                // either is reported changed.
                boolean filterChanged = (flags & 0x380000) == 1048576 | composer.changedRef(menuLabels);
                Object rememberedFilter = composer.rememberCache();
                if (filterChanged || rememberedFilter == empty) {
                    rememberedFilter = new TaskDispatcher(filterActions, menuLabels, (byte) 20);
                    composer.updateRememberedValue(rememberedFilter);
                }
                CardBox.card(null, filterEnabled, true, null, null, primary, unspecified, (Function0) rememberedFilter, padding, Observers.ACTIVE, composer, 907542912, 25);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(2020379835);
                composer.endGroup(false);
            }
            // The second card is always present, enabled while showAllLabels is off, and uses
            // onWatchHistory as its action. flags << 12 & 0x1c00000 moves onWatchHistory's change
            // bits from 0xC00 to 0xC00000.
            CardBox.card(null, !showAllLabels2, true, null, null, 0L, 0L, onWatchHistory, new PaddingValues(4.0F, 4.0F, 4.0F, 4.0F), Observers.INACTIVE, composer,
                    flags << 12 & 0x1c00000 | 0x36000d80, 113);
            // Closes the actions row and then the outer row. The endGroup(true) after the surface
            // closes the column.
            composer.endGroup(true);
            composer.endGroup(true);
            SurfaceBox.surface(SizeModifiers.fraction(companion, 1.0F), null, ViewUtils.composableLambda(871887504, new WatchHistoryLambda(isTablet, selectedLabels2, filters, showAll = showAllLabels2, isLoading, cardActions, menuActions), composer), composer, 3078,
                    6);
            composer.endGroup(true);
        } else {
            composer.skipCurrentGroup();
            // In the skipped branch showAll takes the raw argument. In the composing branch it
            // holds the value after defaults. The update block gets these values together with the
            // original flags0 and flags1.
            showAll = showAllLabels;
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateBlock = new ButtonsContent(modifier2, filters, menuActions, onWatchHistory, labelActions, cardActions, filterActions, isLoading, selectedLabels2, showAll, showMenu, flags0, flags1);
        }
    }

    /**
     * Returns the first reason the view would not be seen, checking in order: attachment, GONE
     * (8), INVISIBLE (4), any other non-VISIBLE value, then an alpha of exactly 0. null means no
     * reason applied. An alpha of 0.01 counts as visible.
     */
    public static String visibilityReason(View view) {
        if (!view.isAttachedToWindow()) {
            return "notAttached";
        }
        int visibility = view.getVisibility();
        if (visibility == 8) {
            return "viewGone";
        }
        if (visibility == 4) {
            return "viewInvisible";
        }
        if (visibility != 0) {
            return "viewNotVisible";
        }
        if (view.getAlpha() == 0.0f) {
            return "viewAlphaZero";
        }
        return null;
    }

    /**
     * Finds a point for the selection end chosen by the layout's anchor. Horizontally it is the x
     * taken from the high half of the layout size, clamped into that line's extent; vertically it
     * is the line's centre. The two floats are packed together, shifted by the root position, and
     * converted through the lazy coordinates when those are attached. The large constant returned
     * in several branches marks that no point could be produced.
     */
    public static final long textPositionOffset(SuspendBridge bridge, TextLayout textLayout, SelectionState selectionState, long position) {
        long textSize = textLayout.getSize();
        // Bails out when the masked size matches that constant or when the text is empty.
        if ((textSize & 9223372034707292159L) == 9205357640488583168L || bridge.getValue().text.length() == 0) {
            return 9205357640488583168L;
        }
        long selection = bridge.getValue().selection;
        Anchor anchor = textLayout.getAnchor();
        // A missing anchor maps to -1. Mapped values 1 and 2 take the selection's high 32 bits, 3
        // takes its low 32 bits, and any other value goes to unsupported and returns 0.
        int index = anchor == null ? -1 : AnchorMaps.anchorMap[anchor.ordinal()];
        if (index == -1) {
            return 9205357640488583168L;
        }
        long offset;
        if (index == 1 || index == 2) {
            int mask = PackedRange.MASK;
            offset = selection >> 32;
        } else if (index != 3) {
            Logger2Helper.unsupported();
            return 0L;
        } else {
            int mask = PackedRange.MASK;
            offset = selection & 0xFFFFFFFFL;
        }
        int offsetIndex = (int) offset;
        TextLayoutResult layoutResult = selectionState.getLayoutResult();
        if (layoutResult == null) {
            return 9205357640488583168L;
        }
        LineLayout lineLayout = layoutResult.lineLayout;
        float x = Float.intBitsToFloat((int) (textSize >> 32));
        int lineForOffset = lineLayout.lineForOffset(offsetIndex);
        float xStart = layoutResult.getLineLeft(lineForOffset);
        float xEnd = layoutResult.getLineRight(lineForOffset);
        // Using min and max lets the clamp work whichever of the line's left and right edges is
        // larger. Example: a line from 0 to 100 with x 130 gives 100.
        float clampedX = MathUtil.clamp(x, Math.min(xStart, xEnd), Math.max(xStart, xEnd));
        if (!PackedOffsets.equal(position, 0L)) {
            // A non-zero position carries a pixel limit in its high 32 bits. The point is dropped
            // when x lies more than half that limit from the clamped value, using integer
            // division. Example: a limit of 40 tolerates 20, so x 130 against a clamped 100 fails.
            int allowedDeltaPx = (int) (position >> 32);
            if (Math.abs(x - clampedX) > allowedDeltaPx / 2) {
                return 9205357640488583168L;
            }
        }
        float leadingY = lineLayout.getLineTop(lineForOffset);
        // This is the line's vertical centre: a top of 10 and a bottom of 30 give 20.
        float centerY = leadingY + ((lineLayout.getLineBottom(lineForOffset) - leadingY) / 2.0f);
        // Packed the same way as packFloatPair, with x in the high half and y in the low half.
        long localOffset = ((long) Float.floatToRawIntBits(clampedX)) << 32 | (Float.floatToRawIntBits(centerY) & 0xffffffffL);
        LayoutCoordinates selectionLayout = selectionState.getCoordinates();
        // Only attached coordinates contribute; detached coordinates are treated like null.
        if (selectionLayout != null) {
            if (!selectionLayout.isAttached()) {
                selectionLayout = null;
            }
            if (selectionLayout != null) {
                localOffset = OffsetMath.plus(localOffset, CoordinateUtils.rootPosition(selectionLayout));
            }
        }
        LayoutCoordinates selectionLayout2 = selectionState.getCoordinates();
        if (selectionLayout2 != null) {
            if (!selectionLayout2.isAttached()) {
                selectionLayout2 = null;
            }
            if (selectionLayout2 != null) {
                // When the lazy root coordinates are attached too, the point is converted through
                // localPositionOf, and that result is returned instead of the root-shifted one.
                LayoutCoordinates rootCoordinates = (LayoutCoordinates) selectionState.lazyCoordinates.getValue();
                if (rootCoordinates != null) {
                    if (!rootCoordinates.isAttached()) {
                        rootCoordinates = null;
                    }
                    if (rootCoordinates != null) {
                        long valuePosition = rootCoordinates.localPositionOf(selectionLayout2, localOffset);
                        return new VectorUtils(valuePosition).packedValue;
                    }
                }
            }
        }
        return localOffset;
    }

    /**
     * Matcher.find(int) resets the matcher before searching from index, and it throws
     * IndexOutOfBoundsException for an index outside the input. null means there is no match at or
     * after index.
     */
    public static final MatchWrapper findMatchFrom(Matcher matcher, int index, CharSequence input) {
        if (!matcher.find(index)) {
            return null;
        }
        return new MatchWrapper(matcher, input);
    }

    /**
     * Writes a surrogate pair to out[position] and out[position + 1], so out needs room for two
     * chars from position on.
     */
    public static void decodeUtf8FourBytes(byte first, byte second, byte third, byte fourth, char[] out, int position) throws InvalidProtocolBufferException {
        // The shift test rejects lead/second-byte pairs outside U+10000..U+10FFFF. Examples: F0 90
        // gives 0 + 0 and passes; F0 80 gives -16 >> 30 = -1 and is rejected as overlong; F4 90
        // gives 0x40000000 >> 30 = 1 and is rejected as too large; F4 8F gives 0x3FFFFFFF >> 30 =
        // 0 and passes.
        if (isNotTrailingByte(second) || (second + 0x70 + (first << 28)) >> 30 != 0 || isNotTrailingByte(third) || isNotTrailingByte(fourth)) {
            throw InvalidProtocolBufferException.invalidUtf8();
        }
        // The lead byte contributes 3 bits and each trailing byte 6, which gives a 21-bit code
        // point.
        int v = ((first & 7) << 18) | ((second & 0x3F) << 12) | ((third & 0x3F) << 6) | (fourth & 0x3F);
        // Split the code point into a high and low surrogate pair
        out[position] = (char) ((v >>> 10) + 0xD7C0);
        // 0xD7C0 is 0xD800 minus 0x40, which removes the 0x10000 offset from the high ten bits.
        // Example: U+1F600 gives 0x7D + 0xD7C0 = 0xD83D and 0x200 + 0xDC00 = 0xDE00.
        out[position + 1] = (char) ((v & 0x3FF) + 0xDC00);
    }

    public static void decodeUtf8ThreeBytes(byte first, byte second, byte third, char[] out, int position) throws InvalidProtocolBufferException {
        // E0 followed by a byte below A0 would encode a value below U+0800. ED followed by A0 or
        // above would encode a surrogate in U+D800..U+DFFF. Both comparisons are on signed bytes,
        // where (byte) 0xA0 is -96 and 0x80..0x9F is -128..-97.
        if (isNotTrailingByte(second) || (first == ((byte) 0xE0) && second < ((byte) 0xA0)) || (first == ((byte) 0xED) && second >= ((byte) 0xA0)) || isNotTrailingByte(third)) {
            throw InvalidProtocolBufferException.invalidUtf8();
        }
        // Combines 4 + 6 + 6 bits. Example: E2 82 AC gives 0x2000 | 0x80 | 0x2C = 0x20AC.
        out[position] = (char) (((first & 15) << 12) | ((second & 0x3F) << 6) | (third & 0x3F));
    }

    public static void decodeUtf8TwoBytes(byte first, byte second, char[] out, int position) throws InvalidProtocolBufferException {
        // Lead bytes C0 and C1 could only encode values below 0x80, so anything below (byte) 0xC2
        // is rejected. As a signed comparison, this also rejects 0x80..0xBF.
        if (first < ((byte) 0xC2) || isNotTrailingByte(second)) {
            throw InvalidProtocolBufferException.invalidUtf8();
        }
        // Combines 5 + 6 bits. Example: C3 A9 gives 0xC0 | 0x29 = 0xE9.
        out[position] = (char) (((first & 0x1F) << 6) | (second & 0x3F));
    }

    /**
     * As signed bytes, trailing bytes 0x80..0xBF are -128..-65. Anything greater than -65, which
     * covers ASCII 0x00..0x7F and the lead bytes 0xC0..0xFF, is not a trailing byte.
     */
    public static boolean isNotTrailingByte(byte value) {
        return value > ((byte) 0xBF);
    }

    /**
     * Returns a new mutable list holding the arguments in order; a call with no arguments gives an
     * empty list.
     */
    public static final MutableListBuilder listOf(Object... objects) {
        MutableListBuilder arrayList = new MutableListBuilder();
        arrayList.addAll(ListUtils.asList(objects));
        return arrayList;
    }

    public static MutableState createSnapshotState(Object initialValue) {
        ComposeNodeKeys policy = ComposeNodeKeys.DEFAULT;
        return new MutableState(initialValue, policy);
    }

    /**
     * The state is created only when the cache holds the empty marker. The value is then written
     * on every call, so the same state object carries the latest argument across recompositions.
     */
    public static final MutableState2 rememberUpdatedState(Object value, Composer composer) {
        Object remembered = composer.rememberCache();
        if (remembered == RememberDefaults.EMPTY) {
            remembered = createSnapshotState(value);
            composer.updateRememberedValue(remembered);
        }
        MutableState2 state = (MutableState2) remembered;
        state.setValue(value);
        return state;
    }

    /**
     * A present Boolean becomes a compact field: the id with size 4 in one int, followed by 1 or
     * 0.
     */
    public static void writeBooleanObject(Parcel parcel, int id, Boolean bool) {
        if (bool == null) {
            return;
        }
        writeCompactInt(parcel, id, 4);
        parcel.writeInt(bool.booleanValue() ? 1 : 0);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        int objectHeader = writeObjectHeader(parcel, id);
        parcel.writeBundle(bundle);
        finishObjectHeader(parcel, objectHeader);
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] bytes) {
        if (bytes == null) {
            return;
        }
        int objectHeader = writeObjectHeader(parcel, id);
        parcel.writeByteArray(bytes);
        finishObjectHeader(parcel, objectHeader);
    }

    /**
     * Writes the outer count and then each inner array, all inside one header, so the patched
     * length covers every inner array.
     */
    public static void writeByteArrayArray(Parcel parcel, int id, byte[][] arrays) {
        if (arrays == null) {
            return;
        }
        int objectHeader = writeObjectHeader(parcel, id);
        int length = arrays.length;
        parcel.writeInt(length);
        for (int index = 0; index < length; index++) {
            parcel.writeByteArray(arrays[index]);
        }
        finishObjectHeader(parcel, objectHeader);
    }

    public static void writeStrongBinder(Parcel parcel, int id, IBinder binder) {
        if (binder == null) {
            return;
        }
        int objectHeader = writeObjectHeader(parcel, id);
        parcel.writeStrongBinder(binder);
        finishObjectHeader(parcel, objectHeader);
    }

    public static void writeIntArray(Parcel parcel, int id, int[] values) {
        if (values == null) {
            return;
        }
        int objectHeader = writeObjectHeader(parcel, id);
        parcel.writeIntArray(values);
        finishObjectHeader(parcel, objectHeader);
    }

    /**
     * Each element is unboxed on write, so a null element throws NullPointerException partway
     * through the field.
     */
    public static void writeIntegerList(Parcel parcel, int id, ArrayList<Integer> arrayList) {
        if (arrayList == null) {
            return;
        }
        int objectHeader = writeObjectHeader(parcel, id);
        int size = arrayList.size();
        parcel.writeInt(size);
        for (int index = 0; index < size; index++) {
            parcel.writeInt(arrayList.get(index));
        }
        finishObjectHeader(parcel, objectHeader);
    }

    /**
     * A present Integer is a compact field: the id with size 4 in one int, followed by the value.
     */
    public static void writeIntegerObject(Parcel parcel, int id, Integer num) {
        if (num == null) {
            return;
        }
        writeCompactInt(parcel, id, 4);
        parcel.writeInt(num.intValue());
    }

    public static void writeLongArray(Parcel parcel, int id, long[] values) {
        if (values == null) {
            return;
        }
        int objectHeader = writeObjectHeader(parcel, id);
        parcel.writeLongArray(values);
        finishObjectHeader(parcel, objectHeader);
    }

    /**
     * The flags go straight to writeToParcel, and the header length covers whatever that call
     * writes.
     */
    public static void writeParcelable(Parcel parcel, int id, Parcelable parcelable, int flags) {
        if (parcelable == null) {
            return;
        }
        int objectHeader = writeObjectHeader(parcel, id);
        parcelable.writeToParcel(parcel, flags);
        finishObjectHeader(parcel, objectHeader);
    }

    public static void writeString(Parcel parcel, int id, String str) {
        if (str == null) {
            return;
        }
        int objectHeader = writeObjectHeader(parcel, id);
        parcel.writeString(str);
        finishObjectHeader(parcel, objectHeader);
    }

    public static void writeStringArray(Parcel parcel, int id, String[] strings) {
        if (strings == null) {
            return;
        }
        int objectHeader = writeObjectHeader(parcel, id);
        parcel.writeStringArray(strings);
        finishObjectHeader(parcel, objectHeader);
    }
}
