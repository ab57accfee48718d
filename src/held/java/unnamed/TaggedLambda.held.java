/*
 * Runs one two-argument callback whose behaviour is chosen by a tag byte fixed at construction and
 * applied to a single captured object. Most branches are composable bodies that take a composer
 * and change flags, and either skip the group or draw text, icons or layout nodes. The others
 * handle drag deltas, rectangle overlap, retry delays, list saving, sheet anchors, change-set
 * walks under a lock, coroutine context checks and day ranges. Each branch casts captured and both
 * arguments to the types it expects, so the tag and the captured object must be chosen together.
 * The shown constructor always sets tag 14, so objects built through it only ever run that branch.
 */
package unnamed;

import com.soltetor.download.data.model.DownloadRequest;
import com.soltetor.model.settings.HoldAction;

import android.graphics.RectF;

import com.soltetor.android.R;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;


// TaggedLambda's tags other than 24, moved out of the first commit's merged file (src/main/java/unnamed/TaggedLambda.java keeps
// tag 24, the player's hold indicator): they wait here as invoke's branches, with the constructor that builds tag 14.
final class TaggedLambdaHeldKinds {
   /**
    * Selects the branch of invoke; it is final, so one instance always behaves the same way.
    */
   private final byte tag;
   /**
    * The one object every branch reads, cast to whatever that branch needs; a captured object that
    * does not match the tag makes the cast throw ClassCastException.
    */
   private final Object captured;

   /**
    * Only captured is kept; owner is not stored. The tag is fixed at 14, which routes invoke to
    * the branch that hands captured to ButtonContent.content.
    */
   public TaggedLambdaHeldKinds(ScopeOwner owner, Object captured) {
      this.tag = 14;
      this.captured = captured;
   }

