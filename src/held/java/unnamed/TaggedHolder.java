/*
 * Keeps two untyped slots, first and second, whose contents are fixed by the kind byte chosen at
 * construction. Each constructor fills the slots for one kind, and the other methods cast them
 * back to the types that kind stores, so a method only works on a holder built for it.
 * getAutofillManager, getFactory and asMap fill second lazily and reuse it afterwards, while
 * onNetworkConnected keeps soft-referenced values per class. dispatchInput, apply, the kind-22
 * branch of cancel and lazyStandaloneFreeClock all start from getActiveState, which resolves
 * second through the NodeRegistry in first. equals, hashCode and toString switch on kind and fall
 * back to Object's identity-based versions for the kinds they do not handle.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Paint;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillManager;
import android.view.contentcapture.ContentCaptureSession;
import android.view.inputmethod.InputMethodManager;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.PrintWriter;
import java.lang.ref.SoftReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaggedHolder implements InputGate, ComposableContent, ScopeInvalidator, ProducerFactory, IntTransform2,
        ClientBuilder, PendingChange, TypeCache {

    /**
     * Selects which types first and second hold. It is final, so a holder never changes role after
     * construction.
     */
    public final byte kind;
    /**
     * Each method casts these slots to the types its kind stores, so calling a method meant for
     * another kind can end in a ClassCastException or NullPointerException.
     */
    public Object first;
    public Object second;

    public TaggedHolder(byte kind) {
        this.kind = kind;
        // Kind 15 pairs a byte buffer with a DataOutputStream over it, so anything written through
        // second accumulates in first; 512 is only the buffer's starting capacity. Kind 19 leaves
        // second null for asMap to fill later. Every other kind gets two fresh KeyedStore
        // instances.
        switch (kind) {
            case 15:
                {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream(512);
                    first = stream;
                    second = new DataOutputStream(stream);
                    return;
                }
            case 19:
                first = new HashMap<>();
                return;
            default:
                first = new KeyedStore(true);
                second = new KeyedStore(true);
                return;
        }
    }

    public final void notifyViewVisibilityChanged(View view, int virtualId, boolean visible) {
        // The manager comes from getAutofillManager, which fetches it from the Context in first on
        // first use and caches it in second.
        getAutofillManager().notifyViewVisibilityChanged(view, virtualId, visible);
    }

    @Override
    public final boolean dispatchInput(MultiActionHandler handler) {
        // With no active entry or no handler there is nothing to run, and true is returned. A
        // finished handler also yields true without being called.
        NodeEntry activeState = getActiveState();
        NodeInputHandler f = activeState != null ? activeState.handler : null;
        if (f != null) {
            if (f.isFinished()) {
                return true;
            }
            Snapshot owner = SnapshotSupport.current();
            Func1 nodes = owner != null ? owner.readObserver() : null;
            // The handler runs inside the context from enterNonObservable. The finally block hands
            // back the owner, that context and the saved read observer, so the previous state is
            // restored even if handle throws.
            Snapshot context = SnapshotSupport.enterNonObservable(owner);
            try {
                return f.handle(handler);
            } finally {
                SnapshotSupport.restore(owner, context, nodes);
            }
        }
        return true;
    }

    @Override
    public final ChangeResult apply() {
        NodeRegistry registry = (NodeRegistry) first;
        NodeEntry activeState = getActiveState();
        // The registry entry is updated only when the key in second still resolves to one, but
        // applyChange(second) runs in both cases.
        if (activeState != null) {
            registry.update(activeState, false);
        }
        return registry.applyChange(second);
    }

    @Override
    public final void release() {
    }

    @Override
    public final ClassMetadata onNetworkConnected(KotlinClass activeNetwork) {
        // The ClassValueMap in second holds one SoftCacheEntry per Java class. getClass() throws
        // NullPointerException when the class has no entry.
        Object entry = ((ClassValueMap) second).get(LayoutHelper.toJavaClass(activeNetwork));
        entry.getClass();
        SoftCacheEntry cacheEntry = (SoftCacheEntry) entry;
        Object cached = cacheEntry.reference.get();
        // This is a double-checked lookup. The first read avoids locking on a hit, and the second
        // read under the entry's lock keeps two threads from both computing a value after the
        // reference was cleared or never set.
        if (cached == null) {
            synchronized (cacheEntry) {
                cached = cacheEntry.reference.get();
                if (cached == null) {
                    // Wrapping the factory result in CachedValue lets a null result be cached too,
                    // since only a null reference means absent. The local variable keeps a strong
                    // reference, so the soft reference cannot be cleared between this store and
                    // the return.
                    cached = new CachedValue((ClassMetadata) ((Func1) first).invoke(activeNetwork));
                    cacheEntry.reference = new SoftReference<>(cached);
                }
            }
        }
        return ((CachedValue) cached).value;
    }

    @Override
    public final void cancel() {
        switch (kind) {
            // Kind 22 cancels the registry change for the key in second, but only while that key
            // has an active entry with a handler; otherwise nothing happens.
            case 22:
                {
                    NodeEntry activeState = getActiveState();
                    if ((activeState != null ? activeState.handler : null) != null) {
                        ((NodeRegistry) first).cancelChange(second);
                    }
                    return;
                }
            default:
                // compareAndSet(0, 1) succeeds only for the first caller, so the action
                // runs at most once.
                if (((AtomicInt) second).compareAndSet(0, 1)) {
                    ((Action0) first).invoke();
                }
                return;
        }
    }

    @Override
    public final void consume(Object value) {
    }

    @Override
    public final Producer create(SourceKey key, SourceValue value) {
        Object shared = TaggedProducer.SHARED;
        ((ProducerConfig) first).getClass();
        // The getClass() call just before this makes a null configuration in first throw
        // NullPointerException. The source built from key and value is wrapped with the list in
        // second and tag 17.
        ProducerSource source = new ProducerSource(key, value);
        List list = (List) second;
        return new TaggedProducer(source, list, (byte) 17);
    }

    @Override
    public final boolean equals(Object o) {
        switch (kind) {
            case 25:
                {
                    // Kind 25 compares against any BasePair, and a null field matches only null.
                    // For example, a holder of ("a", null) equals a BasePair of ("a", null) but
                    // not one of ("a", "b").
                    boolean isPair = o instanceof BasePair;
                    boolean result = false;
                    if (isPair) {
                        BasePair pair = (BasePair) o;
                        Object pairFirst = pair.first;
                        String ownFirst = (String) first;
                        if (pairFirst == ownFirst || pairFirst != null && pairFirst.equals(ownFirst)) {
                            Object pairSecond = pair.second;
                            String ownSecond = (String) second;
                            if (pairSecond == ownSecond || pairSecond != null && pairSecond.equals(ownSecond)) {
                                result = true;
                            }
                        }
                    }
                    return result;
                }
            default:
                // Other kinds use Object's identity comparison.
                return super.equals(o);
        }
    }

    @Override
    public final InvalidationResult invalidate(RestartScope scope, Object instance) {
        ParentInvalidator parent = (ParentInvalidator) first;
        if (parent == null) {
            parent = null;
        }
        // If there is no parent, or the parent returns null or IGNORED, the scope is queued
        // instead. For example, a null parent makes result IGNORED, so a ScopeInstance of (scope,
        // instance) is appended to the pending entries and SCHEDULED is returned.
        InvalidationResult ignored = InvalidationResult.IGNORED;
        InvalidationResult result;
        if (parent == null || (result = parent.invalidate(scope, instance)) == null) {
            result = ignored;
        }
        if (result == ignored) {
            PendingInvalidations pending = (PendingInvalidations) second;
            pending.entries = ListUtils.plus(pending.entries, new ScopeInstance(scope, instance));
            return InvalidationResult.SCHEDULED;
        }
        // Any other result from the parent is passed through unchanged, and nothing is queued.
        return result;
    }

    @Override
    public final int nextBoundary(int offset) {
        Paint paint = (TextPaint) second;
        CharSequence sequence = (CharSequence) first;
        // first is the text and second is its TextPaint. The whole text is the context run, laid
        // out left-to-right, and cursor option 0 is Paint.CURSOR_AFTER.
        int textRunCursor = paint.getTextRunCursor(sequence, 0, sequence.length(), false, offset, 0);
        // The position is kept only if a second lookup from it also succeeds. When either call
        // gives -1, the method returns -1.
        if (textRunCursor != -1
                && ((TextPaint) second).getTextRunCursor(sequence, 0, sequence.length(), false, textRunCursor, 0) != -1) {
            return textRunCursor;
        }
        return -1;
    }

    public final void add(Object value, String name) {
        int length = name.length();
        String text = String.valueOf(value);
        int length1 = text.length();
        // Builds "name=value" with a builder sized exactly for it and appends it to the list in
        // first; String.valueOf turns a null value into "null". For example, add(3, "size")
        // appends "size=3", which toString for kind 27 later joins.
        String entry = StringUtil.join(new StringBuilder(length + 1 + length1), name, "=", text);
        ((ArrayList) first).add(entry);
    }

    @Override
    public final int hashCode() {
        switch (kind) {
            case 25:
                {
                    String ownFirst = (String) first;
                    // Null fields hash as 0 and the two hashes are XORed, matching equals' null
                    // handling. For example, ("a", null) hashes to 97. Swapped pairs get the same
                    // hash without being equal.
                    int hash = ownFirst == null ? 0 : ownFirst.hashCode();
                    String ownSecond = (String) second;
                    return hash ^ (ownSecond != null ? ownSecond.hashCode() : 0);
                }
            default:
                return super.hashCode();
        }
    }

    @Override
    public final int previousBoundary(int offset) {
        Paint paint = (TextPaint) second;
        CharSequence sequence = (CharSequence) first;
        // Same two-step check as nextBoundary, but with cursor option 2, Paint.CURSOR_BEFORE, to
        // move backwards.
        int textRunCursor = paint.getTextRunCursor(sequence, 0, sequence.length(), false, offset, 2);
        if (textRunCursor != -1
                && ((TextPaint) second).getTextRunCursor(sequence, 0, sequence.length(), false, textRunCursor, 2) != -1) {
            return textRunCursor;
        }
        return -1;
    }

    @Override
    public final void render(ComposableLambda content, UiComposer composer, int changed) {
        composer.startRestartGroup(-238797401);
        // Adds 32 when the composer reports this holder as changed and 16 when it does not, ORed
        // into the caller's flags.
        int dirty = changed | (composer.changed(this) ? 32 : 16);
        // (dirty & 0x13) != 18 is false only when bits 1 and 4 are set and bit 0 is clear. For
        // example, changed = 2 with this holder unchanged gives dirty 18, so shouldExecute
        // receives false as its second argument.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            UiModifier modifier = Modifiers.fillSize;
            BoxAlignment alignment = Alignments.contentAlignment;
            // first holds the TextInputState and second holds the placeholder string.
            TextInputState state = (TextInputState) first;
            String placeholder = (String) second;
            MeasurePolicy policy = BoxLayouts.measurePolicy(alignment, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            NodeModifier nodeModifier = LayoutHelper.materializeModifier(composer, modifier);
            UiNodeFactory.COMPANION.getClass();
            // A node is created while the composer is inserting and reused otherwise. Its measure
            // policy, local map, key hash and modifier are then set before the children run, and
            // endGroup(true) closes it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(TreeNode.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.MEASURE_POLICY, composer, policy);
            NodeUpdater.set(NodeSetters.LOCAL_MAP, composer, localMap);
            Integer integer = hashCode;
            NodeUpdater.set(NodeSetters.KEY_HASH, composer, integer);
            NodeUpdater.applyKeyHash(composer);
            NodeUpdater.set(NodeSetters.MODIFIER, composer, nodeModifier);
            // The placeholder is only shown while the input is empty.
            if (state.current().text.length() == 0) {
                // Each branch opens its own replace group with a distinct key, even the empty one,
                // so switching between empty and non-empty text changes only which group sits at
                // this position.
                composer.startReplaceGroup(-1218532503);
                TextStyleSpec style;
                // The placeholder is drawn in the hint colour at 16 sp.
                style = new TextStyleSpec(Palette.hint, Units.sp(16), null, null, 0L, 0, 0, 0L, 16777212);
                TextComponent.Text(placeholder, null, 0L, 0L, null, TextDefaults.DEFAULT, 0L, null, 0L, 0, false, 0, 0,
                        style, composer, 0, 12582912, 130942);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1218241227);
                composer.endGroup(false);
            }
            content.invoke(composer, Integer.valueOf(6));
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // When endRestartGroup returns a scope, its update block gets a RestartLambda holding this
        // holder, content and the original changed flags, so a restart re-enters render with the
        // same inputs.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RestartLambda(this, content, changed, (byte) 7);
        }
    }

    @Override
    public final int previousCursor(int offset) {
        Paint paint = (TextPaint) second;
        CharSequence sequence = (CharSequence) first;
        // Unlike previousBoundary, the single lookup is returned as is, -1 included.
        return paint.getTextRunCursor(sequence, 0, sequence.length(), false, offset, 2);
    }

    public final void clear() {
        // Drops both references; any method that casts first or second afterwards sees null.
        first = null;
        second = null;
    }

    @Override
    public final int nextCursor(int offset) {
        Paint paint = (TextPaint) second;
        CharSequence sequence = (CharSequence) first;
        // A single CURSOR_AFTER lookup with no second check, unlike nextBoundary.
        return paint.getTextRunCursor(sequence, 0, sequence.length(), false, offset, 0);
    }

    @Override
    public final boolean lazyStandaloneFreeClock() {
        // Gives the same answer as dispatchInput's early exit: true when there is no entry or
        // handler, otherwise whether the handler is finished.
        NodeEntry activeState = getActiveState();
        if (activeState != null) {
            NodeInputHandler v = activeState.handler;
            if (v != null) {
                return v.isFinished();
            }
        }
        return true;
    }

    public final boolean contains(int flag) {
        // SparseBooleanArray.get returns false for a flag that was never set.
        return ((FlagSet) first).flags.get(flag);
    }

    public final void dispatchDisabled(Counters counters) {
        // Acquiring the lock makes the latest counter values visible before dispatching.
        synchronized (counters) {}
        Handler handler = (Handler) first;
        // With no Handler in first, the synchronized block still runs but nothing is posted.
        if (handler != null) {
            handler.post(new DispatchRunnable(this, counters, (byte) 1));
        }
    }

    @Override
    public final Producer createEmpty() {
        Object shared = TaggedProducer.SHARED;
        ((ProducerConfig) first).getClass();
        ProducerSource source = new ProducerSource();
        List list = (List) second;
        return new TaggedProducer(source, list, (byte) 17);
    }

    public final void dump(String prefix, PrintWriter writer) {
        LoaderViewModel viewModel = (LoaderViewModel) second;
        // Prints nothing when there are no loaders. Indentation is prefix for each loader line,
        // prefix plus four spaces for its fields, and two more for the loader's and observer's own
        // fields. For example, with prefix "> " the loader under key 3 starts ">   #3: ".
        if (viewModel.loaders.size > 0) {
            writer.print(prefix);
            writer.println("Loaders:");
            String innerPrefix = prefix.concat("    ");
            int i = 0;
            while (true) {
                IntSparseArray loaders = viewModel.loaders;
                // The loop ends through this return once every loader has been printed; the size
                // is re-read on each pass.
                if (i >= loaders.size) {
                    return;
                }
                LoaderInfo info = (LoaderInfo) loaders.valueAt(i);
                writer.print(prefix);
                writer.print("  #");
                writer.print(viewModel.loaders.keyAt(i));
                writer.print(": ");
                writer.println(info.toString());
                writer.print(innerPrefix);
                writer.print("mId=");
                writer.print(0);
                writer.print(" mArgs=");
                Object data = null;
                writer.println((Object) null);
                writer.print(innerPrefix);
                writer.print("mLoader=");
                writer.println(info.loader);
                ManagedLoader loader = info.loader;
                String loaderPrefix = innerPrefix.concat("  ");
                loader.getClass();
                writer.print(loaderPrefix);
                writer.print("mId=");
                writer.print(0);
                writer.print(" mListener=");
                writer.println(loader.listener);
                // Flag lines are printed only when at least one of their flags is set, and the
                // task lines below only when that task exists.
                if (loader.started || loader.contentChanged) {
                    writer.print(loaderPrefix);
                    writer.print("mStarted=");
                    writer.print(loader.started);
                    writer.print(" mContentChanged=");
                    writer.print(loader.contentChanged);
                    writer.print(" mProcessingChange=");
                    writer.println(false);
                }
                if (loader.abandoned || loader.reset) {
                    writer.print(loaderPrefix);
                    writer.print("mAbandoned=");
                    writer.print(loader.abandoned);
                    writer.print(" mReset=");
                    writer.println(loader.reset);
                }
                if (loader.task != null) {
                    writer.print(loaderPrefix);
                    writer.print("mTask=");
                    writer.print(loader.task);
                    writer.print(" waiting=");
                    loader.task.getClass();
                    writer.println(false);
                }
                if (loader.cancellingTask != null) {
                    writer.print(loaderPrefix);
                    writer.print("mCancellingTask=");
                    writer.print(loader.cancellingTask);
                    writer.print(" waiting=");
                    loader.cancellingTask.getClass();
                    writer.println(false);
                }
                if (info.observer != null) {
                    writer.print(innerPrefix);
                    writer.print("mCallbacks=");
                    writer.println(info.observer);
                    LoaderObserver observer = info.observer;
                    String observerPrefix = innerPrefix.concat("  ");
                    observer.getClass();
                    writer.print(observerPrefix);
                    writer.print("mDeliveredData=");
                    writer.println(observer.deliveredData);
                }
                writer.print(innerPrefix);
                writer.print("mData=");
                ManagedLoader dataLoader = info.loader;
                Object value = info.data;
                // An unset value is printed as null. Any other data prints as its class's simple
                // name followed by the hex identity hash of that class, never the data's own
                // contents.
                if (value != LiveDataBase.NOT_SET) {
                    data = value;
                }
                dataLoader.getClass();
                StringBuilder builder = new StringBuilder(64);
                if (data == null) {
                    builder.append("null");
                } else {
                    Class dataClass = data.getClass();
                    builder.append(dataClass.getSimpleName());
                    builder.append("{");
                    builder.append(Integer.toHexString(System.identityHashCode(dataClass)));
                    builder.append("}");
                }
                writer.println(builder.toString());
                writer.print(innerPrefix);
                writer.print("mStarted=");
                // The loader counts as started while it has at least one active observer.
                writer.println(info.activeObservers > 0);
                i++;
            }
        }
    }

    public final CctBackendFactory getFactory(String name) {
        // second caches the map from backend name to class name. It is built from the
        // TransportBackendDiscovery service metadata on the first call and reused afterwards,
        // including when it ended up empty.
        Map map = (Map) second;
        if (map == null) {
            Context context = (Context) first;
            BaseBundle bundle;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                    bundle = null;
                } else {
                    // 128 is PackageManager.GET_META_DATA, without which metaData is not filled
                    // in.
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context,
                            TransportBackendDiscovery.class), 128);
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData;
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                        bundle = null;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("BackendRegistry", "Application info not found.");
                bundle = null;
            }
            // Every failure path above leaves bundle null and logs once more here, so the method
            // falls back to an empty map instead of throwing.
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                map = Collections.EMPTY_MAP;
            } else {
                HashMap backends = new HashMap<>();
                for (String key : bundle.keySet()) {
                    Object value = bundle.get(key);
                    // Only string values under keys starting with "backend:" count, and the 8
                    // skipped characters are that prefix. For example, "backend:a.B" with value
                    // "x, ,y" maps x and y to "a.B" and drops the entry that trims to nothing.
                    if (value instanceof String && key.startsWith("backend:")) {
                        String[] names = ((String) value).split(",", -1);
                        for (String backendName : names) {
                            String trimmed = backendName.trim();
                            if (!trimmed.isEmpty()) {
                                // If two keys list the same name, the key visited last by the
                                // iteration wins.
                                backends.put(trimmed, key.substring(8));
                            }
                        }
                    }
                }
                map = backends;
            }
            second = map;
        }
        // An unknown name gives null without any reflection.
        String className = (String) map.get(name);
        if (className == null) {
            return null;
        }
        try {
            // The class needs a no-argument constructor. Reflective failures are logged and end in
            // the null return below. A class that is not a CctBackendFactory makes asSubclass
            // throw ClassCastException, which none of these handlers catch.
            return (CctBackendFactory) Class.forName(className).asSubclass(CctBackendFactory.class)
                    .getDeclaredConstructor(null).newInstance(null);
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", "Class " + className + " is not found.", e);
        } catch (IllegalAccessException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
        } catch (InstantiationException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
        } catch (NoSuchMethodException e) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(className), e);
        } catch (InvocationTargetException e) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(className), e);
        }
        return null;
    }

    public final ContainerExtractor createExtractor(Object... args) {
        // The flag in second is also the lock, so only one thread at a time tries to load the
        // constructor.
        AtomicBoolean unavailable = (AtomicBoolean) second;
        Constructor constructor = null;
        synchronized (unavailable) {
            // The lookup runs on every call until a ClassNotFoundException sets the flag; from
            // then on, every call returns null without retrying. Other lookup failures are
            // rethrown wrapped and leave the flag clear.
            if (!((AtomicBoolean) second).get()) {
                try {
                    constructor = ((MultiHelper) first).loadConstructor();
                } catch (ClassNotFoundException e) {
                    // The extension is missing; remember it so the lookup is not repeated.
                    ((AtomicBoolean) second).set(true);
                } catch (Exception e) {
                    throw new RuntimeException("Error instantiating extension", e);
                }
            }
        }
        if (constructor == null) {
            return null;
        }
        try {
            // args go straight to the constructor, so their count and types must match it. Any
            // failure, including one thrown inside the constructor, becomes an
            // IllegalStateException.
            return (ContainerExtractor) constructor.newInstance(args);
        } catch (Exception e) {
            throw new IllegalStateException("Unexpected error creating extractor", e);
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 23:
                {
                    // Kind 23 prints the holder's identity hash, then the host's simple class name
                    // with that class's identity hash, in the form LoaderManager{hash in
                    // Host{hash}}.
                    StringBuilder builder = new StringBuilder(128).append("LoaderManager{")
                            .append(Integer.toHexString(System.identityHashCode(this))).append(" in ");
                    Class hostClass = ((LoaderHost) first).getClass();
                    return builder.append(hostClass.getSimpleName()).append("{")
                            .append(Integer.toHexString(System.identityHashCode(hostClass))).append("}}").toString();
                }
            case 25:
                // Kind 25 prints both strings separated by a space; a null field appears as null.
                return "Pair{" + (String) first + " " + (String) second + "}";
            case 27:
                {
                    StringBuilder builder = new StringBuilder(100);
                    // Kind 27 names the wrapped instance's class and lists the entries added by
                    // add, separated by commas. With entries "a=1" and "b=2" on an instance of
                    // class Foo this gives Foo{a=1, b=2}, and no entries give Foo{}.
                    builder.append(second.getClass().getSimpleName());
                    builder.append('{');
                    ArrayList list = (ArrayList) first;
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        builder.append((String) list.get(i));
                        if (i < size - 1) {
                            builder.append(", ");
                        }
                    }
                    return builder.append('}').toString();
                }
            default:
                return super.toString();
        }
    }

    public final InputMethodManager getInputMethodManager() {
        // The value comes from the lazy initializer set up by the View constructor and is computed
        // on first access.
        return (InputMethodManager) ((LazyValue) second).getValue();
    }

    public final NodeEntry getActiveState() {
        NodeRegistry registry = (NodeRegistry) first;
        // Makes two lookups: the key in second to a TreeNode, then that node to its entry. The
        // result is null when either step finds nothing.
        TreeNode node = (TreeNode) registry.keyToNode.lookup(second);
        if (node != null) {
            return (NodeEntry) registry.nodeToEntry.lookup(node);
        }
        return null;
    }

    public final AutofillManager getAutofillManager() {
        AutofillManager manager = (AutofillManager) second;
        // The manager is looked up from the Context in first on first use and cached in second. If
        // the platform gives none, Errors.illegalState is called, and null is returned only if
        // that call returns.
        if (manager == null) {
            AutofillManager systemService = ((Context) first).getSystemService(AutofillManager.class);
            if (systemService != null) {
                second = systemService;
                return systemService;
            }
            Errors.illegalState("Could not locate AutofillManager from context");
            return null;
        }
        return manager;
    }

    public final synchronized Map asMap() {
        Map map = (Map) second;
        if (map == null) {
            // Copies the HashMap in first into an unmodifiable snapshot once, so later changes to
            // first are not reflected. The method is synchronized, so concurrent first calls build
            // only one snapshot.
            map = Collections.unmodifiableMap(new HashMap<>((HashMap) first));
            second = map;
        }
        return map;
    }

    @Override
    public final ApiClient buildClient(ClientConfig config, Looper looper, ClientCallbacks callbacks,
            ClientOptions options) {
        return new ServiceClient((Context) first, config, callbacks, (ServiceConfig) second, options.failureListener);
    }

    public final AutofillId newAutofillId(long virtualId) {
        // The new id is derived from the view's own autofill id plus the virtual id, through the
        // session in second.
        return ((ContentCaptureSession) second).newAutofillId(((View) first).getAutofillId(), virtualId);
    }

    /**
     * General constructor: the caller supplies both slots and must match them to what the chosen
     * kind's methods cast.
     */
    public TaggedHolder(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public TaggedHolder(Object instance) {
        // Kind 27 collects name=value entries through add for toString.
        kind = 27;
        second = instance;
        first = new ArrayList<>();
    }

    public TaggedHolder(byte kind, boolean marker) {
        // Leaves both slots null.
        this.kind = kind;
    }

    public TaggedHolder(ScopeOwner owner) {
        kind = 21;
        first = owner;
        // The set compares members by reference rather than equals, so distinct but equal objects
        // are kept apart.
        Set set = Collections.newSetFromMap(new IdentityHashMap<>());
        set.getClass();
        second = set;
    }

    public TaggedHolder(EffectSpec spec) {
        kind = 9;
        first = spec;
        second = new ArrayList<>();
    }

    public TaggedHolder(Action0 action) {
        kind = 28;
        first = action;
        // Kind 28 starts the counter at 0, which lets cancel run the action at most once.
        second = new AtomicInt(0);
    }

    public TaggedHolder(LoaderHost host, ModelStore store) {
        kind = 23;
        first = host;
        store.getClass();
        EmptyExtras extras = EmptyExtras.INSTANCE;
        extras.getClass();
        // The LoaderViewModel is fetched from the store under a key formed from the default-key
        // prefix and the class's qualified name.
        ModelProvider provider = new ModelProvider(store, LoaderViewModel.FACTORY, extras);
        ClassRef modelClass = ClassRefs.of(LoaderViewModel.class);
        String qualifiedName = modelClass.qualifiedName();
        // A class without a qualified name, such as a local or anonymous class, is rejected before
        // the lookup.
        if (qualifiedName == null) {
            Errors.illegalArgument("Local and anonymous classes can not be ViewModels");
            throw null;
        }
        second = (LoaderViewModel) provider.get(modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
    }

    public TaggedHolder(Func1 factory) {
        kind = 6;
        first = factory;
        // Kind 6 pairs the factory with an empty per-class map, which onNetworkConnected fills.
        second = new ClassValueMap();
    }

    public TaggedHolder(View view) {
        kind = 0;
        first = view;
        HolderLambda initializer = new HolderLambda(this, (byte) 14);
        // The value behind getInputMethodManager is produced by this initializer on first access,
        // not here.
        second = ObjectUtils2.lazy(LazyMode.NONE, initializer);
    }

    public TaggedHolder(Context context, byte kind) {
        this.kind = kind;
        // Kind 24 leaves second null for getFactory's lazy map, and kind 29 stores only the
        // context. Every other kind keeps the application context instead of the one passed in,
        // plus a MultiHelper.
        switch (kind) {
            case 24:
                second = null;
                first = context;
                return;
            case 29:
                first = context;
                return;
            default:
                first = context.getApplicationContext();
                second = new MultiHelper((byte) 3);
                return;
        }
    }

    public TaggedHolder(ContentCaptureSession session, View view) {
        kind = 8;
        second = session;
        first = view;
    }

    public TaggedHolder(FlagSet flagSet, SparseArray values) {
        kind = 2;
        first = flagSet;
        SparseBooleanArray flags = flagSet.flags;
        SparseArray selected = new SparseArray<>(flags.size());
        for (int i = 0; i < flags.size(); i++) {
            // Every flag position must have a value in values, or getClass() throws
            // NullPointerException. Keys are copied in the flag set's order into a SparseArray
            // sized to the flag count.
            int key = flagSet.keyAt(i);
            FlagValue value = (FlagValue) values.get(key);
            value.getClass();
            selected.append(key, value);
        }
        second = selected;
    }

    public TaggedHolder(EmojiEditText editText) {
        kind = 14;
        first = editText;
        TextWatcherImpl watcher = new TextWatcherImpl(editText);
        second = watcher;
        editText.addTextChangedListener(watcher);
        // Creates one shared factory with double-checked locking: the unlocked check skips the
        // lock once the factory exists, and the check under LOCK keeps two threads from both
        // creating one.
        if (EditableFactoryImpl.instance == null) {
            Object lock;
            lock = EditableFactoryImpl.LOCK;
            synchronized (lock) {
                if (EditableFactoryImpl.instance == null) {
                    EditableFactoryImpl factory = new EditableFactoryImpl();
                    try {
                        EditableFactoryImpl.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                                EditableFactoryImpl.class.getClassLoader());
                    } catch (Throwable e) {
                        // The watcher class is optional; the factory works without it.
                    }
                    EditableFactoryImpl.instance = factory;
                }
            }
        }
        // Every holder of this kind installs the same shared factory after registering its own
        // watcher.
        editText.setEditableFactory(EditableFactoryImpl.instance);
    }

    public TaggedHolder(ItemSource source, int[] values) {
        kind = 26;
        first = ImmutableLists.copyOf(source);
        second = values;
    }

    public TaggedHolder(MultiHelper helper) {
        kind = 12;
        first = helper;
        // Kind 12 starts with the unavailable flag clear, so createExtractor tries the lookup at
        // least once.
        second = new AtomicBoolean(false);
    }
}
