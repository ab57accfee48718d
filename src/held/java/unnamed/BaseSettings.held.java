/*
 * Static helpers sharing one name-based identity. renderPaddedSection is a restartable composable:
 * it checks each argument against the composer, remembers a coroutine scope and two slide offsets,
 * and shows a bottom-pinned section with fade-and-slide enter and exit transitions. The
 * modifier-node walks share one pattern: climb or descend through layout nodes, scan each chain
 * for nodes carrying kind bit 0x40000, expand delegating nodes depth-first, and pass matching
 * traversable nodes to a key test or a block. The buffer readers take bytes from the head segment
 * when it holds enough. parseCbor recurses once per nested value and checks each length with
 * checkMinimalEncoding, and the kind field steers hashCode and toString to the runtime class name.
 */
package unnamed;

import com.soltetor.model.animelist.WatchStatus;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

import com.soltetor.android.R;
import com.google.protobuf.ByteString;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.WeakHashMap;


// BaseSettings's other members, moved out of the first commit's merged file (src/main/java/unnamed/BaseSettings.java keeps the
// player's watch content: renderWatchContent, addWatchTabItems and episodeRangeLabel): the padded section the held
// SettingsPanelRenderer draws, the delayed task, and library internals nothing in the build calls (protobuf's escapeBytes,
// Compose's traversable-node walks, okio reads, media3's cue text size, a CBOR parser), with the kind the held SharedDefaults
// subclass reads.
abstract class BaseSettingsHeldMembers {
   /**
    * Public and final, so subclasses can read it but nothing can reassign it once the constructor
    * has stored it.
    */
   public final byte kind;

   public BaseSettingsHeldMembers() {
      kind = 2;
   }

   /**
    * A restartable composable: $changed carries what the caller already knows about which
    * arguments changed, and the block registered at the end lets the composer rerun just this
    * function with the same arguments.
    */
   public static final void renderPaddedSection(final boolean compactUI, final PagerState pagerState, final Integer activeExternalDownloadEpisodeNumber, final float spacedBy, Composer composer, final int $changed) {
      composer.startRestartGroup(864316528);
      // Each changed call compares its argument with the value the composer stored at this
      // position on the previous pass, so the calls must run in the same order on every pass.
      int $dirty_1 = $changed | (composer.changedBoolean(compactUI) ? 32 : 16) | (composer.changed(pagerState) ? 256 : 128) | (composer.changed(activeExternalDownloadEpisodeNumber) ? 2048 : 1024) | (composer.changedFloat(spacedBy) ? 16384 : 8192);
      // Each argument's change check sets one of two bits in its own three-bit slot (16/32,
      // 128/256, …). The comparison against 0x2492 lets the body skip only when every slot carries
      // the "unchanged" bit and bit 0 is clear.
      if (composer.shouldExecute($dirty_1 & 1, ($dirty_1 & 0x2493) != 9362)) {
         Object it = composer.rememberedValue();
         EmptyMarker empty = Composition.empty;
         // The empty marker appears only on the first pass at this position; the scope is created
         // then, and every later pass gets the same instance back.
         if (it == empty) {
            it = CombineKt.createCompositionScope(composer);
            composer.updateRememberedValue(it);
         }
         final CoroutineScope watchScope = (CoroutineScope) it;
         // Enter and exit use the same 150 ms fade and spring settings. The slide offset functions
         // are remembered, so the same instances are reused on recomposition.
         SpecBuilder enterSpec = SpecFactory.enterFade(Durations.tween(150, 6, null), 2);
         // Remembered slots are read in a fixed order: scope, then enter offset, then exit offset.
         // The casts below rely on each read returning the kind of object stored at that position.
         Object enterOffset = composer.rememberedValue();
         if (enterOffset == empty) {
            enterOffset = new DispatchFunction5((byte) 17);
            composer.updateRememberedValue(enterOffset);
         }
         SuspendFunction1 enterOffsetFn = (SuspendFunction1) enterOffset;
         Map defaults = MapDefaults.empty;
         // plus combines the fade with the slide so both play on entry; the exit transition is
         // built the same way from exitFade and exitSlide.
         SpecBuilder intoFloat = enterSpec.plus(SpecFactory.enterSlide(Durations.spring(0.0f, 400.0f, new DurationValue(4294967297L), 1), enterOffsetFn));
         SpecBuilderAlt exitSpec = SpecFactory.exitFade(Durations.tween(150, 6, null), 2);
         Object exitOffset = composer.rememberedValue();
         if (exitOffset == empty) {
            exitOffset = new DispatchFunction5((byte) 18);
            composer.updateRememberedValue(exitOffset);
         }
         SuspendFunction1 exitOffsetFn = (SuspendFunction1) exitOffset;
         SpecBuilderAlt intoTransform = exitSpec.plus(SpecFactory.exitSlide(Durations.spring(0.0f, 400.0f, new DurationValue(4294967297L), 1), exitOffsetFn));
         LayoutHelpers2 modifierC = LayoutHelpers2.DEFAULT;
         // The content lambda built below captures the episode number, the remembered scope and
         // the pager state, and composableLambda ties it to this composer.
         Alignment alignmentJ = AlignmentConstants.BottomCenter;
         // Content is pinned to the bottom centre with a bottom padding of spacedBy + 16; for
         // example, spacedBy 8 gives 24. `$dirty_1 >> 3 & 0xe` moves compactUI's slot (bits 4-6)
         // into the callee's first slot (bits 1-3).
         Duration3.animatedVisibility(compactUI, Collect.padding(BoxHelper.INSTANCE.align(modifierC, alignmentJ), 0.0f, 0.0f, 0.0f, spacedBy + 16.0f, 7), intoFloat, intoTransform, null,
               ViewUtils.composableLambda(-716457144, new ContentLambda(activeExternalDownloadEpisodeNumber, watchScope, pagerState, (byte) 15), composer), composer, $dirty_1 >> 3 & 0xe | 0x30d80, 16);
      } else {
         // Nothing changed and nothing forced execution, so the output stored for this group is
         // kept and the body above does not run.
         composer.skipToGroupEnd();
      }
      ScopeUpdate endRestartGroup = composer.endRestartGroup();
      // The block captures the original $changed rather than $dirty_1, so a rerun recomputes every
      // argument's change bits from scratch.
      if (endRestartGroup != null) {
         endRestartGroup.updateBlock = new PaddedSectionLambda(compactUI, pagerState, activeExternalDownloadEpisodeNumber, spacedBy, $changed);
      }
   }

