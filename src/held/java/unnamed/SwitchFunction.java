/*
 * Bundles many small callbacks into one function object. The kind byte picks a branch in invoke,
 * and first and second carry two captured values that the branch casts to its own types. Kinds 0
 * through 28 each select a case, and any other kind runs the default branch. Half of the branches
 * return Unit.INSTANCE; the rest return a computed value or a handle built from the captured
 * values. Case 27 creates a kind-24 instance that captures the current thread and a scope, and
 * registers it as a completion handler.
 */
package unnamed;

import com.soltetor.model.backup.BackupFrequency;
import com.soltetor.model.backup.RestoreResult;
import com.soltetor.model.settings.ThemeMode;

import android.content.Context;
import android.content.res.Resources;

import androidx.work.impl.model.PreferenceDao_Impl;
import androidx.work.impl.model.SystemIdInfoDao_Impl;

import com.soltetor.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

public final class SwitchFunction implements Lambda {
   public final byte kind;
   public final Object first;
   public final Object second;

   /**
    * Pairs two captured values with the kind that decides how invoke uses them.
    */
   public SwitchFunction(Object first, Object second, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   /**
    * Behaves like the three-argument constructor and drops the leading argument.
    */
   public SwitchFunction(Object ignored, Object first, Object second, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object param1) {
      // If kind does not match the types that were captured, the selected case fails with a
      // ClassCastException when it casts them.
      switch (this.kind) {
         case 0:
            // Delegates to the DAO, passing the captured request and the connection given as the
            // argument.
            return PreferenceDao_Impl.c((PreferenceDao_Impl)this.first, (PrefsRequest)this.second, (Connection)param1);
         case 1: {
            BackupSession session = (BackupSession)this.first;
            Context context = (Context)this.second;
            TrackerService tracker = (TrackerService)param1;
            // The context only feeds the new client; the backup task is launched in the session's
            // view-model scope and is not awaited.
            DriveClient client = new DriveClient(context, (byte)2);
            BackupTask task = new BackupTask(client, session, tracker, null);
            CoroutineLauncher.launch(
               ViewModelScope.getViewModelScope(session), null, null, new BackupSuspend(task, true, null, (byte)0), 3
            );
            return Unit.INSTANCE;
         }
         case 2: {
            Resources resources = (Resources)this.first;
            ClickAction onDone = (ClickAction)this.second;
            RestoreResult result = (RestoreResult)param1;
            // The restored and skipped counts fill the two format arguments of the message, for
            // example 12 restored and 3 skipped.
            Object[] args = new Object[2];
            args[0] = result.restoredCount;
            args[1] = result.skippedCount;
            String message = resources.getString(R.string.backup_restore_complete, args);
            ConnectErrorReporter.LOGGER.log(message);
            // onDone runs only when the frequency is anything other than NEVER.
            if (result.frequency != BackupFrequency.NEVER) {
               onDone.invoke();
            }

            return Unit.INSTANCE;
         }
         case 3: {
            Lambda onChange = (Lambda)this.first;
            ThemeMode mode = (ThemeMode)this.second;
            // DARK becomes LIGHT, and every other mode, LIGHT included, becomes DARK.
            onChange.invoke(mode == ThemeMode.DARK ? ThemeMode.LIGHT : ThemeMode.DARK);
            return Unit.INSTANCE;
         }
         case 4: {
            Presenter presenter = (Presenter)this.first;
            Callback callback = (Callback)this.second;
            // The presenter always receives the value, and the optional callback is skipped when
            // it is null.
            presenter.onResult(param1);
            if (callback != null) {
               callback.invoke(param1);
            }

            return Unit.INSTANCE;
         }
         case 5: {
            SyncCoordinator coordinator = (SyncCoordinator)this.first;
            Throwable cause = (Throwable)this.second;
            Throwable other = (Throwable)param1;
            // Both writes happen under the coordinator's lock, so a reader holding the same lock
            // sees error and ShutDown set together.
            synchronized (coordinator.lock) {
               // Cancellations are not attached to the shutdown cause
               if (cause != null && other != null && !(other instanceof CancellationException)) {
                  Intrinsics.addSuppressed(cause, other);
               }

               // cause is stored even when it is null, and the state always moves to ShutDown.
               coordinator.error = cause;
               coordinator.state.setValue(null, PoolState.ShutDown);
            }

            return Unit.INSTANCE;
         }
         case 6: {
            CompositionLocal owner = (CompositionLocal)this.first;
            SubtitleState subtitleState = (SubtitleState)this.second;
            Observer observer = new Observer(subtitleState, (byte)1);
            // With an owner that has a lifecycle, the observer is attached there; with no owner,
            // the state is set straight to the ON_RESUME target state and refreshed at once.
            if (owner != null) {
               Lifecycle lifecycle = owner.getLifecycle();
               if (lifecycle != null) {
                  lifecycle.addObserver(observer);
               }
            }

            if (owner == null) {
               subtitleState.state = LifecycleEvent.ON_RESUME.targetState();
               subtitleState.refresh();
            }

            return new Subscription(owner, observer, subtitleState, (byte)2);
         }
         case 7: {
            LazyHolder holder = (LazyHolder)this.first;
            Object key = this.second;
            LazyMap entries = holder.store().entries;
            // Looks up the entry for key and creates and stores it on first use, so later calls
            // with the same key share it.
            Object value = entries.get(key);
            if (value == null) {
               value = new LazyEntry(key);
               entries.put(key, value);
            }

            LazyEntry entry = (LazyEntry)value;
            // Each call adds one reference to the shared entry, and the returned handle wraps a
            // ref to that entry.
            ++entry.refCount;
            LazyRef ref = new LazyRef(entry, holder, key);
            return new ActionHandle(ref, (byte)14);
         }
         case 8: {
            LazyHolder holder = (LazyHolder)this.first;
            Lifecycle lifecycle = (Lifecycle)this.second;
            // Same lookup-or-create and reference counting as kind 7, but always under the fixed
            // key ListMerger.DEFAULT, and the result ties the ref to the captured lifecycle.
            ListMerger key = ListMerger.DEFAULT;
            LazyMap entries = holder.store().entries;
            Object value = entries.get(key);
            if (value == null) {
               value = new LazyEntry(key);
               entries.put(key, value);
            }

            LazyEntry entry = (LazyEntry)value;
            ++entry.refCount;
            LazyRef ref = new LazyRef(entry, holder, key);
            return new Subscription(ref, lifecycle, holder, (byte)3);
         }
         case 9: {
            Animator animator = (Animator)this.first;
            FloatHolder holder = (FloatHolder)this.second;
            TextRange range = (TextRange)param1;
            // Rolls the leading digit by a share of delta steps set by the animator's progress;
            // ascending moves up and descending moves down.
            float progress = ((Number)animator.value()).floatValue();
            boolean ascending = holder.ascending;
            String digits = range.digits;
            String label = range.label;
            Character leading = StringUtils.firstOrNull(digits);
            // The plain label is returned when no leading digit is found, when progress has
            // reached 1 or more, or when delta is 0.
            if (leading != null) {
               Integer digit = LayoutHelper.digitOrNull(leading);
               if (digit != null) {
                  int start = digit;
                  int direction = ascending ? 1 : -1;
                  if (!(progress >= 1.0F)) {
                     int steps = range.delta;
                     if (steps != 0) {
                        // Keep the rolled digit within 0..9
                        int next = Math.floorMod(direction * (int)(steps * progress) + start, 10);
                        // Example: start 9, delta 4, progress 0.5, ascending gives floorMod(2 + 9,
                        // 10) = 1; start 1 descending gives floorMod(-2 + 1, 10) = 9.
                        label = DigitText.replaceDigit(range, next);
                     }
                  }
               }
            }

            return label;
         }
         case 10: {
            StateHolder holder = (StateHolder)this.first;
            SuspendBridgeState bridgeState = (SuspendBridgeState)this.second;
            IntrinsicMeasurable measurable = (IntrinsicMeasurable)param1;
            // Wraps the measurable with the bridge state and publishes it through the holder's
            // state.
            BoundMeasurable bound = new BoundMeasurable(bridgeState, measurable);
            holder.state.setValue(bound);
            return Unit.INSTANCE;
         }
         case 11: {
            DragEvent target = (DragEvent)this.first;
            OffsetNode node = (OffsetNode)this.second;
            OffsetUpdate update = (OffsetUpdate)param1;
            // reverse negates the offset; the node's orientation decides which Offset.copy form of
            // delta is scaled and dispatched.
            float sign = update.reverse ? -1.0F : 1.0F;
            long delta = update.delta;
            target.dispatch(
               1, Offset.times(sign, node.orientation == Orientation.Horizontal ? Offset.copy(delta, 0.0F, 1) : Offset.copy(delta, 0.0F, 2))
            );
            return Unit.INSTANCE;
         }
         case 12: {
            Repository repository = (Repository)this.first;
            Lambda onSubmit = (Lambda)this.second;
            String query = (String)param1;
            ListState value = (ListState)repository.state.getValue();
            String input = value.input;
            // A blank input falls back to the committed text, and the repository update is
            // launched only for a non-blank term.
            String term = StringUtils.trim(StringUtils.isBlank(input) ? value.committed : input).toString();
            if (!StringUtils.isBlank(term)) {
               repository.launch(new RepositoryUpdate(repository, term, null, (byte)0));
            }

            // onSubmit receives the query whether or not an update was launched.
            onSubmit.invoke(query);
            return Unit.INSTANCE;
         }
         case 13: {
            GridCell cell = (GridCell)this.first;
            LayoutConfig config = (LayoutConfig)this.second;
            // Places the captured cell into the pass argument, using the config's density.
            LayoutPass.place((LayoutPass)param1, cell, 0, 0, config.density, 4);
            return Unit.INSTANCE;
         }
         case 14:
            // Delegates to the DAO with the captured id info and the connection argument.
            return SystemIdInfoDao_Impl.e((SystemIdInfoDao_Impl)this.first, (SystemIdInfo)this.second, (Connection)param1);
         case 15: {
            ClickAction action = (ClickAction)this.first;
            BooleanProvider shouldClose = (BooleanProvider)this.second;
            Disposable target = (Disposable)param1;
            action.invoke();
            // The action always runs first; target is then closed when no predicate is given or
            // the predicate returns true.
            if (shouldClose == null || ((Boolean)shouldClose.invoke()).booleanValue()) {
               target.close();
            }

            return Unit.INSTANCE;
         }
         case 16: {
            TextHolder range = (TextHolder)this.first;
            IntState flags = ((BufferedSourceHolder)this.second).flags;
            SpanBuilder builder = (SpanBuilder)param1;
            // Each style is merged onto the result so far: base, then focused for bit 1, hovered
            // for bit 2 and pressed for bit 4. For example, flags 5 layers base, focused and
            // pressed.
            LinkAnnotation link = (LinkAnnotation)range.item;
            LinkStyles styles = link.styles();
            TextStyle style = styles != null ? styles.style : null;
            // Flag bits select which interaction styles are layered on top
            TextStyle focused = null;
            if ((flags.getIntValue() & 1) != 0) {
               LinkStyles focusedStyles = link.styles();
               if (focusedStyles != null) {
                  focused = focusedStyles.focusedStyle;
               }
            }

            // Without a base style, focused stays the raw focused style, which may be null.
            if (style != null) {
               focused = style.merge(focused);
            }

            TextStyle hovered = null;
            if ((flags.getIntValue() & 2) != 0) {
               LinkStyles hoveredStyles = link.styles();
               if (hoveredStyles != null) {
                  hovered = hoveredStyles.hoveredStyle;
               }
            }

            if (focused != null) {
               hovered = focused.merge(hovered);
            }

            TextStyle pressed = null;
            if ((flags.getIntValue() & 4) != 0) {
               LinkStyles pressedStyles = link.styles();
               if (pressedStyles != null) {
                  pressed = pressedStyles.pressedStyle;
               }
            }

            // When no earlier style exists, the pressed style is used alone and may itself be
            // null.
            TextStyle merged = hovered != null ? hovered.merge(pressed) : pressed;
            DragState dragState = new DragState();
            // The merged style is wrapped around the builder's base to become its new current
            // value.
            builder.current = builder.base.wrap(new SpanUpdate(dragState, range, merged, (byte)0));
            return Unit.INSTANCE;
         }
         case 17: {
            SelectionHolder holder = (SelectionHolder)this.first;
            TextHolder range = (TextHolder)this.second;
            DrawScope scope = (DrawScope)param1;
            AnnotatedText text = holder.text;
            MutableState layoutState = holder.layout;
            SelectionState layout = (SelectionState)layoutState.getValue();
            LayoutFrame path = null;
            // Clipping happens only when the current layout was built from this holder's text and
            // the range has a visible part.
            if (text.equals(layout != null ? layout.input.text : null)) {
               SelectionState current = (SelectionState)layoutState.getValue();
               if (current != null) {
                  MultiLine paragraphs = current.paragraphs;
                  TextHolder visible = SelectionHolder.visibleRange(range, current);
                  if (visible != null) {
                     int end = visible.end;
                     int start = visible.start;
                     path = current.getPathForRange(start, end);
                     Bounds startBox = current.getBoundingBox(start);
                     int last = end - 1;
                     Bounds endBox = current.getBoundingBox(last);
                     // left is the smaller box left when start and end - 1 lie on one line, and 0
                     // otherwise, so a multi-line path keeps its horizontal position.
                     float left = paragraphs.getLineForOffset(start) == paragraphs.getLineForOffset(last)
                        ? Math.min(endBox.left, startBox.left)
                        : 0.0F;
                     // Example: left 10 and top 20 become a translation of (-10, -20), which moves
                     // the path's top-left corner to the origin.
                     float top = startBox.top;
                     // Pack (left, top) and flip both sign bits to move the path to the origin
                     path.translate(
                        ((long)Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL) ^ 0x8000000080000000L
                     );
                  }
               }
            }

            // Without a path, the scope's outline and clip are left untouched.
            if (path != null) {
               LayoutFrameHolder outline = new LayoutFrameHolder(path);
               scope.setOutline(outline);
               scope.setClip(true);
            }

            return Unit.INSTANCE;
         }
         case 18: {
            ArrayList tracks = (ArrayList)this.first;
            ArrayList lazyTracks = (ArrayList)this.second;
            LayoutPass pass = (LayoutPass)param1;
            // tracks carry fixed durations, while lazyTracks compute theirs on demand; either list
            // may be null and is then skipped.
            if (tracks != null) {
               int size = tracks.size();
               for (int index = 0; index < size; index++) {
                  CornerOffsetPair pair = (CornerOffsetPair)tracks.get(index);
                  LayoutPass.addTrack(pass, (GridCell)pair.first, ((Duration)pair.second).value);
               }
            }

            if (lazyTracks != null) {
               int size = lazyTracks.size();
               for (int index = 0; index < size; index++) {
                  CornerOffsetPair pair = (CornerOffsetPair)lazyTracks.get(index);
                  GridCell cell = (GridCell)pair.first;
                  ClickAction provider = (ClickAction)pair.second;
                  // A null provider adds its cell with a duration of 0.
                  LayoutPass.addTrack(pass, cell, provider != null ? ((Duration)provider.invoke()).value : 0L);
               }
            }

            return Unit.INSTANCE;
         }
         case 19: {
            SyncRequest target = (SyncRequest)this.first;
            TrackerService tracker = (TrackerService)this.second;
            SyncRequest request = (SyncRequest)param1;
            // Only a request whose key equals the target's key gets a copy with the tracker added;
            // every other request is returned unchanged.
            return Intrinsics.areEqual(request.key, target.key)
               ? SyncRequest.copy(request, CollectionCapacity.withTracker(tracker, request.trackers), null, 13)
               : request;
         }
         case 20: {
            List list = (List)this.first;
            TrackerService tracker = (TrackerService)this.second;
            SyncItem item = (SyncItem)param1;
            // A null item stays null; otherwise the tracker's states built from the list are
            // applied to it.
            return item != null ? TrackerConnector.applyStates(item, TrackerConnector.stateMap(list, tracker)) : null;
         }
         case 21: {
            ArrayList list = (ArrayList)this.first;
            TrackerService tracker = (TrackerService)this.second;
            SyncItem item = (SyncItem)param1;
            Map states = TrackerConnector.stateMap(list, tracker);
            // The new states are merged into a copy of the item's tracker states rather than
            // replacing them.
            return item != null
               ? SyncItem.copy(item, null, null, 0L, false, null, null, null, null, CollectionCapacity.mergeMaps(item.trackerStates, states), null, 1535)
               : null;
         }
         case 22: {
            SyncEntry entry = (SyncEntry)this.first;
            String key = (String)this.second;
            SyncItem item = (SyncItem)param1;
            if (item == null) {
               return null;
            }

            Map entries = item.syncEntries;
            // An existing entry is kept only when its version is strictly greater, and a null
            // version counts as 0: existing 4 against new 3 keeps the existing entry, while 3
            // against 3 keeps the new one.
            SyncEntry existing = (SyncEntry)entries.get(key);
            if (existing != null) {
               Integer existingVersion = existing.version;
               int current = existingVersion != null ? existingVersion : 0;
               Integer newVersion = entry.version;
               // The entry with the higher version wins
               if (current > (newVersion != null ? newVersion : 0)) {
                  entry = existing;
               }
            }

            return SyncItem.copy(
               item, null, null, 0L, false, null, null, null, null, null, CollectionCapacity.withEntry(entries, new CornerOffsetPair(key, entry)), 1023
            );
         }
         case 23: {
            CoroutineScope scope = (CoroutineScope)this.first;
            SnapshotHolder holder = (SnapshotHolder)this.second;
            // The snapshot work is launched undispatched, and the handle returned is not tied to
            // that job.
            CoroutineLauncher.launch(scope, null, StartMode.UNDISPATCHED, new SnapshotSuspend(holder, null), 1);
            return new EmptyHandle((byte)4);
         }
         case 24: {
            Thread owner = (Thread)this.first;
            CoroutineScope scope = (CoroutineScope)this.second;
            ClickAction action = (ClickAction)param1;
            // Runs the action inline on the thread captured at creation; on any other thread it
            // launches the action in the scope.
            if (owner == Thread.currentThread()) {
               action.invoke();
            } else {
               CoroutineLauncher.launch(scope, null, null, new Dispatch(action, null, (byte)1), 3);
            }

            return Unit.INSTANCE;
         }
         case 25: {
            SnapshotHolder holder = (SnapshotHolder)this.first;
            Snapshot snapshot = (Snapshot)this.second;
            // Registers the snapshot and returns a Remover for that same snapshot.
            holder.snapshots.add(snapshot);
            return new Remover(holder, snapshot, (byte)18);
         }
         case 26: {
            SnapshotHolder holder = (SnapshotHolder)this.first;
            SnapshotHolder child = (SnapshotHolder)this.second;
            // Registers the child and returns a Remover for that same child.
            holder.children.add(child);
            return new Remover(holder, child, (byte)16);
         }
         case 27: {
            DispatchState state = (DispatchState)this.first;
            CoroutineScope scope = (CoroutineScope)this.second;
            Thread thread = Thread.currentThread();
            // Captures the registering thread, so a later completion on that same thread runs its
            // action directly instead of being launched.
            CompletionHandler handler = new CompletionHandler(new SwitchFunction(thread, scope, (byte)24));
            ((SliderState)state).register(handler);
            return new ActionHandle(state, (byte)16);
         }
         case 28: {
            SnapshotHolder holder = (SnapshotHolder)this.first;
            WatchHolder watch = (WatchHolder)this.second;
            // Unlike kinds 25 and 26, nothing is added here, and only the Remover is built.
            return new Remover(holder, watch, (byte)17);
         }
         default: {
            EditableTracker tracker = (EditableTracker)this.first;
            ResolverState key = (ResolverState)this.second;
            ResolverInput input = (ResolverInput)param1;
            synchronized ((CacheLock)tracker.lock) {
               // Under the tracker's lock, a resolved input is cached under key, and an unresolved
               // one clears any value cached for that key.
               boolean resolved = input.isResolved();
               UploadCache cache = (UploadCache)tracker.cache;
               if (resolved) {
                  cache.put(key, input);
               } else {
                  cache.remove(key);
               }
            }

            return Unit.INSTANCE;
         }
      }
   }
}