   /**
    * Branches that only act return Unit. The rest return a value: a Boolean for drags, the overlap
    * result, a Modifier chain, text, a delay in milliseconds, a span, a saved list or null, an
    * anchor pair, or a fold count. Any tag without a case of its own reaches the default branch.
    */
   public final Object invoke(Object arg1, Object arg2) {
      // Shared counter starting at 0. It is read by the composable test in case 3 and drives the
      // save check in case 18 and the emit loop in case 22; each call runs only one branch, so it
      // never carries over.
      int index = 0;
      switch (this.tag) {
         case 0: {
            // arg2 carries the change flags from the caller. When the group must be composed, the
            // captured content renders with 0 as its own flags.
            ComposerImpl composer = (ComposerImpl)arg1;
            int flags = (Integer)arg2;
            // Bit 0 of flags and whether the low two bits equal 2 decide whether this group is
            // composed or skipped; for example flags 2 takes the skip path only if shouldSkip
            // returns false.
            if (composer.shouldSkip(flags & 1, (flags & 3) != 2)) {
               ((ContentBlock)this.captured).render(0, composer);
            } else {
               composer.skipCurrent();
            }

            return Unit.INSTANCE;
         }
         case 1: {
            DragState dragState = (DragState)this.captured;
            float dx = (Float)arg1;
            float dy = (Float)arg2;
            // The drag deltas are handed to a coroutine on the state's scope, and true is returned
            // at once without waiting for it to finish.
            CoroutineLauncher.launch$default(dragState.coroutineScope(), null, null, new FloatPairSuspendLambda(dragState, dx, dy, null), 3);
            return Boolean.TRUE;
         }
         case 2: {
            RectComparator comparator = (RectComparator)this.captured;
            RectF first = (RectF)arg1;
            RectF second = (RectF)arg2;
            // Both rectangles are converted to offsets by RectUtils before the overlap test, and
            // the comparator's answer becomes the return value.
            return comparator.isOverlapping(RectUtils.toOffset(first), RectUtils.toOffset(second));
         }
         case 3: {
            LabelSpec spec = (LabelSpec)this.captured;
            ComposerImpl composer = (ComposerImpl)arg1;
            int flags = (Integer)arg2;
            // Since index is 0 here, this is the same test as in the other composable cases.
            if (composer.shouldSkip(flags & 1, (flags & 3) != 2 ? true : index != 0)) {
               String text = spec.text;
               long value = ((DensityHolder)composer.consume(LocalDensity.VALUE)).density;
               TextStyle style = ((ThemeValues)composer.consume(ThemeLocal.VALUE)).bodyStyle;
               Alignment alignment = Alignment.DEFAULT;
               // Draws the spec's text with the padding values 16 and 14, the value read from
               // LocalDensity and the theme's body style. The trailing integers are passed through
               // unchanged.
               TextBox.draw(
                  text,
                  Collect.padding(ModifierCompanion.INSTANCE, 16.0F, 14.0F),
                  value,
                  0L,
                  alignment,
                  null,
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  style,
                  composer,
                  1572912,
                  0,
                  131000
               );
            } else {
               composer.skipCurrent();
            }

            return Unit.INSTANCE;
         }
         case 4: {
            DownloadRequest download = (DownloadRequest)this.captured;
            ComposerImpl composer = (ComposerImpl)arg1;
            // Delegates the whole body to ContextKt.render with the captured request. arg2 is not
            // read, so the caller's flags are replaced by changedFlags(1).
            ContextKt.render(download, composer, RuntimeHelper.changedFlags(1));
            return Unit.INSTANCE;
         }
         case 5: {
            TabHost tabHost = (TabHost)this.captured;
            ComposerImpl composer = (ComposerImpl)arg1;
            // As in the other delegating branches, arg2 is ignored, but the flags passed on here
            // are built from 9 instead of 1.
            ExceptionUtil.handle(tabHost, composer, RuntimeHelper.changedFlags(9));
            return Unit.INSTANCE;
         }
         case 6: {
            Renderer renderer = (Renderer)this.captured;
            ComposerImpl composer = (ComposerImpl)arg1;
            renderer.render(RuntimeHelper.changedFlags(1), composer);
            return Unit.INSTANCE;
         }
         case 7: {
            // Here captured is the composer. arg1 is the chain built so far and arg2 is the
            // element appended to it by then.
            ComposerImpl composer = (ComposerImpl)this.captured;
            Modifier a = (Modifier)arg1;
            // If b carries a three-argument filter, the filter is invoked with the composer and
            // the result is wrapped and used in place of b before chaining.
            Modifier b = (ModifierNode)arg2;
            if (b instanceof TextFilterHolder) {
               Function3 filter = ((TextFilterHolder)b).filter;
               EqualityChecker.requireArity(3, filter);
               b = LayoutHelper.wrap(composer, (Modifier)filter.invoke(ModifierCompanion.INSTANCE, composer, 0));
            }

            return a.then(b);
         }
         case 8: {
            // arg1 is not read. Only the runtime type of arg2 decides which of the three handlers
            // below run, and more than one can apply to the same object.
            SessionTracker tracker = (SessionTracker)this.captured;
            if (arg2 instanceof ViewEvent) {
               ViewEvent event = (ViewEvent)arg2;
               ScatterSet events = tracker.events;
               // The event set is created lazily the first time a ViewEvent arrives; the EMPTY
               // read has no effect on what is stored.
               if (events == null) {
                  ScatterSet empty = EventSetHolder.EMPTY;
                  events = new ScatterSet();
                  tracker.events = events;
               }

               events.add(event);
               // The event is recorded in the set before the listeners are told of it.
               tracker.listeners.register(event);
            }

            if (arg2 instanceof ViewAttach) {
               // For an object that is both an event and an attach, handleAttach runs after the
               // event bookkeeping above.
               tracker.handleAttach((ViewAttach)arg2);
            }

            // Any argument that is Disposable is disposed after the handlers above have run,
            // whether or not it was also an event or an attach.
            if (arg2 instanceof Disposable) {
               ((Disposable)arg2).dispose();
            }

            return Unit.INSTANCE;
         }
         case 9: {
            TrackerService service = (TrackerService)this.captured;
            ComposerImpl composer = (ComposerImpl)arg1;
            int flags = (Integer)arg2;
            if (composer.shouldSkip(flags & 1, (flags & 3) != 2)) {
               ModifierCompanion companion = ModifierCompanion.INSTANCE;
               Modifier sized = Sizing.size(companion, 52.0F);
               // The scroll state is remembered with the default orientation and false, and is
               // stored on the node below under SCROLL_STATE.
               ScrollState state = ScrollModifier.rememberScrollState(Defaults.ORIENTATION, false);
               // The hash of the composer key, the scroll state, the context and the modifier are
               // written into the node in this order, and commit comes before the modifier,
               // matching the other node-building branches.
               int keyHash = Long.hashCode(composer.key);
               CompositionContext context = composer.contextHolder();
               Modifier placed = LayoutHelper.place(composer, sized);
               LayoutNodes.DEFAULT.getClass();
               DependencyFactory factory = NodeFactories.FACTORY;
               composer.begin();
               // A new node is created from the factory while inserting; otherwise the existing
               // node is reused, and begin and end(true) must stay paired around it.
               if (composer.inserting) {
                  composer.insert(factory);
               } else {
                  composer.useExisting();
               }

               ComposerSetter.set(ComposeNodeKeys.SCROLL_STATE, composer, state);
               ComposerSetter.set(ComposeNodeKeys.COMPOSITION_CONTEXT, composer, context);
               Integer boxedHash = keyHash;
               ComposerSetter.set(ComposeNodeKeys.KEY_HASH, composer, boxedHash);
               ComposerSetter.commit(composer);
               ComposerSetter.set(ComposeNodeKeys.MODIFIER, composer, placed);
               SourceDescriptor source;
               // The service value only chooses which of two drawables is loaded; every value
               // other than the one compared here gets the second drawable.
               if (service == TrackerService.ANILIST) {
                  source = FlowUtils.sourceOf(R.drawable.anilist_colored, composer, 0);
               } else {
                  source = FlowUtils.sourceOf(R.drawable.myanimelist, composer, 0);
               }

               // The icon is drawn at size 32 inside the 52-sized node with the primary tint.
               // end(true) then closes the node group that begin opened.
               long tint = ColorFormat.primary;
               BackgroundBox.draw(source, null, Sizing.size(companion, 32.0F), tint, composer, 3512, 0);
               composer.end(true);
            } else {
               composer.skipCurrent();
            }

            return Unit.INSTANCE;
         }
         case 10: {
            ListState state = (ListState)this.captured;
            ComposerImpl composer = (ComposerImpl)arg1;
            ListContent.render(state, composer, RuntimeHelper.changedFlags(1));
            return Unit.INSTANCE;
         }
         case 11: {
            TextValue textValue = (TextValue)this.captured;
            ComposerImpl composer = (ComposerImpl)arg1;
            // The start key and end(false) wrap the text read in its own group, so the group stays
            // balanced even though nothing is drawn.
            composer.startKey(666084174);
            String text = textValue.text;
            composer.end(false);
            // Unlike most composable branches, this one returns the text itself rather than Unit,
            // and arg2 is not read.
            return text;
         }
         case 12: {
            ScreenContent screenContent = (ScreenContent)this.captured;
            ComposerImpl composer = (ComposerImpl)arg1;
            screenContent.render(RuntimeHelper.changedFlags(1), composer);
            return Unit.INSTANCE;
         }
         case 13: {
            PlaceholderSpec spec = (PlaceholderSpec)this.captured;
            ComposerImpl composer = (ComposerImpl)arg1;
            PlaceholderHelper.render(spec, composer, RuntimeHelper.changedFlags(1));
            return Unit.INSTANCE;
         }
         case 14: {
            Object captured = this.captured;
            ComposerImpl composer = (ComposerImpl)arg1;
            int flags = (Integer)arg2;
            if (composer.shouldSkip(flags & 1, (flags & 3) != 2)) {
               // ButtonContent.content receives the captured object, the composer and 0 as its
               // flags.
               ButtonContent.content.invoke(captured, composer, Integer.valueOf(0));
            } else {
               composer.skipCurrent();
            }

            return Unit.INSTANCE;
         }
         case 15: {
            DelayCalculator delayCalculator = (DelayCalculator)this.captured;
            RetryContext state = (RetryContext)arg1;
            Integer attempt = (Integer)arg2;
            Long retryAfterMillis = null;
            // state.value holds the response headers. If the headers, their map or the header are
            // missing, or the header is not a whole number, retryAfterMillis stays null and only
            // the calculator's delay counts. For example, a backoff of 2000 with a header of "3"
            // returns 3000, while a backoff of 5000 returns 5000.
            ResponseHeaders headers = state.value;
            if (headers != null) {
               HeaderMap map = headers.asMap();
               if (map != null) {
                  String retryAfter = map.get("Retry-After");
                  if (retryAfter != null) {
                     // Retry-After is given in seconds
                     Long seconds = StringUtils.parseLongOrNull(retryAfter);
                     if (seconds != null) {
                        // For example a header of "3" gives 3000 ms.
                        retryAfterMillis = seconds * 1000L;
                     }
                  }
               }
            }

            // The delay is the larger of the computed backoff and the server's Retry-After, so a
            // header can only lengthen the wait, never shorten it.
            return Math.max(((Number)delayCalculator.invoke(state, attempt)).longValue(), retryAfterMillis != null ? retryAfterMillis : 0L);
         }
         case 16: {
            ItemRenderer itemRenderer = (ItemRenderer)this.captured;
            ComposerImpl composer = (ComposerImpl)arg1;
            itemRenderer.render(RuntimeHelper.changedFlags(1), composer);
            return Unit.INSTANCE;
         }
         case 17: {
            Function1 resolver = (Function1)this.captured;
            GridSpanScope scope = (GridSpanScope)arg1;
            // The resolver's result is cast to GridItemSpan, so for any scope it is given it must
            // return that type.
            return (GridItemSpan)resolver.invoke(scope);
         }
         case 18: {
            Function2 item = (Function2)this.captured;
            SaverScope saverScope = (SaverScope)arg1;
            // The captured function turns the scope and the value in arg2 into the list to be
            // saved; the size is read once before the check loop.
            List list = (List)item.invoke(saverScope, arg2);
            int size = list.size();
            // Null elements are accepted; every non-null element must pass the scope's saver, or
            // the whole save fails naming the first bad index.
            for (; index < size; index++) {
               Object element = list.get(index);
               if (element != null) {
                  SaveChecker saver = saverScope.saver;
                  if (saver != null && !saver.canSave(element)) {
                     String message = ("item at index " + index + " can't be saved: " + element).toString();
                     throw new IllegalArgumentException(message);
                  }
               }
            }

            // An empty list is saved as null; otherwise a copy of the list is returned.
            return !list.isEmpty() ? new ArrayList<>(list) : null;
         }
         case 19: {
            DragHandler handler = (DragHandler)this.captured;
            GestureSample sample = (GestureSample)arg1;
            // Only the packed value of the Offset in arg2 is passed to onDrag.
            handler.onDrag(((Offset)arg2).packedValue);
            return Unit.INSTANCE;
         }
         case 20: {
            DialogComposeView dialogComposeView = (DialogComposeView)this.captured;
            ComposerImpl composer = (ComposerImpl)arg1;
            dialogComposeView.Content(RuntimeHelper.changedFlags(1), composer);
            return Unit.INSTANCE;
         }
         case 21: {
            SheetValue partiallyExpanded = SheetValue.PartiallyExpanded;
            SheetValue expanded = SheetValue.Expanded;
            Gate gate = (Gate)this.captured;
            Measurement size = (Measurement)arg1;
            // The Dp value is converted to pixels and used as the bottom anchor; the Hidden
            // position sits at that full width.
            float popupWidth = DpHolder.toPixels(((DpHolder)arg2).value);
            // A LinkedHashMap keeps the stops in insertion order: Hidden, then PartiallyExpanded,
            // then Expanded.
            Map anchors = new LinkedHashMap();
            SheetValue hidden = SheetValue.Hidden;
            anchors.put(hidden, popupWidth);
            // The low 32 bits of packedSize hold the measured height.
            float height = (float)(int)(size.packedSize & 0xFFFFFFFFL);
            // Example: popupWidth 800 gives half 400. A height of 500 adds PartiallyExpanded at
            // 400, and Expanded then sits at 800 - 500 = 300.
            float half = popupWidth / 2.0F;
            // The half-way stop is only offered when the content is taller than half, and only
            // when the gate allows it.
            if (height > half && !gate.skipPartiallyExpanded) {
               anchors.put(partiallyExpanded, half);
            }

            int contentHeight = (int)(size.packedSize & 0xFFFFFFFFL);
            // With zero content height there is no Expanded anchor; otherwise Expanded sits
            // contentHeight above the bottom, clamped at 0. For example width 800 and height 1000
            // give an Expanded anchor of 0.
            if (contentHeight != 0) {
               anchors.put(expanded, Math.max(0.0F, popupWidth - (float)contentHeight));
            }

            // The finished map is wrapped as the anchor set, and the target chosen below is
            // returned together with it.
            AnchorMap anchorMap = new AnchorMap(anchors);
            SheetValue target;
            // The current sheet value is mapped to an anchor that exists, falling back to Expanded
            // and then Hidden when the requested stop was not added.
            switch (((SheetValue)gate.holder.valueState.getValue()).ordinal()) {
               case 0:
                  target = hidden;
                  break;
               case 1:
                  if (!anchors.containsKey(expanded)) {
                     target = hidden;
                  } else {
                     target = expanded;
                  }
                  break;
               case 2:
                  if (anchors.containsKey(partiallyExpanded)) {
                     target = partiallyExpanded;
                  } else if (anchors.containsKey(expanded)) {
                     target = expanded;
                  } else {
                     target = hidden;
                  }
                  break;
               default:
                  // Any other ordinal goes to throwUnsupported; the return null after it is only
                  // reached if that call returns.
                  DebugShaderListener.throwUnsupported();
                  return null;
            }

            return new CornerOffsetPair(anchorMap, target);
         }
         case 22: {
            ChannelCache cache = (ChannelCache)this.captured;
            Set changed = (Set)arg1;
            Marker marker = (Marker)arg2;
            // data collects whatever the action builds while it visits the buffer. Its value is
            // read after the walk as the list of channels to notify.
            PointerData data = new PointerData();
            // The whole walk and the emits run while holding cache.lock.
            synchronized (cache.lock) {
               BufferSet buffer = cache.mainBuffer;
               // The action captures the changed set, the cache and data, and is called once per
               // occupied key of mainBuffer.
               ListItemBuilder action = new ListItemBuilder(changed, cache, data, (byte)23);
               EqualityChecker.requireArity(1, action);
               Object[] keys = buffer.keys;
               long[] control = buffer.control;
               int lastGroup = control.length - 2;
               if (lastGroup >= 0) {
                  int group = 0;

                  // walk the control bytes group by group and visit every occupied slot
                  while (true) {
                     long word = control[group];
                     // The test checks whether this 8-byte control group is made up entirely of
                     // empty slots; a fully empty group is skipped.
                     if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                        // The last group may hold fewer than 8 slots: slots is 7 when group equals
                        // lastGroup and 8 otherwise.
                        int slots = 8 - (~(group - lastGroup) >>> 31);

                        for (int slot = 0; slot < slots; slot++) {
                           // A control byte below 128 marks an occupied slot; for each slot, word
                           // is shifted by 8 to bring the next slot's byte to the bottom.
                           if ((word & 0xffL) < 128L) {
                              // (group << 3) + slot maps a slot to its key index; for example
                              // group 2, slot 5 reads keys[21].
                              action.invoke(keys[(group << 3) + slot]);
                           }

                           word >>= 8;
                        }

                        // Only the group at lastGroup has fewer than 8 slots, so the walk ends
                        // there.
                        if (slots != 8) {
                           break;
                        }
                     }

                     // lastGroup is control.length - 2, so the walk stops before the final control
                     // word is taken as a group.
                     if (group == lastGroup) {
                        break;
                     }

                     group++;
                  }
               }

               // If the action left no list in data.value, nothing is emitted. Otherwise every
               // channel in it receives Unit while the lock is still held.
               List channels = (List)data.value;
               if (channels != null) {
                  int count = channels.size();
                  for (; index < count; index++) {
                     ((AsyncEventChannel)channels.get(index)).emit(Unit.INSTANCE);
                  }
               }
            }

            return Unit.INSTANCE;
         }
         case 23: {
            // arg1 is the route name and arg2 says whether it is enabled.
            NavigationState state = (NavigationState)this.captured;
            String route = (String)arg1;
            boolean enabled = (Boolean)arg2;
            // names is a concurrent key set, so adding a route that is already present, or
            // removing one that is absent, leaves the set unchanged.
            ConcurrentHashMap.KeySetView names = state.names;
            if (enabled) {
               names.add(route);
            } else {
               names.remove(route);
            }

            return Unit.INSTANCE;
         }
         case 25: {
            ServerContent serverContent = (ServerContent)this.captured;
            ComposerImpl composer = (ComposerImpl)arg1;
            serverContent.render(RuntimeHelper.changedFlags(1), composer);
            return Unit.INSTANCE;
         }
         case 26: {
            ScopePool pool = (ScopePool)this.captured;
            Set changed = (Set)arg1;
            Marker marker = (Marker)arg2;
            // Set only inside the lock when changes were accepted; while it stays null, nothing is
            // resumed.
            Object continuation = null;
            synchronized (pool.lock) {
               // Changes are only collected once the pool state has reached Idle or a later state;
               // otherwise the changed set is dropped.
               if (((PoolState)pool.stateFlow.getValue()).compareTo(PoolState.Idle) >= 0) {
                  // Accepted elements go into the pool's pending set, and they are added while
                  // pool.lock is held.
                  ScatterSet pending = pool.pending;
                  // A ScatterSetHolder is read through its backing table with the same group walk
                  // as case 22. Any other set is iterated normally with the same filter.
                  if (changed instanceof ScatterSetHolder) {
                     ScatterSet set = ((ScatterSetHolder)changed).elements;
                     Object[] keys = set.keys;
                     long[] control = set.control;
                     int lastGroup = control.length - 2;
                     if (lastGroup >= 0) {
                        int group = 0;

                        // walk the control bytes group by group and visit every occupied slot
                        while (true) {
                           long word = control[group];
                           if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                              int slots = 8 - (~(group - lastGroup) >>> 31);

                              for (int slot = 0; slot < slots; slot++) {
                                 if ((word & 0xffL) < 128L) {
                                    Object element = keys[(group << 3) + slot];
                                    // A TagMarker is only queued when flag 1 is set; every other
                                    // element is always queued.
                                    if (!(element instanceof TagMarker) || ((TagMarker)element).hasFlag(1)) {
                                       pending.addElement(element);
                                    }
                                 }

                                 word >>= 8;
                              }

                              if (slots != 8) {
                                 break;
                              }
                           }

                           if (group == lastGroup) {
                              break;
                           }

                           group++;
                        }
                     }
                  } else {
                     for (Object element : changed) {
                        if (element instanceof TagMarker && !((TagMarker)element).hasFlag(1)) {
                           continue;
                        }

                        pending.addElement(element);
                     }
                  }

                  // A continuation is requested whenever the state check passed, even if no
                  // element was queued.
                  continuation = pool.createContinuation();
               }
            }

            // The continuation is resumed outside the lock, so the work it runs can take the lock
            // again without blocking.
            if (continuation != null) {
               ((Transaction)continuation).resumeWith(Unit.INSTANCE);
            }

            return Unit.INSTANCE;
         }
         case 27: {
            ContextFold fold = (ContextFold)this.captured;
            int count = (Integer)arg1;
            ContextElementInterface element = (ContextElementInterface)arg2;
            // The element is compared with the one stored in fold.elements under the same key, and
            // count tallies the matches so far.
            ContextKeyInterface key = element.getKey();
            ContextElementInterface old = (ContextElementInterface)fold.elements.get(key);
            // For the job key, the new job's parent chain is followed until it reaches the
            // expected job or something that is not a ScopedJob; if it ends anywhere else, the
            // emission came from another coroutine and is rejected.
            if (key == JobKeys.KEY) {
               AuthSession expected = (AuthSession)old;
               AuthSession current = (AuthSession)element;
               Object emitter = null;

               while (current != null) {
                  if (current == expected || !(current instanceof ScopedJob)) {
                     emitter = current;
                     break;
                  }

                  ScopedJob scoped = (ScopedJob)current;
                  // The parent handle is fetched with a volatile read through UnsafeAccess, and
                  // the walk moves to the job above it. A ScopedJob without a parent ends the walk
                  // with emitter null.
                  ParentHandle parent = (ParentHandle)UnsafeAccess.UNSAFE.getObjectVolatile(scoped, ChannelSignal.PARENT);
                  if (parent != null) {
                     current = parent.getParent();
                     continue;
                  }

                  current = null;
               }

               // Example: if the walk reaches expected, emitter equals expected and the check
               // passes. A parentless ScopedJob leaves emitter null, which fails unless expected
               // is also null.
               if (emitter != expected) {
                  String message = ("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emitter + ", expected child of " + expected + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString();
                  throw new IllegalStateException(message);
               }

               // A matching job key counts as one more equal element only when a job was stored
               // for that key.
               if (expected != null) {
                  count++;
               }
            } else if (element != old) {
               // Any other element that differs from the stored one sets the count to
               // Integer.MIN_VALUE, which marks the two contexts as different.
               count = Integer.MIN_VALUE;
            } else {
               count++;
            }

            // After a mismatch, later matches only add to Integer.MIN_VALUE, so the result stays
            // negative for any realistic number of elements.
            return count;
         }
         case 28: {
            SuspendFunction3 suspendFunction3 = (SuspendFunction3)this.captured;
            LocalDate date = (LocalDate)arg1;
            String time = (String)arg2;
            ZoneId zone = ZoneId.systemDefault();
            // atStartOfDay with the zone gives the first valid instant of the day, even when
            // midnight falls in a zone gap. In a zone whose day has 24 hours, endOfDay -
            // startOfDay is 86399.
            long startOfDay = date.atStartOfDay(zone).toEpochSecond();
            // The end of the day is 23:59:59 in the system zone, so the range covers the whole day
            // in whole seconds.
            long endOfDay = date.atTime(23, 59, 59).atZone(zone).toEpochSecond();
            // The suspend function receives the date, both epoch-second bounds and the time string
            // unchanged.
            suspendFunction3.accept(date, startOfDay, endOfDay, time);
            return Unit.INSTANCE;
         }
         default: {
            TrackItem item = (TrackItem)this.captured;
            ComposerImpl composer = (ComposerImpl)arg1;
            int flags = (Integer)arg2;
            if (composer.shouldSkip(flags & 1, (flags & 3) != 2)) {
               Logger nl = new Logger((byte)4);
               Shape shape = new Shape(3.0F, true, nl);
               ColorSpec spec = Defaults.COLOR;
               ModifierCompanion companion = ModifierCompanion.INSTANCE;
               // The shape and color spec are remembered through RememberStore, and the result is
               // stored on the node below under SCROLL_STATE.
               MeasuredState state = RememberStore.remember(shape, spec, composer, 54);
               int keyHash = Long.hashCode(composer.key);
               CompositionContext context = composer.contextHolder();
               Modifier placed = LayoutHelper.place(composer, companion);
               LayoutNodes.DEFAULT.getClass();
               DependencyFactory factory = NodeFactories.FACTORY;
               // The node is built in the same order as case 9: begin, insert or reuse, set state,
               // context and key hash, commit, set the modifier, draw, then end(true).
               composer.begin();
               if (composer.inserting) {
                  composer.insert(factory);
               } else {
                  composer.useExisting();
               }

               ComposerSetter.set(ComposeNodeKeys.SCROLL_STATE, composer, state);
               ComposerSetter.set(ComposeNodeKeys.COMPOSITION_CONTEXT, composer, context);
               Integer boxedHash = keyHash;
               ComposerSetter.set(ComposeNodeKeys.KEY_HASH, composer, boxedHash);
               ComposerSetter.commit(composer);
               ComposerSetter.set(ComposeNodeKeys.MODIFIER, composer, placed);
               // A star icon is drawn at size 16 scaled by 1.2, with the inset values 0, 0, 0 and
               // 1.5 passed to Collect.inset$default, and tinted with ColorPalette.star.
               SourceDescriptor descriptor = FlowUtils.sourceOf(R.drawable.star, composer, 0);
               long star = ColorPalette.star;
               BackgroundBox.draw(
                  descriptor,
                  null,
                  Collect.inset$default(
                     Sizing.size(ScaleUtils.scale(companion, 1.2F, 1.2F), 16.0F),
                     0.0F,
                     0.0F,
                     0.0F,
                     1.5F,
                     7
                  ),
                  star,
                  composer,
                  440,
                  0
               );
               Integer score = item.score;
               // The score is stored in tenths, so for example 85 is shown as 8.5; a null score is
               // shown as "N/A".
               String scoreText = (score != null ? Float.valueOf(score.intValue() / 10.0F) : "N/A").toString();
               // The score text uses the theme's small style and is drawn right after the star
               // inside the same node, before end(true) closes it.
               TextStyle style = ((ThemeValues)composer.consume(ThemeLocal.VALUE)).smallStyle;
               TextBox.draw(
                  scoreText,
                  null,
                  0L,
                  0L,
                  Alignment.DEFAULT,
                  null,
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  style,
                  composer,
                  1572864,
                  0,
                  131006
               );
               composer.end(true);
            } else {
               composer.skipCurrent();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