   /**
    * Bundles the name, delay, scope and block into a DelayedTask and adds a new TaskLambda
    * callback on every call; the task goes back to the caller and is not stored here.
    */
   public static DelayedTask createDelayedTask(CoroutineScope scope, String name, long delay, SuspendFunction1 block) {
      TaskLambda callback = new TaskLambda((byte) 16);
      return new DelayedTask(name, delay, callback, scope, block);
   }

   /** Escapes the bytes C-style; non-printable bytes become three-digit octal escapes. */
   public static String escapeBytes(ByteString bytes) {
      // The initial capacity equals the byte count, which is exact when no byte needs escaping;
      // each escape lengthens the output, up to four characters per byte.
      StringBuilder builder = new StringBuilder(bytes.size());
      for (int i = 0; i < bytes.size(); i++) {
         byte value = bytes.byteAt(i);
         // The named escapes cover values 7 through 13 and the three characters that delimit or
         // escape quoted text; the case labels are their ASCII codes.
         switch (value) {
            case 7:
               builder.append("\\a");
               break;
            case 8:
               builder.append("\\b");
               break;
            case 9:
               builder.append("\\t");
               break;
            case 10:
               builder.append("\\n");
               break;
            case 11:
               builder.append("\\v");
               break;
            case 12:
               builder.append("\\f");
               break;
            case 13:
               builder.append("\\r");
               break;
            case 34:
               builder.append("\\\"");
               break;
            case 39:
               builder.append("\\'");
               break;
            case 92:
               builder.append("\\\\");
               break;
            default:
               // Printable ASCII other than the quote, apostrophe and backslash cases above is
               // copied as is; everything else, DEL (127) included, is escaped.
               if (value >= 32 && value <= 126) {
                  builder.append((char) value);
                  break;
               }
               builder.append('\\');
               // Java bytes are signed, so bytes 0x80-0xFF arrive here as negatives and always
               // take this octal path. `>>> 6 & 3` keeps only the top two bits of the byte despite
               // sign extension. For example, 0xFF (-1) becomes "\377" and 0x00 becomes "\000";
               // every escape is exactly three digits, which keeps it unambiguous when digits
               // follow.
               builder.append((char) ((value >>> 6 & 3) + 48));
               // The middle three bits and the low three bits give the other two digits; for
               // example, 0x1B (27) yields the digits 0, 3 and 3, written as \033.
               builder.append((char) ((value >>> 3 & 7) + 48));
               builder.append((char) ((value & 7) + 48));
               break;
         }
      }
      return builder.toString();
   }

