/*
 * A no-argument function reference that runs one operation against the receiver it was built with,
 * chosen by caseId. Each case casts the receiver to its own type. The operations are: wrapping a
 * view's content capture session, toggling a navigator's expanded flag, resetting settings or
 * selection state through compare-and-set retry loops, launching coroutines on a view model's
 * scope, pushing focus states to listener nodes after a focus change, and starting genre loads.
 * Cases 0, 10 and 21 return a value. Every other case, including a caseId with no branch, returns
 * Unit.a.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import com.soltetor.download.service.ExternalDownloadService;
import com.soltetor.navigation.NavigatorState;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

// ActionFunction's other cases, moved out of the first commit's merged file (src/main/java/unnamed/ActionFunction.java
// keeps the update prompt's 5-9, the download picker's 11-16, the download settings' 18, the watch history's 25 and 26
// and the settings' 27-29): a view's content capture (0), the navigator's expand and collapse (1, 2), the search view
// model's 3 and 4, a text context menu's data (10, Compose), the downloads' 17, the external download service's next
// item (19), Compose's focus invalidation (20-22) and the genre session's loads (23, 24). They wait here as invoke's
// first branches.
final class ActionFunctionHeldCases extends FunctionReferenceImpl implements Function0 {
   /**
    * Set once by the constructor; invoke switches on it, and an id with no matching branch just
    * returns unit.
    */
   public final byte caseId;

   public ActionFunctionHeldCases(int arity, Object receiver, Class owner, String name, String signature, int flags, byte caseId) {
      super(arity, receiver, owner, name, signature, flags);
      this.caseId = caseId;
   }

   @Override
   public final Object invoke() {
      byte caseId = this.caseId;
      UpdateIdleValue idle = UpdateIdleValue.INSTANCE;
      UpdateError error = null;
      Object result = null;
      Unit unit = Unit.a;
      switch (caseId) {
         case 0: {
            View view = (View)this.receiver;
            // markImportant runs only on API level 30 and above; the session lookup below runs on
            // every version.
            if (Build.VERSION.SDK_INT >= 30) {
               ContentCaptureSupport.markImportant(view);
            }

            ContentCaptureSession session = view.getContentCaptureSession();
            // When the view has no content capture session, the case returns null instead of a
            // holder.
            if (session != null) {
               result = new TaggedHolder(session, view);
            }

            return result;
         }
         case 1: {
            NavigatorState navigator = (NavigatorState)this.receiver;
            // Collapses only when the navigator has a current entry; with none, the expanded flag
            // is left alone.
            if (navigator.getCurrent() != null) {
               navigator.expanded.setValue(false);
            }

            return unit;
         }
         case 2: {
            NavigatorState navigator = (NavigatorState)this.receiver;
            // The pending route is cleared before expanding, so the expanded navigator starts with
            // no route queued.
            navigator.pendingRoute.setValue(null);
            navigator.expanded.setValue(true);
            return unit;
         }
         case 3: {
            SearchViewModel viewModel = (SearchViewModel)this.receiver;
            AtomicRef settings = viewModel.prefs.settings;

            Object value;
            // Retry loop: a new SettingsState is built from the value just read. If another writer
            // swaps the value in between, compareAndSet fails and the loop rebuilds from the fresh
            // value, so no concurrent update is overwritten.
            do {
               value = settings.getValue();
            } while (!settings.compareAndSet(value, SettingsState.copy((SettingsState)value, null, false, false, false, false, null, null, 0, null, 507)));

            return unit;
         }
         case 4: {
            SearchViewModel viewModel = (SearchViewModel)this.receiver;
            viewModel.getClass();
            // The StateCollector runs on the view model's scope, so its lifetime is tied to that
            // view model.
            CoroutineLauncher.launch(ViewModelScope.getViewModelScope(viewModel), null, null, new StateCollector(viewModel, null, (byte)29), 3);
            return unit;
         }
         case 10: {
            return ((ValueSource)this.receiver).current();
         }
         case 17: {
            DownloadManager2 manager = (DownloadManager2)this.receiver;
            AtomicRef state = manager.state;
            // The selection is read before the state is reset below, so the launched task gets the
            // selection as it was when this case ran.
            Set selected = ((SelectionState)state.getValue()).selected;
            CoroutineLauncher.launch(ViewModelScope.getViewModelScope(manager), null, null, new CoroutineTask(selected, manager, null, (byte)3), 3);

            Object value;
            do {
               value = state.getValue();
            } while (!state.compareAndSet(value, SelectionState.copy((SelectionState)value, null, null, null, false, EmptyDefaults.EMPTY_SET, null, null, null, null, false, 999)));

            return unit;
         }
         case 19: {
            ExternalDownloadService service = (ExternalDownloadService)this.receiver;
            int serviceId = ExternalDownloadService.SERVICE_ID;
            service.processNext2();
            return unit;
         }
         case 20: {
            FocusInvalidator invalidator = (FocusInvalidator)this.receiver;
            NodeSet targetNodes = invalidator.targetNodes;
            NodeSet eventNodes = invalidator.eventNodes;
            FocusController owner = invalidator.owner;
            FocusTarget activeTarget = owner.getActiveFocusTarget();
            FlagState inactive = FlagState.Inactive;
            // With no active focus target, every listener in eventNodes is told Inactive, and the
            // other branch is skipped.
            if (activeTarget == null) {
               Object[] elements = eventNodes.elements;
               long[] metadata = eventNodes.metadata;
               // Groups run from 0 to metadata.length - 2, and each group is one long of eight
               // control bytes. With no groups, lastIndex is negative and the walk is skipped.
               int lastIndex = metadata.length - 2;
               if (lastIndex >= 0) {
                  int group = 0;

                  // walk every occupied slot of the set, eight control bytes per group
                  while (true) {
                     long slots = metadata[group];
                     // For each byte, the test ANDs its top bit with the inverse of its bottom
                     // bit. A group whose eight bytes all have the top bit set and the bottom bit
                     // clear matches the mask and is skipped without visiting its slots.
                     if ((~slots << 7 & slots & -9187201950435737472L) != -9187201950435737472L) {
                        // Worked example with lastIndex 1: for group 0, group - lastIndex is -1,
                        // ~(-1) is 0 and 0 >>> 31 is 0, so 8 slots are read. For group 1 the
                        // difference is 0, ~0 is -1 and -1 >>> 31 is 1, so 7 slots are read.
                        int count = 8 - (~(group - lastIndex) >>> 31);

                        for (int slot = 0; slot < count; slot++) {
                           // A slot is visited only when its control byte is below 128, meaning
                           // its top bit is clear.
                           if ((slots & 255L) < 128L) {
                              ((ValueListener)elements[(group << 3) + slot]).onStateChanged(inactive);
                           }

                           // Shifting by 8 brings the next slot's control byte into the low byte.
                           // The element index is (group << 3) + slot, so group 1, slot 2 is
                           // element 10.
                           slots >>= 8;
                        }

                        // Only the last group reads fewer than eight slots, so a short count means
                        // the walk is finished.
                        if (count != 8) {
                           break;
                        }
                     }

                     if (group == lastIndex) {
                        break;
                     }

                     group++;
                  }
               }
            } else if (activeTarget.isAttached) {
               // Focus is invalidated only for a target that was queued in targetNodes.
               if (targetNodes.contains(activeTarget)) {
                  activeTarget.invalidateFocus();
               }

               FlagState activeState = activeTarget.getFocusState();
               // Fails when the target's node is detached, before any ancestor walk starts.
               if (!activeTarget.node.isAttached) {
                  SizeChecker.fail("visitAncestors called on an unattached node");
               }

               ModifierNode2 node = activeTarget.node;
               Logger2 layoutNode = ObjectUtils2.requireLayoutNode(activeTarget);
               // Counts nodes carrying the 1024 kind bit, starting from the active target itself
               // and moving up the ancestors.
               int focusTargetCount = 0;

               while (layoutNode != null) {
                  // 5120 contains the 1024 bit, so any node counted below also passes this
                  // aggregate test. A layout node whose head aggregate lacks both bits is skipped
                  // entirely.
                  if ((((ModifierNode2)layoutNode.nodes.head).aggregateChildKindSet & 5120) != 0) {
                     for (; node != null; node = node.parent) {
                        int kindSet = node.kindSet;
                        if ((kindSet & 5120) != 0) {
                           if ((kindSet & 1024) != 0) {
                              focusTargetCount++;
                           }

                           if (node instanceof ValueListener && eventNodes.contains(node)) {
                              // Listeners met before a second counted node get the active target's
                              // own state; those above it get ActiveParent. Example: the active
                              // target counts as 1, so a listener on it gets activeState, and a
                              // listener above the next counted ancestor sees a count of 2 and
                              // gets ActiveParent.
                              if (focusTargetCount <= 1) {
                                 ((ValueListener)node).onStateChanged(activeState);
                              } else {
                                 ((ValueListener)node).onStateChanged(FlagState.ActiveParent);
                              }

                              // Removing the notified listener stops the Inactive sweep below from
                              // overwriting the state it was just given.
                              eventNodes.remove(node);
                           }
                        }
                     }
                  }

                  layoutNode = layoutNode.getParent();
                  if (layoutNode != null) {
                     NodeList nodes = layoutNode.nodes;
                     if (nodes != null) {
                        // The walk continues from the tail of the parent layout node's chain and
                        // climbs through node.parent again.
                        node = (TailNode)nodes.tail;
                        continue;
                     }
                  }

                  // If the parent has no node list, node is null, so the inner loop does nothing
                  // while the climb continues.
                  node = null;
               }

               // Every listener left in eventNodes is off the active target's ancestor path, so it
               // is swept to Inactive in the same group order as above.
               Object[] elements = eventNodes.elements;
               long[] metadata = eventNodes.metadata;
               int lastIndex = metadata.length - 2;
               if (lastIndex >= 0) {
                  int group = 0;

                  while (true) {
                     long slots = metadata[group];
                     if ((~slots << 7 & slots & -9187201950435737472L) != -9187201950435737472L) {
                        int count = 8 - (~(group - lastIndex) >>> 31);

                        for (int slot = 0; slot < count; slot++) {
                           if ((slots & 255L) < 128L) {
                              ((ValueListener)elements[(group << 3) + slot]).onStateChanged(inactive);
                           }

                           slots >>= 8;
                        }

                        if (count != 8) {
                           break;
                        }
                     }

                     if (group == lastIndex) {
                        break;
                     }

                     group++;
                  }
               }
            }

            // Focus is reset when no target is active or the root node ended up Inactive.
            if (owner.getActiveFocusTarget() == null || owner.rootFocusNode.getFocusState() == inactive) {
               owner.resetFocus();
            }

            // Both queues are emptied and scheduled is cleared on every path through this case,
            // including when the active target was detached.
            targetNodes.clear();
            eventNodes.clear();
            invalidator.scheduled = false;
            return unit;
         }
         case 21: {
            // Returns the FocusTarget built from the host's node rather than unit.
            return FocusTarget.fromNode(((CoroutineHost)this.receiver).node);
         }
         case 22: {
            ((Invalidatable)this.receiver).invalidate();
            return unit;
         }
         case 23: {
            SessionHolder holder = (SessionHolder)this.receiver;
            String genre = ((GenreUiState)holder.uiState.getValue()).selectedGenre;
            // Cases 23 and 24 both reload the currently selected genre and differ only in the byte
            // passed to ResetStateLoader, 1 here and 0 below.
            holder.load(genre, new ResetStateLoader(holder, genre, null, (byte)1));
            return unit;
         }
         case 24: {
            SessionHolder holder = (SessionHolder)this.receiver;
            String genre = ((GenreUiState)holder.uiState.getValue()).selectedGenre;
            holder.load(genre, new ResetStateLoader(holder, genre, null, (byte)0));
            return unit;
         }
      }
      return unit;
   }
}