   /** Nearest ancestor traversable node whose traverse key equals the given key. */
   public static final TraversableNode findNearestAncestor(ModifierNode start, Object key) {
      // Every step of the walk follows parent links and the owning layout node, so an unattached
      // start fails before any search begins.
      if (!start.node.isAttached) {
         Preconditions.throwIllegalState("visitAncestors called on an unattached node");
      }
      // The search begins at the parent of start.node, so start itself is never returned, even
      // when its own key matches.
      ModifierNode current = start.node.parent;
      // The layout node that owns start; its chain is searched first, beginning at current.
      LayoutNode layoutNode = ComposeUtils.requireLayoutNode(start);
      while (layoutNode != null) {
         // The 0x40000 kind bit is tested on the head's aggregate set first, so a layout node
         // whose chain has no such node is skipped entirely.
         if ((((ModifierNode) layoutNode.nodes.head).aggregateChildKindSet & 0x40000) != 0) {
            // Within one layout node the chain is followed through parent links toward the head,
            // and only nodes whose own kind set has the bit are expanded.
            for (; current != null; current = current.parent) {
               if ((current.kindSet & 0x40000) != 0) {
                  ModifierNode candidate = current;
                  NodeVector stack = null;
                  // Each expanded chain node is searched depth-first through its delegates, with
                  // stack holding the delegates still to visit; the loop ends when pop yields no
                  // further node.
                  while (candidate != null) {
                     if (candidate instanceof TraversableNode) {
                        TraversableNode traversable = (TraversableNode) candidate;
                        // Calling equals on key means a null key fails with NullPointerException
                        // at the first traversable node reached.
                        if (key.equals(traversable.getTraverseKey())) {
                           return traversable;
                        }
                     }
                     // A delegating node with exactly one matching delegate is descended in place.
                     // With several, all of them go onto a stack that is allocated only when
                     // needed, and they are popped in turn.
                     if ((candidate.kindSet & 0x40000) != 0 && candidate instanceof DelegatingNode) {
                        ModifierNode delegate = ((DelegatingNode) candidate).delegate;
                        int count = 0;
                        for (; delegate != null; delegate = delegate.child) {
                           if ((delegate.kindSet & 0x40000) != 0) {
                              if (++count == 1) {
                                 candidate = delegate;
                              } else {
                                 if (stack == null) {
                                    stack = new NodeVector(new ModifierNode[16], 0);
                                 }
                                 // On a second match, the delegate already picked in candidate
                                 // goes onto the stack first, and candidate is then cleared so it
                                 // is pushed only once.
                                 if (candidate != null) {
                                    stack.add(candidate);
                                    candidate = null;
                                 }
                                 stack.add(delegate);
                              }
                           }
                        }
                        if (count == 1) {
                           continue;
                        }
                     }
                     // Reached for any node that is not a delegating node with exactly one
                     // matching delegate; the next candidate comes off the stack of pending
                     // delegates.
                     candidate = ComposeUtils.pop(stack);
                  }
               }
            }
         }
         // After the start's own chain, the search moves to each ancestor layout node and begins
         // at its tail. It returns null when the root is passed without a match.
         layoutNode = layoutNode.getParent();
         if (layoutNode != null) {
            NodeChain nodes = layoutNode.nodes;
            if (nodes != null) {
               current = (TailNode) nodes.tail;
               continue;
            }
         }
         current = null;
      }
      return null;
   }

   /**
    * Fails with a message naming the key when the nested bundle is missing, null or of another
    * type.
    */
   public static final Bundle requireBundle(Bundle bundle, String key) {
      // Bundle.getBundle returns null for a missing key, a null value and a value of another type
      // alike, so one check covers every case the message names.
      Bundle nested = bundle.getBundle(key);
      if (nested != null) {
         return nested;
      }
      Errors.throwRequirementError(Strings.concat3("No valid saved state was found for the key '", key,
            "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."));
      return null;
   }

   /** Copies bytes from the head segment of the source into the byte buffer; -1 when the source is exhausted. */
   public static final int readAtMostTo(Source source, ByteBuffer sink) {
      // One request of up to 8192 bytes is made when the buffer is empty; -1 means the source had
      // nothing more.
      if (source.getBuffer().size == 0L) {
         // request asks the source to fill its buffer, and the size is read again afterwards
         // because the source may supply nothing.
         source.request(8192L);
         if (source.getBuffer().size == 0L) {
            return -1;
         }
      }
      Buffer buffer = source.getBuffer();
      if (!buffer.exhausted()) {
         if (!buffer.exhausted()) {
            // Bytes are copied straight out of the head segment's array, from pos up to limit,
            // with no intermediate copy.
            Segment head = buffer.head;
            byte[] data = head.data;
            int pos = head.pos;
            int limit = head.limit;
            // At most one segment is copied per call, bounded by sink.remaining(). Callers must
            // loop, and a full sink returns 0 without consuming anything.
            int count = Math.min(sink.remaining(), limit - pos);
            sink.put(data, pos, count);
            if (count != 0) {
               if (count >= 0) {
                  // The count is checked against the head segment's size before skip, so skip
                  // consumes exactly the bytes just put into the sink.
                  if (count <= head.size()) {
                     buffer.skip(count);
                     return count;
                  }
                  Errors.throwStateError("Returned too many bytes");
                  return 0;
               }
               Errors.throwStateError("Returned negative read bytes count");
               return 0;
            }
            return count;
         }
         Errors.throwRequirementError("Buffer is empty");
         return 0;
      }
      return -1;
   }

   /**
    * Returns exactly byteCount bytes decoded with charset and consumes them. It decodes in place
    * when the head segment holds them all, and otherwise gathers them into one array first.
    */
   public static final String readString(Buffer buffer, long byteCount, Charset charset) {
      try {
         // byteCount must fit an int because the result is built from one byte array.
         if (byteCount >= 0L && byteCount <= 2147483647L) {
            // A short buffer fails with EOFException before anything is consumed.
            if (buffer.size < byteCount) {
               throw new EOFException(StringBuilders.of(byteCount, "Buffer contains less bytes then required (byteCount: ", ", size: ")
                     .append(buffer.size).append(')').toString());
            }
            // Zero returns the empty string even for an empty buffer, since the size check above
            // has passed and nothing needs to be consumed.
            if (byteCount == 0L) {
               return "";
            }
            if (!buffer.exhausted()) {
               Segment head = buffer.head;
               byte[] data = head.data;
               int pos = head.pos;
               int read;
               String result;
               // Decode directly from the head segment when it holds all requested bytes.
               if (head.limit - pos >= byteCount) {
                  read = (int) byteCount;
                  result = new String(data, pos, read, charset);
               } else {
                  // When the bytes span several segments, read stays 0 and result stays null, so
                  // nothing is skipped here and the fallback below reads every byte.
                  read = 0;
                  result = null;
               }
               if (read != 0) {
                  if (read < 0) {
                     Errors.throwStateError("Returned negative read bytes count");
                     return null;
                  }
                  // These checks mirror readAtMostTo's and run only after an in-place decode,
                  // before skip consumes anything.
                  if (read > head.size()) {
                     Errors.throwStateError("Returned too many bytes");
                     return null;
                  }
                  // Skipping the decoded bytes moves the buffer past them, so the next read starts
                  // right after this string.
                  buffer.skip(read);
               }
               if (result == null) {
                  // readBytes yields all byteCount bytes as one array before decoding, so a
                  // multi-byte character split between two segments still decodes whole. The size
                  // check above guarantees that enough bytes are present.
                  return new String(SheetHelpers.readBytes(buffer, (int) byteCount), charset);
               }
               return result;
            }
            Errors.throwRequirementError("Buffer is empty");
            return null;
         }
         Errors.throwArgumentError(Strings.concatLong(byteCount, "byteCount (", ") is not within the range [0..2147483647)"));
         return null;
      } catch (Throwable thrown) {
         // Checked exceptions such as the EOFException pass through unwrapped.
         throw sneakyThrow(thrown);
      }
   }

   /** Resets the cue's text size and strips size spans from its text. */
   public static void clearTextSize(CueBuilder builder) {
      // -3.4028235E38F (-Float.MAX_VALUE) and Integer.MIN_VALUE mark the size and size type as
      // unset.
      builder.textSize = -3.4028235E38F;
      builder.textSizeType = Integer.MIN_VALUE;
      CharSequence text = builder.text;
      if (text instanceof Spanned) {
         // Spans can be removed only from a Spannable, so read-only spanned text is copied first
         // and the bitmap is cleared along with it. Text that is not Spanned is left unchanged.
         if (!(text instanceof Spannable)) {
            builder.text = SpannableString.valueOf(text);
            builder.bitmap = null;
         }
         Spannable spannable = (Spannable) builder.text;
         int length = spannable.length();
         // getSpans returns an array, so every span is collected before any is removed, and
         // removal cannot disturb the loop.
         for (Object span : spannable.getSpans(0, length, Object.class)) {
            // Only the two size span types are removed; style, colour and all other spans stay on
            // the text.
            if (span instanceof AbsoluteSizeSpan || span instanceof RelativeSizeSpan) {
               spannable.removeSpan(span);
            }
         }
      }
   }

   /**
    * Type 0 scales size by height and type 1 by altHeight; for example, 0.05 x 720 gives 36. Type
    * 2 returns size as is, and any other type or an unset size returns the unset marker.
    */
   public static float resolveTextSize(int type, float size, int altHeight, int height) {
      // The unset check comes first, so an unset size is never multiplied by a height; without it,
      // the marker times 720 would overflow to negative infinity.
      if (size == -3.4028235E38F) {
         return -3.4028235E38F;
      }
      float scale;
      // Type is tested in the order 0, 1, 2, and any other value, negative ones included, returns
      // the unset marker.
      if (type != 0) {
         if (type != 1) {
            if (type != 2) {
               return -3.4028235E38F;
            }
            return size;
         }
         scale = altHeight;
      } else {
         scale = height;
      }
      // The int heights widen to float here, and a height of 0 yields 0 for any set size.
      return size * scale;
   }

   /** Visits ancestor traversable nodes with the given key until the block returns false. */
   public static final void traverseAncestorsWithKey(DelegatableNode start, Object key, SuspendFunction1 block) {
      if (!((ModifierNode) start).node.isAttached) {
         Preconditions.throwIllegalState("visitAncestors called on an unattached node");
      }
      // As in findNearestAncestor, the walk starts at start's parent, so start is never handed to
      // block.
      ModifierNode current = ((ModifierNode) start).node.parent;
      LayoutNode layoutNode = ComposeUtils.requireLayoutNode(start);
      while (layoutNode != null) {
         if ((((ModifierNode) layoutNode.nodes.head).aggregateChildKindSet & 0x40000) != 0) {
            // The chain walk, the delegate expansion and the climb to parent layout nodes follow
            // findNearestAncestor step for step; only the handling of traversable nodes differs.
            for (; current != null; current = current.parent) {
               if ((current.kindSet & 0x40000) != 0) {
                  ModifierNode candidate = current;
                  NodeVector stack = null;
                  while (candidate != null) {
                     // A traversable node is not searched for delegates; only non-traversable
                     // delegating nodes are expanded.
                     boolean isTraversable = candidate instanceof TraversableNode;
                     boolean proceed = true;
                     if (isTraversable) {
                        TraversableNode traversable = (TraversableNode) candidate;
                        // On a key match, the cast and unboxing require block to return a Boolean,
                        // and a null return fails with NullPointerException.
                        if (key.equals(traversable.getTraverseKey())) {
                           // The walk stops as soon as the block returns false, including for the
                           // first match.
                           proceed = (Boolean) block.invoke(traversable);
                        }
                        if (!proceed) {
                           return;
                        }
                     } else if ((candidate.kindSet & 0x40000) != 0 && candidate instanceof DelegatingNode) {
                        ModifierNode delegate = ((DelegatingNode) candidate).delegate;
                        int count = 0;
                        for (; delegate != null; delegate = delegate.child) {
                           if ((delegate.kindSet & 0x40000) != 0) {
                              if (++count == 1) {
                                 candidate = delegate;
                              } else {
                                 if (stack == null) {
                                    stack = new NodeVector(new ModifierNode[16], 0);
                                 }
                                 if (candidate != null) {
                                    stack.add(candidate);
                                    candidate = null;
                                 }
                                 stack.add(delegate);
                              }
                           }
                        }
                        if (count == 1) {
                           continue;
                        }
                     }
                     // Also reached after a traversable node whose key did not match or whose
                     // block returned true; pending delegates are taken next.
                     candidate = ComposeUtils.pop(stack);
                  }
               }
            }
         }
         layoutNode = layoutNode.getParent();
         if (layoutNode != null) {
            NodeChain nodes = layoutNode.nodes;
            if (nodes != null) {
               current = (TailNode) nodes.tail;
               continue;
            }
         }
         current = null;
      }
   }

   /** Visits ancestors with the same traverse key and class as the start node until the block returns false. */
   public static final void traverseAncestors(TraversableNode start, SuspendFunction1 block) {
      // start is both where the walk begins and the pattern for a match: each ancestor is compared
      // with its key and its runtime class.
      ModifierNode startNode = (ModifierNode) start;
      if (!startNode.node.isAttached) {
         Preconditions.throwIllegalState("visitAncestors called on an unattached node");
      }
      ModifierNode current = startNode.node.parent;
      LayoutNode layoutNode = ComposeUtils.requireLayoutNode(start);
      while (layoutNode != null) {
         if ((((ModifierNode) layoutNode.nodes.head).aggregateChildKindSet & 0x40000) != 0) {
            for (; current != null; current = current.parent) {
               if ((current.kindSet & 0x40000) != 0) {
                  ModifierNode candidate = current;
                  NodeVector stack = null;
                  while (candidate != null) {
                     boolean isTraversable = candidate instanceof TraversableNode;
                     boolean proceed = true;
                     if (isTraversable) {
                        TraversableNode traversable = (TraversableNode) candidate;
                        // A match needs equal traverse keys (null-safe) and exactly the same
                        // runtime class as start; subclasses do not match.
                        if (ComposeUtils.areEqual(start.getTraverseKey(), traversable.getTraverseKey()) && start.getClass() == traversable.getClass()) {
                           proceed = (Boolean) block.invoke(traversable);
                        }
                        if (!proceed) {
                           return;
                        }
                     } else if ((candidate.kindSet & 0x40000) != 0 && candidate instanceof DelegatingNode) {
                        ModifierNode delegate = ((DelegatingNode) candidate).delegate;
                        int count = 0;
                        for (; delegate != null; delegate = delegate.child) {
                           if ((delegate.kindSet & 0x40000) != 0) {
                              if (++count == 1) {
                                 candidate = delegate;
                              } else {
                                 if (stack == null) {
                                    stack = new NodeVector(new ModifierNode[16], 0);
                                 }
                                 if (candidate != null) {
                                    stack.add(candidate);
                                    candidate = null;
                                 }
                                 stack.add(delegate);
                              }
                           }
                        }
                        if (count == 1) {
                           continue;
                        }
                     }
                     candidate = ComposeUtils.pop(stack);
                  }
               }
            }
         }
         layoutNode = layoutNode.getParent();
         if (layoutNode != null) {
            NodeChain nodes = layoutNode.nodes;
            if (nodes != null) {
               current = (TailNode) nodes.tail;
               continue;
            }
         }
         current = null;
      }
   }

   /** Visits descendant traversable nodes with the given key; the block decides how traversal goes on. */
   public static final void traverseDescendantsWithKey(ModifierNode start, String key, SuspendFunction1 block) {
      if (!start.node.isAttached) {
         Preconditions.throwIllegalState("visitSubtreeIf called on an unattached node");
      }
      // Pending branches form a LIFO stack, so the most recently added subtree is visited first.
      NodeVector branches = new NodeVector(new ModifierNode[16], 0);
      ModifierNode self = start.node;
      // Descent begins at the child of start.node, so start itself is never passed to block.
      ModifierNode child = self.child;
      // A start with no child in its own chain continues straight into the children of its layout
      // node.
      if (child == null) {
         ComposeUtils.addChildren(branches, self);
      } else {
         branches.add(child);
      }
      outer:
      while (true) {
         // Branches are removed from the end of the vector, which is what makes it a stack; the
         // walk ends when none remain.
         int size = branches.size;
         if (size == 0) {
            return;
         }
         size--;
         ModifierNode branch = (ModifierNode) branches.removeAt(size);
         // Without the bit in its aggregate set, nothing further down this branch's chain can
         // match, so the chain is skipped, but its layout children are still pushed below.
         if ((branch.aggregateChildKindSet & 0x40000) != 0) {
            // The chain walk stops at the first detached node.
            for (ModifierNode current = branch; current != null && current.isAttached; current = current.child) {
               // Only chain nodes whose own kind set carries the bit are expanded; the others are
               // passed over on the way to the child.
               if ((current.kindSet & 0x40000) != 0) {
                  ModifierNode candidate = current;
                  NodeVector stack = null;
                  while (candidate != null) {
                     if (candidate instanceof TraversableNode) {
                        TraversableNode traversable = (TraversableNode) candidate;
                        TraverseDecision decision;
                        // As in the ancestor walks, key.equals needs a non-null key.
                        if (key.equals(traversable.getTraverseKey())) {
                           // A null decision matches neither check below and so acts like
                           // ContinueTraversal.
                           decision = (TraverseDecision) block.invoke(traversable);
                        } else {
                           decision = TraverseDecision.ContinueTraversal;
                        }
                        // Cancel returns at once and leaves every pending branch unvisited.
                        if (decision == TraverseDecision.CancelTraversal) {
                           return;
                        }
                        // Skipping jumps to the next pending branch without pushing the current
                        // branch's children.
                        if (decision == TraverseDecision.SkipSubtreeAndContinueTraversal) {
                           // The jump also drops the rest of this chain and any delegates still
                           // waiting on the candidate stack.
                           continue outer;
                        }
                     } else if ((candidate.kindSet & 0x40000) != 0 && candidate instanceof DelegatingNode) {
                        ModifierNode delegate = ((DelegatingNode) candidate).delegate;
                        int count = 0;
                        for (; delegate != null; delegate = delegate.child) {
                           if ((delegate.kindSet & 0x40000) != 0) {
                              if (++count == 1) {
                                 candidate = delegate;
                              } else {
                                 if (stack == null) {
                                    stack = new NodeVector(new ModifierNode[16], 0);
                                 }
                                 if (candidate != null) {
                                    stack.add(candidate);
                                    candidate = null;
                                 }
                                 stack.add(delegate);
                              }
                           }
                        }
                        if (count == 1) {
                           continue;
                        }
                     }
                     candidate = ComposeUtils.pop(stack);
                  }
               }
            }
         }
         // Children are pushed after the whole chain has been walked, so this branch's layout
         // children are visited before older pending branches.
         ComposeUtils.addChildren(branches, branch);
      }
   }

   /** Visits descendants with the same traverse key and class as the start node; the block decides how traversal goes on. */
   public static final void traverseDescendants(TraversableNode start, SuspendFunction1 block) {
      // The same walk as traverseDescendantsWithKey, except that a node reaches block only when
      // its key equals start's (null-safe) and its class is exactly start's.
      ModifierNode startNode = (ModifierNode) start;
      if (!startNode.node.isAttached) {
         Preconditions.throwIllegalState("visitSubtreeIf called on an unattached node");
      }
      NodeVector branches = new NodeVector(new ModifierNode[16], 0);
      ModifierNode self = startNode.node;
      ModifierNode child = self.child;
      if (child == null) {
         ComposeUtils.addChildren(branches, self);
      } else {
         branches.add(child);
      }
      outer:
      while (true) {
         int size = branches.size;
         if (size == 0) {
            return;
         }
         size--;
         ModifierNode branch = (ModifierNode) branches.removeAt(size);
         if ((branch.aggregateChildKindSet & 0x40000) != 0) {
            for (ModifierNode current = branch; current != null && current.isAttached; current = current.child) {
               if ((current.kindSet & 0x40000) != 0) {
                  ModifierNode candidate = current;
                  NodeVector stack = null;
                  while (candidate != null) {
                     if (candidate instanceof TraversableNode) {
                        TraversableNode traversable = (TraversableNode) candidate;
                        TraverseDecision decision;
                        if (ComposeUtils.areEqual(start.getTraverseKey(), traversable.getTraverseKey()) && start.getClass() == traversable.getClass()) {
                           decision = (TraverseDecision) block.invoke(traversable);
                        } else {
                           decision = TraverseDecision.ContinueTraversal;
                        }
                        if (decision == TraverseDecision.CancelTraversal) {
                           return;
                        }
                        if (decision == TraverseDecision.SkipSubtreeAndContinueTraversal) {
                           continue outer;
                        }
                     } else if ((candidate.kindSet & 0x40000) != 0 && candidate instanceof DelegatingNode) {
                        ModifierNode delegate = ((DelegatingNode) candidate).delegate;
                        int count = 0;
                        for (; delegate != null; delegate = delegate.child) {
                           if ((delegate.kindSet & 0x40000) != 0) {
                              if (++count == 1) {
                                 candidate = delegate;
                              } else {
                                 if (stack == null) {
                                    stack = new NodeVector(new ModifierNode[16], 0);
                                 }
                                 if (candidate != null) {
                                    stack.add(candidate);
                                    candidate = null;
                                 }
                                 stack.add(delegate);
                              }
                           }
                        }
                        if (count == 1) {
                           continue;
                        }
                     }
                     candidate = ComposeUtils.pop(stack);
                  }
               }
            }
         }
         ComposeUtils.addChildren(branches, branch);
      }
   }

   /**
    * Returns normally for any non-null value. For null, the message is the name followed by " must
    * not be null", for example scope must not be null.
    */
   public static void checkNotNull(Object value, String name) {
      if (value != null) {
         return;
      }
      // name.concat builds the message, so name must be non-null as well.
      NullChecks.throwNpe(name.concat(" must not be null"));
   }

   /** Parses one canonical CBOR value; tags are rejected and maps must have strictly ascending keys. */
   public static final CborValue parseCbor(CborReader reader) throws CborParseException {
      CborHeader header;
      try {
         // The header is only looked at here to choose a branch; the text and byte-string branches
         // consume it explicitly through consumeHeader.
         header = reader.peekHeader();
      } catch (IOException e) {
         // A failure while reading the header is wrapped, so callers see CborParseException for
         // input errors.
         throw new CborParseException(e);
      }
      // A null header means no bytes remained, and an empty stream is an error rather than an
      // empty value.
      if (header == null) {
         throw new CborParseException("Parser being asked to parse an empty input stream");
      }
      try {
         // Additional info is the low part of the initial byte. The length and integer branches
         // pass it to checkMinimalEncoding together with the decoded value.
         byte additionalInfo = header.additionalInfo;
         byte majorType = header.majorType;
         int i = 0;
         // majorType holds the CBOR major type in the top three bits of the initial byte, read as
         // a signed byte: 0 unsigned int, 32 negative int, 64 byte string, 96 text string, -128
         // (0x80) array, -96 (0xA0) map, -64 (0xC0) tag, -32 (0xE0) simple value, here read only
         // as a boolean.
         if (majorType != -128) {
            if (majorType != -96) {
               if (majorType == -64) {
                  throw new CborParseException("Tags are currently unsupported");
               }
               if (majorType != -32) {
                  if (majorType != 0 && majorType != 32) {
                     if (majorType != 64) {
                        if (majorType != 96) {
                           // The shift and mask turn the signed top-bits value back into a major
                           // type number from 0 to 7 for the message; 64 gives 2 and -32 gives 7.
                           throw new CborParseException("Unidentifiable major type: " + (majorType >> 5 & 7));
                        }
                        // consumeHeader is given the major type it expects before readBytes reads
                        // the payload.
                        reader.consumeHeader((byte) 96);
                        String text = new String(reader.readBytes(), StandardCharsets.UTF_8);
                        checkMinimalEncoding(additionalInfo, text.length());
                        return new CborTextString(text);
                     }
                     reader.consumeHeader((byte) 64);
                     byte[] bytes = reader.readBytes();
                     int length = bytes.length;
                     checkMinimalEncoding(additionalInfo, length);
                     return new CborByteString(Bytes.wrap(length, bytes));
                  }
                  // Major types 0 and 32 share this branch. readLong returns the signed value,
                  // negative for type 32, and the minimality check below relies on that.
                  long value = reader.readLong();
                  // CBOR encodes a negative integer n as the argument -1-n, which is ~n, so that
                  // argument is what has to be minimal. For example, -500 is checked as 499, which
                  // needs two additional bytes (info 25).
                  checkMinimalEncoding(additionalInfo, value > 0L ? value : ~value);
                  return new CborInteger(value);
               }
               boolean value = reader.readBoolean();
               return new CborBoolean(value);
            }
            // Only major type -96, a map, reaches here; its size counts key-value pairs, not
            // single items.
            long size = reader.readMapSize();
            // Sizes above 1000 are rejected before the entries array is allocated, so a forged
            // header cannot request a huge allocation. The array branch below applies the same
            // limit.
            if (size > 1000L) {
               throw new CborParseException("Parser being asked to read a large CBOR map");
            }
            // The minimal-encoding check on the size runs after the cap, so an oversized map fails
            // with the large-map message however its size was encoded.
            checkMinimalEncoding(additionalInfo, size);
            int count = (int) size;
            // entries keeps each parsed pair in stream order until the whole map has parsed.
            ValuePair[] entries = new ValuePair[count];
            CborValue previous = null;
            int index = 0;
            while (index < size) {
               // Keys go through the full recursive parse, so arrays and maps can be keys, and
               // their ordering comes from CborValue.compareTo.
               CborValue current = parseCbor(reader);
               // Each key must compare greater than the one before it, so unsorted input and
               // adjacent duplicates fail here, before their values are parsed. Keys are parsed
               // first and their values straight after, in stream order.
               if (previous != null && current.compareTo(previous) <= 0) {
                  throw new CborFormatException("Keys in CBOR Map not in strictly ascending natural order:\nPrevious key: "
                        + previous.toString() + "\nCurrent key: " + current.toString());
               }
               entries[index] = new ValuePair(current, parseCbor(reader), (byte) 16);
               index++;
               previous = current;
            }
            // The TreeMap is filled only after every entry has parsed, so any failure leaves no
            // partial map. The result is an immutable copy.
            TreeMap map = new TreeMap<>();
            for (; i < count; i++) {
               ValuePair entry = entries[i];
               if (map.containsKey((CborValue) entry.first)) {
                  throw new CborFormatException("Attempted to add duplicate key to canonical CBOR Map.");
               }
               map.put((CborValue) entry.first, (CborValue) entry.second);
            }
            return new CborMap(ImmutableMaps.copyOf(map));
         }
         // Only major type -128, an array, reaches here.
         long size = reader.readArraySize();
         if (size > 1000L) {
            throw new CborParseException("Parser being asked to read a large CBOR array");
         }
         checkMinimalEncoding(additionalInfo, size);
         CborValue[] items = new CborValue[(int) size];
         for (; i < size; i++) {
            // Each item is a full recursive parse, so nested arrays and maps are filled in
            // depth-first, in stream order.
            items[i] = parseCbor(reader);
         }
         // The array result is an immutable copy of items, as the map result is.
         return new CborArray(ImmutableLists.copyOf(items));
      } catch (IOException | RuntimeException e) {
         // Reader failures and runtime errors anywhere in this value, a failed cast included,
         // reach the caller wrapped in CborParseException.
         throw new CborParseException(e);
      }
   }

   /** Rejects integers that were encoded with more additional bytes than needed. */
   public static final void checkMinimalEncoding(byte additionalInfo, long value) throws CborFormatException {
      // Additional info 24, 25, 26 and 27 mean 1, 2, 4 and 8 following bytes. A value that fits in
      // a shorter form is rejected: 10 with info 24 fails, while 10 as info 10 and 300 with info
      // 25 pass. Other info values are not checked.
      switch (additionalInfo) {
         case 24:
            // Values below 24 fit in the initial byte itself, so a one-byte argument for them is
            // not minimal.
            if (value < 24L) {
               throw new CborFormatException(Strings.concatLong(value, "Integer value ",
                     " after add info could have been represented in 0 additional bytes, but used 1"));
            }
            break;
         case 25:
            // 256 is the first value that needs two bytes; 255 still fits in one.
            if (value < 256L) {
               throw new CborFormatException(Strings.concatLong(value, "Integer value ",
                     " after add info could have been represented in 0-1 additional bytes, but used 2"));
            }
            break;
         case 26:
            // 65536 is the first value that needs four bytes.
            if (value < 65536L) {
               throw new CborFormatException(Strings.concatLong(value, "Integer value ",
                     " after add info could have been represented in 0-2 additional bytes, but used 4"));
            }
            break;
         case 27:
            // 4294967296 (2^32) is the first value that needs eight bytes, so 4294967295 with info
            // 27 fails.
            if (value < 4294967296L) {
               throw new CborFormatException(Strings.concatLong(value, "Integer value ",
                     " after add info could have been represented in 0-4 additional bytes, but used 8"));
            }
            break;
         default:
            break;
      }
   }

   @Override
   public final int hashCode() {
      // kind is set only by the constructor and is always 2. All instances of one class therefore
      // share the name-based hash and string.
      switch (kind) {
         case 2:
            // Hashing the class-name string keeps hashCode consistent with toString: instances
            // with equal strings also have equal hashes.
            return toString().hashCode();
         default:
            return super.hashCode();
      }
   }

   @Override
   public final String toString() {
      switch (kind) {
         case 2:
            {
               // The name comes from the runtime class, so a subclass reports its own name rather
               // than this class's.
               String name = KotlinClasses.of(getClass()).name();
               return name;
            }
         default:
            return super.toString();
      }
   }

   /**
    * The unchecked generic cast lets any Throwable leave without being declared. The return type
    * lets callers write `throw sneakyThrow(...)`.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
