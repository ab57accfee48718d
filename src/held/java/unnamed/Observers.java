/*
 * Collects static helpers for a Compose-style UI and for media and platform plumbing, and ends
 * with an abstract decoder base. The composable functions share one pattern. Each packs
 * per-parameter change bits into ints, with a 3-bit slot per parameter and bit 0 forcing
 * execution. Each asks the composer whether its body may be skipped, caches derived objects in
 * remembered slots read and written in a fixed order, emits layout nodes, and stores a restart
 * block holding its resolved arguments. EpisodeHeader calls AnimeHeader and CrossfadeContent calls
 * EpisodeList, remapping flag bits so each callee slot receives the caller's matching slot. The
 * remaining static helpers cover sticky-item layout, pointer deltas, text-range adjustment,
 * EXIF-aware image decoding, byte scanning, track lookup, work scheduler assembly and baseline
 * profile installation, while the decoder forwards indexed reads to typed getters that subclasses
 * override.
 */
package unnamed;

import com.soltetor.model.animelist.WatchStatus;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;
import android.os.Parcel;
import android.util.Log;

import androidx.work.impl.WorkDatabase;

import com.soltetor.android.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.charset.CharsetEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

/**
 * Abstract decoder base whose indexed reads forward to unindexed getters. The static members never
 * read or write decoder instance state.
 */
public abstract class Observers implements Decoder, CompositeDecoder {
  public static final ObserverKey zeroKey;
  public static final ObserverKey oneKey;
  public static final AnimationSpec spinAnim;
  public static final AnimationSpec fadeAnim;
  public static final AnimationSpec scaleAnim;
  public static final AnimationSpec shimmerAnim;
  public static final float strokeWidth;
  public static final SerializerFlag cardShape;
  public static final float iconSize;

  static {
    // Every static here is built once when the class loads, so all callers share the same
    // instances.
    zeroKey = new ObserverKey((byte) 0);
    oneKey = new ObserverKey((byte) 1);
    spinAnim = new AnimationSpec(-1571120048, false, new SpinEasing());
    fadeAnim = new AnimationSpec(-1455401925, false, new FadeEasing((byte) 8));
    scaleAnim = new AnimationSpec(1113164083, false, new ScaleEasing((byte) 18));
    shimmerAnim = new AnimationSpec(-1365289042, false, new ScaleEasing((byte) 19));
    strokeWidth = 3.0f;
    cardShape = new SerializerFlag((byte) 18);
    iconSize = 24.0f;
  }

  /**
   * Shows the dialog or sheet that matches the tab host's current update status, and runs again
   * whenever that tracked status changes. Bound references to tabHost methods are remembered and
   * rebuilt only when tabHost itself changes, so the dialogs get stable callbacks across passes.
   */
  public static final void showDownloadState(TabHost tabHost, Composer composer, int i) {
    composer.startRestartGroup(1037570247);
    // Slot bits 1-3 hold 4 when tabHost is a different instance from last pass and 2 when it is
    // the same. The caller's flags in i are merged in, including bit 0, which forces execution.
    int changed = (composer.changedInstance(tabHost) ? 4 : 2) | i;
    // The body runs unless bit 0 is clear and the slot reads 2. Example: i = 0 with the same
    // tabHost gives changed = 2, so (2 & 3) == 2 and the composer may skip and keep the earlier
    // output.
    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
      // Reading the status through a tracked state makes this scope run again when updateState
      // holds a new value.
      ObservedState trackedState = ComposeHelpersKt.rememberTrackedState(tabHost.updateState, composer);
      OwnerHandle owner = (OwnerHandle) composer.consume(OwnerLocals.LOCAL_OWNER);
      SheetState sheetState = SheetStates.rememberSheetState(6, 2, composer, true);
      Object rememberedScope = composer.rememberedValue();
      EmptyMarker empty = Composition.EMPTY;
      // A remembered slot holds the EMPTY marker only on the first pass, so the coroutine scope is
      // created once and then read back from the slot table.
      if (rememberedScope == empty) {
        rememberedScope = CoroutineLauncher.rememberScope(composer);
        composer.updateRememberedValue(rememberedScope);
      }
      ScopeHandle scope = (ScopeHandle) rememberedScope;
      // Kept so each later cache check can test whether the tabHost slot already reports a change
      // (value 4). When it does not, the checks still fall back to an instance comparison.
      int hostBits = changed & 0xe;
      // The effect lambda is rebuilt when either tabHost or the owner changes. The
      // non-short-circuit | makes changedInstance(owner) run even when the first test is already
      // true, so both comparisons are recorded on every pass.
      boolean effectChanged = (hostBits == 4 || composer.changedInstance(tabHost)) | composer.changedInstance(owner);
      Object effect = composer.rememberedValue();
      if (effectChanged || effect == empty) {
        effect = new DispatchFunction2(owner, tabHost, (byte) 12);
        composer.updateRememberedValue(effect);
      }
      // The effect is keyed on the owner, so a different owner relaunches it.
      CoroutineLauncher.launchEffect(owner, (Lambda) effect, composer);
      UpdateStatus updateStatus = (UpdateStatus) trackedState.getValue();
      // Each status branch opens its own replaceable group with a distinct key, so switching
      // statuses swaps the emitted content instead of reusing the previous branch's slots. The
      // idle branch emits an empty group.
      if (Intrinsics.areEqual(updateStatus, UpdateIdle.INSTANCE)) {
        composer.startReplaceableGroup(672620107);
        composer.endReplaceableGroup(false);
      } else if (updateStatus instanceof UpdateProgress) {
        composer.startReplaceableGroup(-623554354);
        // The sheet receives the result carried by the progress status plus two callbacks: the
        // install reference and the action task built below.
        UpdateResult result = ((UpdateProgress) updateStatus).result;
        boolean hostChanged = hostBits == 4 || composer.changedInstance(tabHost);
        Object install = composer.rememberedValue();
        if (hostChanged || install == empty) {
          // Holds tabHost together with the name and signature of downloadAndInstall. It is cached
          // until tabHost changes.
          DispatchFunction refFunc = new DispatchFunction(0, tabHost, TabHost.class, "downloadAndInstall", "downloadAndInstall()V", 0, (byte) 5);
          composer.updateRememberedValue(refFunc);
          install = refFunc;
        }
        Function0 function0 = (Function0) install;
        // The action task captures the remembered scope, the sheet state and tabHost, so a change
        // in any one of them replaces it.
        boolean actionChanged = composer.changedInstance(scope) | composer.changed(sheetState) | (hostBits == 4 || composer.changedInstance(tabHost));
        Object action = composer.rememberedValue();
        if (actionChanged || action == empty) {
          action = new MultiActionTask(scope, sheetState, tabHost, (byte) 3);
          composer.updateRememberedValue(action);
        }
        ImageBox.showUpdateSheet(sheetState, result, function0, (Function0) action, composer, 0);
        composer.endReplaceableGroup(false);
      } else if (updateStatus instanceof UpdateFailure) {
        composer.startReplaceableGroup(-623123392);
        // This status carries an integer progress value, shown directly in a progress dialog whose
        // only callback is the cancelDownload reference.
        int progress = ((UpdateFailure) updateStatus).progress;
        boolean hostChanged = hostBits == 4 || composer.changedInstance(tabHost);
        Object cancel = composer.rememberedValue();
        if (hostChanged || cancel == empty) {
          cancel = new DispatchFunction(0, tabHost, TabHost.class, "cancelDownload", "cancelDownload()V", 0, (byte) 6);
          composer.updateRememberedValue(cancel);
        }
        ImageBox.showProgressDialog(progress, 0, 6, (Function0) cancel, composer, null, null);
        composer.endReplaceableGroup(false);
      } else if (updateStatus instanceof UpdateInstalling) {
        composer.startReplaceableGroup(-622924868);
        String openingInstaller = StringFormatter.stringResource(R.string.opening_installer, composer);
        Object dismiss = composer.rememberedValue();
        // This dismiss callback captures none of the parameters, so it is remembered once with no
        // keys.
        if (dismiss == empty) {
          dismiss = new Runnable2((byte) 2);
          composer.updateRememberedValue(dismiss);
        }
        // Progress is fixed at 100, and the opening-installer text is passed as the dialog
        // message.
        ImageBox.showProgressDialog(100, 3078, 2, (Function0) dismiss, composer, null, openingInstaller);
        composer.endReplaceableGroup(false);
      } else if (updateStatus instanceof AwaitingInstallPermission) {
        composer.startReplaceableGroup(-622678728);
        boolean hostChanged = hostBits == 4 || composer.changedInstance(tabHost);
        Object openSettings = composer.rememberedValue();
        if (hostChanged || openSettings == empty) {
          openSettings = new DispatchFunction(0, tabHost, TabHost.class, "openInstallPermissionSettings", "openInstallPermissionSettings()V",
              0, (byte) 7);
          composer.updateRememberedValue(openSettings);
        }
        // The permission dialog gets only the reference that opens the install-permission
        // settings.
        ImageBox.showPermissionDialog((Function0) openSettings, composer, 0);
        composer.endReplaceableGroup(false);
      } else {
        // Any status outside the six handled types emits an empty group and then reaches
        // WhenErrors.noBranchMatched.
        if (!(updateStatus instanceof UpdateError)) {
          composer.startReplaceableGroup(672619560);
          composer.endReplaceableGroup(false);
          WhenErrors.noBranchMatched();
          return;
        }
        composer.startReplaceableGroup(-622505934);
        UpdateError updateError = (UpdateError) updateStatus;
        String errorMessage = updateError.message;
        UpdateResult updateResult = updateError.result;
        // An error that carries no result is treated as not forced.
        boolean isForced = updateResult != null && updateResult.isForced;
        boolean hostChanged = hostBits == 4 || composer.changedInstance(tabHost);
        Object retry = composer.rememberedValue();
        if (hostChanged || retry == empty) {
          // Retry calls downloadAndInstall through its own remembered reference, so this branch
          // keeps a slot independent of the progress branch.
          DispatchFunction refFunc = new DispatchFunction(0, tabHost, TabHost.class, "downloadAndInstall", "downloadAndInstall()V", 0, (byte) 8);
          composer.updateRememberedValue(refFunc);
          retry = refFunc;
        }
        Function0 function0 = (Function0) retry;
        boolean hostChanged2 = hostBits == 4 || composer.changedInstance(tabHost);
        Object dismiss = composer.rememberedValue();
        if (hostChanged2 || dismiss == empty) {
          dismiss = new DispatchFunction(0, tabHost, TabHost.class, "dismissError", "dismissError()V", 0, (byte) 9);
          composer.updateRememberedValue(dismiss);
        }
        ImageBox.showErrorDialog(0, function0, (Function0) dismiss, composer, errorMessage, isForced);
        composer.endReplaceableGroup(false);
      }
    } else {
      // Skipping keeps the previous output for this group without running the body again.
      composer.skipToGroupEnd();
    }
    // When a restart scope exists, it gets a block that captures tabHost and the original flags i,
    // so it has the same inputs when invoked again.
    ScopeUpdate endRestartGroup = composer.endRestartGroup();
    if (endRestartGroup != null) {
      endRestartGroup.block = new TaggedLambda(tabHost, i, (byte) 5);
    }
  }

  /**
   * Composes the content for every state still on screen during a transition of episodeListState.
   * It keeps a remembered list of keys and a map from each key to a composable lambda. Keys are
   * compared through a remembered identity lambda; the lambda argument is kept only on the skip
   * path.
   */
  public static final void EpisodeList(EpisodeListState episodeListState, Modifier2 modifier2, ContentLambda content, Lambda lambda, AnimationSpec animationSpec, Composer composer, int i) {
    TransitionState transitionState = episodeListState.transitionState;
    composer.startRestartGroup(-1877370462);
    int changed;
    // A flag supplied by the caller wins: a parameter is compared here only when its field in i is
    // still zero.
    if ((i & 6) == 0) {
      changed = (composer.changed(episodeListState) ? 4 : 2) | i;
    } else {
      changed = i;
    }
    if ((i & 0x30) == 0) {
      changed |= composer.changed(modifier2) ? 32 : 16;
    }
    // The fourth slot is filled with 0xc00 without comparison, since the lambda argument is not
    // read when the body runs.
    int changed2 = ((i & 0x180) == 0 ? changed | (composer.changedInstance(content) ? 256 : 128) : changed) | 0xc00;
    if ((i & 0x6000) == 0) {
      changed2 |= composer.changedInstance(animationSpec) ? 16384 : 8192;
    }
    Lambda keyOf;
    // 0x2493 selects bit 0 and the low bit of each of the five slots. The body may be skipped only
    // when all five read unchanged (2) and bit 0 is clear, which gives 0x2492 = 9362.
    if (composer.shouldExecute(changed2 & 1, (changed2 & 0x2493) != 9362)) {
      Object identity = composer.rememberedValue();
      EmptyMarker empty = Composition.EMPTY;
      // keyOf is set to the shared identity lambda on the first pass and read back afterwards, so
      // in every comparison below a key stands for itself.
      if (identity == empty) {
        identity = DefaultLambdas.IDENTITY;
        composer.updateRememberedValue(identity);
      }
      keyOf = (Lambda) identity;
      Object rememberedKeys = composer.rememberedValue();
      // Seeding the list with the current state gives the first pass one key to compose before any
      // transition starts.
      if (rememberedKeys == empty) {
        StateList newKeys = new StateList();
        rememberedKeys = newKeys;
        newKeys.add(transitionState.getCurrentState());
        composer.updateRememberedValue(rememberedKeys);
      }
      StateList keys = (StateList) rememberedKeys;
      Object rememberedMap = composer.rememberedValue();
      if (rememberedMap == empty) {
        long[] emptyGroup = ScatterMaps.EMPTY_GROUP;
        rememberedMap = new ArrayMap();
        composer.updateRememberedValue(rememberedMap);
      }
      // The map holds one composable lambda per key. Clearing it forces the rebuild below, because
      // the target is then absent from it.
      ArrayMap contentMap = (ArrayMap) rememberedMap;
      ValueState targetState = episodeListState.targetState;
      // Once the transition has settled on the target, stale keys are pruned. The inner check
      // skips that work when the list already equals [target].
      if (Intrinsics.areEqual(transitionState.getCurrentState(), targetState.getValue())) {
        composer.startReplaceableGroup(321145192);
        if (keys.size() == 1 && Intrinsics.areEqual(keys.get(0), targetState.getValue())) {
          composer.startReplaceableGroup(321469824);
          composer.endReplaceableGroup(false);
        } else {
          composer.startReplaceableGroup(321279546);
          // Bits 1-3 equal 4 when episodeListState was reported changed, which replaces the
          // remembered filter built from it.
          boolean stateChanged = (changed2 & 0xe) == 4;
          Object filter = composer.rememberedValue();
          if (stateChanged || filter == empty) {
            filter = new Runnable3(episodeListState, (byte) 3);
            composer.updateRememberedValue(filter);
          }
          // The remembered filter decides which keys leave. After pruning, the map is cleared so
          // every remaining key gets a fresh lambda.
          StringUtils.removeIf((Lambda) filter, keys);
          contentMap.clear();
          composer.endReplaceableGroup(false);
        }
        composer.endReplaceableGroup(false);
      } else {
        composer.startReplaceableGroup(321475776);
        composer.endReplaceableGroup(false);
      }
      // A target with no content yet is merged into keys. An entry with the same keyOf value is
      // replaced in place; otherwise the target is appended. Example: keys [A] and a distinct
      // target B give index -1, so keys become [A, B] and the map is rebuilt for both.
      if (!contentMap.containsKey(targetState.getValue())) {
        composer.startReplaceableGroup(321536443);
        ListIterator iterator = keys.listIterator();
        int index = 0;
        while (true) {
          if (!iterator.hasNext()) {
            // Reaching the end without a match marks the target as new. Otherwise index holds the
            // position of the match.
            index = -1;
            break;
          }
          if (Intrinsics.areEqual(keyOf.invoke(iterator.next()), keyOf.invoke(targetState.getValue()))) {
            break;
          }
          index++;
        }
        if (index == -1) {
          keys.add(targetState.getValue());
        } else {
          keys.set(index, targetState.getValue());
        }
        // The map is rebuilt for every key, not only the new one, so each wrapper captures the
        // current state, content and animation spec.
        contentMap.clear();
        int size = keys.size();
        for (int j = 0; j < size; j++) {
          Object key = keys.get(j);
          contentMap.set(key, ComposeUtils.rememberComposableLambda(-934471669, new ItemListPanel(episodeListState, content, key, animationSpec), composer));
        }
        composer.endReplaceableGroup(false);
      } else {
        composer.startReplaceableGroup(322279296);
        composer.endReplaceableGroup(false);
      }
      // Children are stacked in one box aligned to the top start, so outgoing and incoming content
      // overlap.
      MeasurePolicy measurePolicy = Boxes.rememberBoxPolicy(UiConstants.TOP_START, false);
      int hashCode = Long.hashCode(composer.compoundKeyHash);
      LocalMap localMap = composer.currentCompositionLocalMap();
      Modifier2 materialized = ModifierMaterializer.materialize(composer, modifier2);
      composer.startReusableNode();
      // On first insertion a new layout node is created; later passes reuse the existing node. The
      // setters below then refresh its measure policy, locals, composite hash and modifier.
      if (composer.inserting) {
        composer.createNode(NodeConstructors.LAYOUT_NODE);
      } else {
        composer.useNode();
      }
      NodeUpdater.set(NodeSetters.MEASURE_POLICY, composer, measurePolicy);
      NodeUpdater.set(NodeSetters.LOCAL_MAP, composer, localMap);
      NodeUpdater.setCompositeHash(composer, hashCode);
      NodeUpdater.applyCompositeHash(composer);
      NodeUpdater.set(NodeSetters.MODIFIER, composer, materialized);
      composer.startReplaceableGroup(-1312707512);
      int size = keys.size();
      for (int j = 0; j < size; j++) {
        Object key = keys.get(j);
        // A movable group keyed by keyOf(key) lets each entry keep its remembered state when its
        // position in keys shifts.
        composer.startMovableGroup(1171574969, keyOf.invoke(key));
        Function2 itemContent = (Function2) contentMap.get(key);
        // A key with no lambda still opens a group, so the number of groups always matches the
        // number of keys.
        if (itemContent == null) {
          composer.startReplaceableGroup(1959122128);
        } else {
          composer.startReplaceableGroup(1171576145);
          itemContent.invoke(composer, 0);
        }
        composer.endReplaceableGroup(false);
        composer.endReplaceableGroup(false);
      }
      composer.endReplaceableGroup(false);
      // Closes the node opened by startReusableNode above, after its replaceable groups have been
      // closed with false.
      composer.endReplaceableGroup(true);
    } else {
      composer.skipToGroupEnd();
      // On the skip path the caller's lambda is kept, so the restart block carries the same
      // arguments it received.
      keyOf = lambda;
    }
    ScopeUpdate endRestartGroup = composer.endRestartGroup();
    if (endRestartGroup != null) {
      EpisodeListContentArgs episodeListContentArgs = new EpisodeListContentArgs(episodeListState, modifier2, content, keyOf, animationSpec, i);
      endRestartGroup.block = episodeListContentArgs;
    }
  }

  /**
   * Creates a Boolean transition labelled "Crossfade" and hands rendering to EpisodeList. On the
   * running path the modifier and label arguments are replaced by EmptyModifier and the fixed
   * label, and those replacements are what the restart block stores.
   */
  public static final void CrossfadeContent(Boolean state, Modifier2 modifier, ContentLambda content, String string2, AnimationSpec animationSpec, Composer composer, int i) {
    composer.startRestartGroup(-513216493);
    // Only state and content are compared here. The modifier slot gets 0x30 and the label slot
    // 0xc00 without comparison, and the animation spec slot comes only from the caller's i.
    int changed = i | (composer.changed(state) ? 4 : 2) | 0x30 | (composer.changedInstance(content) ? 256 : 128) | 0xc00;
    Modifier2 modifier1;
    String label;
    if (composer.shouldExecute(changed & 1, (changed & 0x2493) != 9362)) {
      // changed & 0xe passes the state slot through, and 0x30 marks the label argument as
      // unchanged for updateTransition.
      EpisodeListState transition = LayoutTransitions.updateTransition(state, "Crossfade", composer, changed & 0xe | 0x30, 0);
      EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
      // 0xe3f0 forwards the modifier, content and animation spec slots in the same bit positions
      // EpisodeList uses. It drops the state slot, the label slot and bit 0.
      EpisodeList(transition, emptyModifier, content, null, animationSpec, composer, changed & 0xe3f0);
      modifier1 = emptyModifier;
      label = "Crossfade";
    } else {
      composer.skipToGroupEnd();
      modifier1 = modifier;
      label = string2;
    }
    ScopeUpdate endRestartGroup = composer.endRestartGroup();
    if (endRestartGroup != null) {
      CrossfadeContentArgs crossfadeContentArgs = new CrossfadeContentArgs(state, modifier1, content, label, animationSpec, i);
      endRestartGroup.block = crossfadeContentArgs;
    }
  }

  /**
   * Draws a full-size surface in the scheme's background color, whose content is MediaCardContent
   * built from all arguments after defaults are resolved. The defaults mask selects built-in
   * values for modifier (0x400), style (0x800), cache (0x1000), item content (0x2000) and item
   * click (0x4000). When defaults are computed, insets never come from the argument.
   */
  public static final void MediaCard(String longTitle, int slotIndex, String lang, PlaybackState contentState, int episodeNumber, List episodes, String selectedLang, Lambda onLangSelected, Function0 onRetry, Function0 onDownload, Modifier2 modifier, DrawStyle style, Map moviesCache, Function2 itemContent, Lambda onItemClick, Insets insets, Composer composer, int changed, int changed1, int defaults) {
    composer.startRestartGroup(2029618102);
    int flags;
    // A parameter gets a slot computed here only when the caller left that field at zero. A
    // non-zero field means the caller already knows whether the value changed.
    if ((changed & 6) == 0) {
      flags = (composer.changed(longTitle) ? 4 : 2) | changed;
    } else {
      flags = changed;
    }
    if ((changed & 0x30) == 0) {
      flags |= composer.changed(slotIndex) ? 32 : 16;
    }
    int flags1 = (changed & 0x180) == 0 ? flags | (composer.changed(lang) ? 256 : 128) : flags;
    // contentState is always compared, whatever slot value the caller supplied.
    boolean stateChanged = composer.changed(contentState);
    int flags2 = flags1 | (stateChanged ? 2048 : 1024);
    if ((changed & 0x6000) == 0) {
      flags2 |= composer.changed(episodeNumber) ? 16384 : 8192;
    }
    if ((changed & 0x30000) == 0) {
      flags2 |= composer.changed(episodes) ? 131072 : 65536;
    }
    if ((changed & 0x180000) == 0) {
      flags2 |= composer.changed(selectedLang) ? 1048576 : 524288;
    }
    if ((changed & 0xc00000) == 0) {
      flags2 |= composer.changedInstance(onLangSelected) ? 8388608 : 4194304;
    }
    if ((changed & 0x6000000) == 0) {
      flags2 |= composer.changedInstance(onRetry) ? 67108864 : 33554432;
    }
    if ((changed & 0x30000000) == 0) {
      flags2 |= composer.changedInstance(onDownload) ? 536870912 : 268435456;
    }
    int noModifier = defaults & 0x400;
    int flags3;
    // A defaulted parameter gets a fixed slot pattern instead of a comparison, since its argument
    // will be replaced anyway.
    if (noModifier != 0) {
      flags3 = changed1 | 6;
    } else {
      flags3 = changed1 | (composer.changed(modifier) ? 4 : 2);
    }
    int noStyle = defaults & 0x800;
    int flags4;
    if (noStyle != 0) {
      flags4 = flags3 | 0x30;
    } else {
      // Caller bit 0x40 chooses how style is compared: equality when the bit is clear, instance
      // identity when it is set.
      flags4 = flags3 | (((changed1 & 0x40) == 0 ? composer.changed(style) : composer.changedInstance(style)) ? 32 : 16);
    }
    int noCache = defaults & 0x1000;
    int flags5;
    if (noCache != 0) {
      flags5 = flags4 | 0x180;
    } else {
      flags5 = flags4 | (composer.changed(moviesCache) ? 256 : 128);
    }
    int noContent = defaults & 0x2000;
    int flags6;
    if (noContent != 0) {
      flags6 = flags5 | 0xc00;
    } else {
      flags6 = flags5 | (composer.changedInstance(itemContent) ? 2048 : 1024);
    }
    int noClick = defaults & 0x4000;
    // The insets slot is set to 0x10000 with no comparison, because insets are recomputed on the
    // defaults path.
    int flags7 = (noClick != 0 ? flags6 | 0x6000 : flags6 | (composer.changedInstance(onItemClick) ? 16384 : 8192)) | 0x10000;
    Modifier2 modifier1;
    DrawStyle style1;
    Insets insets1;
    Map cache1;
    Function2 content1;
    Lambda click1;
    // Skipping needs both words to read unchanged: ten slots in flags2 and six slots in flags7,
    // with bit 0 clear in both.
    if (composer.shouldExecute(flags2 & 1, (flags2 & 0x12492493) != 306783378 || (flags7 & 0x12493) != 74898)) {
      composer.startDefaults();
      // When the caller set bit 0 and the defaults group is still valid, computing defaults is
      // skipped and the arguments are used as given.
      if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
        composer.skipToGroupEnd();
        cache1 = moviesCache;
        content1 = itemContent;
        click1 = onItemClick;
        insets1 = insets;
        modifier1 = modifier;
        style1 = style;
      } else {
        modifier1 = noModifier != 0 ? EmptyModifier.INSTANCE : modifier;
        if (noStyle != 0) {
          // A defaulted style becomes null rather than a shared instance.
          style1 = null;
        } else {
          style1 = style;
        }
        cache1 = noCache != 0 ? EmptyMap.INSTANCE : moviesCache;
        EmptyMarker empty = Composition.EMPTY;
        if (noContent != 0) {
          // The default item content and item click lambdas are each created once and kept in
          // their own remembered slots.
          Object remembered = composer.rememberedValue();
          if (remembered == empty) {
            remembered = new DefaultItemContent((byte) 8);
            composer.updateRememberedValue(remembered);
          }
          content1 = (Function2) remembered;
        } else {
          content1 = itemContent;
        }
        if (noClick != 0) {
          Object remembered = composer.rememberedValue();
          if (remembered == empty) {
            remembered = new DefaultItemClick((byte) 25);
            composer.updateRememberedValue(remembered);
          }
          click1 = (Lambda) remembered;
        } else {
          click1 = onItemClick;
        }
        WeakHashMap holders = InsetsHolder.INSTANCES;
        // Insets are taken from the contentInsets of NumberUtils.current(composer), overwriting
        // the argument whenever defaults are computed.
        insets1 = NumberUtils.current(composer).contentInsets;
      }
      composer.endDefaults();
      // The caller's modifier is extended to fill the available size. The content lambda is
      // wrapped by rememberComposableLambda under a fixed key together with every resolved value.
      Surfaces.surface(modifier1.then(SizeModifiers.FILL_MAX_SIZE), null, ((ColorScheme) composer.consume(ColorSchemes.LOCAL)).background, 0L, 0.0F, 0.0F, null,
          ComposeUtils.rememberComposableLambda(-23540655, new MediaCardContent(style1, insets1, contentState, longTitle, episodeNumber, episodes, cache1, content1, click1, slotIndex, selectedLang, onLangSelected, onDownload, onRetry, lang), composer), composer,
          12582912, 122);
    } else {
      composer.skipToGroupEnd();
      modifier1 = modifier;
      style1 = style;
      cache1 = moviesCache;
      content1 = itemContent;
      click1 = onItemClick;
      insets1 = insets;
    }
    ScopeUpdate endRestartGroup = composer.endRestartGroup();
    if (endRestartGroup != null) {
      // The restart block stores the resolved values together with the original flag words and the
      // defaults mask.
      MediaCardArgs mediaCardArgs = new MediaCardArgs(longTitle, slotIndex, lang, contentState, episodeNumber, episodes, selectedLang, onLangSelected, onRetry, onDownload, modifier1, style1, cache1, content1, click1, insets1, changed, changed1, defaults);
      endRestartGroup.block = mediaCardArgs;
    }
  }

  /**
   * Unboxes the state's Boolean. A state holding null throws NullPointerException.
   */
  public static final boolean getBooleanState(MutableState2 mutableState2) {
    return ((Boolean) mutableState2.getValue()).booleanValue();
  }

  /**
   * Draws odInfo on a canvas sized to its bounds, reusing a remembered render cache and matrix
   * across passes. It emits an empty box when there is nothing with a non-zero duration to draw.
   * The mutable state handed to the draw lambda is reset to null each time odInfo changes.
   */
  public static final void DrawCover(OdInfo odInfo, Function0 onDraw, Modifier2 modifier2, int imgBgColor, ImageFilter filter, int blurRadius, Composer composer, int i) {
    composer.startRestartGroup(382909894);
    composer.startGroup(185152185);
    Object rememberedCache = composer.rememberedValue();
    EmptyMarker empty = Composition.EMPTY;
    // The cache and the matrix are created on the first pass only and never rebuilt, so the draw
    // lambda keeps working with the same objects.
    if (rememberedCache == empty) {
      rememberedCache = new RenderCache();
      composer.updateRememberedValue(rememberedCache);
    }
    RenderCache renderCache = (RenderCache) rememberedCache;
    composer.endReplaceableGroup(false);
    composer.startGroup(185152232);
    Object rememberedMatrix = composer.rememberedValue();
    if (rememberedMatrix == empty) {
      rememberedMatrix = new Matrix();
      composer.updateRememberedValue(rememberedMatrix);
    }
    Matrix matrix = (Matrix) rememberedMatrix;
    composer.endReplaceableGroup(false);
    composer.startGroup(185152312);
    boolean infoChanged = composer.changed(odInfo);
    Object rememberedState = composer.rememberedValue();
    // Keyed on odInfo, so a new info object gets a fresh state starting at null instead of
    // inheriting the previous one.
    if (infoChanged || rememberedState == empty) {
      rememberedState = StateFactory.mutableStateOf(null);
      composer.updateRememberedValue(rememberedState);
    }
    MutableState2 state = (MutableState2) rememberedState;
    composer.endReplaceableGroup(false);
    composer.startGroup(185152364);
    // A null info and an info with zero duration both take the empty-box path.
    if (odInfo != null && odInfo.getDuration() != 0.0F) {
      composer.endReplaceableGroup(false);
      Rect bounds = odInfo.bounds;
      Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
      int width = bounds.width();
      int height = bounds.height();
      // The canvas takes the width and height of the bounds. Bounds (10, 20, 210, 120), for
      // example, give 200 by 100.
      Canvases.drawCanvas(modifier2.then(new SizeElement(width, height)), new DrawCoverLambda(bounds, matrix, renderCache, imgBgColor, blurRadius, odInfo, filter, context, onDraw, state), composer, 0);
      ScopeUpdate endRestartGroup = composer.endRestartGroup();
      if (endRestartGroup != null) {
        endRestartGroup.block = new DrawCoverArgs(odInfo, onDraw, modifier2, imgBgColor, filter, blurRadius, i, (byte) 1);
        return;
      }
    } else {
      Boxes.emptyBox(modifier2, composer, 0);
      composer.endReplaceableGroup(false);
      ScopeUpdate endRestartGroup = composer.endRestartGroup();
      if (endRestartGroup != null) {
        endRestartGroup.block = new DrawCoverArgs(odInfo, onDraw, modifier2, imgBgColor, filter, blurRadius, i, (byte) 0);
      }
    }
  }

  /**
   * Builds the header row for an anime: a clickable block with a circular cover and two lines of
   * text, followed by a watch-status button or, when offline, a downloaded button. The id, cover,
   * image request, title and popularity text are cached in remembered slots and recomputed only
   * when their own inputs report a change. While loading, the texts are blank, no image is
   * composed and fixed-width placeholders stand in.
   */
  public static final void AnimeHeader(AnimeInfo anime, Integer numericId, String fallbackTitle, String fallbackCover, boolean offline, boolean loading, boolean inList, WatchStatus status, boolean wide, DownloadEntry download, Function0 onDownloadClick, Modifier2 modifier, Function0 onStatusClick, Lambda onAnimeClick, Composer composer, int changed, int changed1) {
    composer.startRestartGroup(-1486078551);
    int flags;
    if ((changed & 6) == 0) {
      flags = (composer.changedInstance(anime) ? 4 : 2) | changed;
    } else {
      flags = changed;
    }
    if ((changed & 0x30) == 0) {
      flags |= composer.changed(numericId) ? 32 : 16;
    }
    if ((changed & 0x180) == 0) {
      flags |= composer.changed(fallbackTitle) ? 256 : 128;
    }
    if ((changed & 0xc00) == 0) {
      flags |= composer.changed(fallbackCover) ? 2048 : 1024;
    }
    if ((changed & 0x6000) == 0) {
      flags |= composer.changed(offline) ? 16384 : 8192;
    }
    if ((0x30000 & changed) == 0) {
      flags |= composer.changed(loading) ? 131072 : 65536;
    }
    if ((0x180000 & changed) == 0) {
      flags |= composer.changed(inList) ? 1048576 : 524288;
    }
    if ((0xc00000 & changed) == 0) {
      // WatchStatus is compared by ordinal, with -1 for null, so two equal statuses never count as
      // changed.
      flags |= composer.changed(status == null ? -1 : status.ordinal()) ? 8388608 : 4194304;
    }
    if ((0x6000000 & changed) == 0) {
      flags |= composer.changed(wide) ? 67108864 : 33554432;
    }
    if ((0x30000000 & changed) == 0) {
      flags |= composer.changedInstance(download) ? 536870912 : 268435456;
    }
    // The modifier slot is fixed at 0x30 without comparison.
    int flags1 = ((changed1 & 6) == 0 ? changed1 | (composer.changedInstance(onDownloadClick) ? 4 : 2) : changed1) | 0x30;
    if ((changed1 & 0x180) == 0) {
      flags1 |= composer.changedInstance(onStatusClick) ? 256 : 128;
    }
    int flags2 = (changed1 & 0xc00) == 0 ? flags1 | (composer.changedInstance(onAnimeClick) ? 2048 : 1024) : flags1;
    Modifier2 modifier1;
    // Skipping is possible only when the ten slots of flags and the four checked slots of flags2
    // all read unchanged and bit 0 is clear.
    if (composer.shouldExecute(flags & 1, (flags & 0x12492493) != 306783378 || (flags2 & 0x493) != 1170)) {
      Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
      String animeId;
      // The id comes from anime first, then from the download's info, then from numericId as text.
      // Example: with anime and download both null and numericId 42, animeId is "42".
      if (anime == null || (animeId = anime.id) == null) {
        DownloadInfo info;
        if (download != null && (info = download.info) != null) {
          animeId = info.getAnimeId();
        } else if (numericId != null) {
          animeId = String.valueOf(numericId.intValue());
        } else {
          animeId = null;
        }
      }
      // The id also counts as changed when numericId's slot reads 4 (0x70 == 32), because the
      // cover file lookup below takes numericId too.
      boolean idChanged = composer.changed(animeId) | (flags & 0x70) == 32;
      int titleBits = flags & 0x380;
      int loadingBits = 0x70000 & flags;
      // The cover is recomputed when the id, numericId, the fallbackTitle slot (0x380 == 256), the
      // fallbackCover slot (0x1c00 == 2048) or the loading slot (0x70000 == 131072) reports a
      // change.
      boolean coverChanged = idChanged | titleBits == 256 | (flags & 0x1c00) == 2048 | loadingBits == 131072;
      Object cover = composer.rememberedValue();
      EmptyMarker empty = Composition.EMPTY;
      if (coverChanged || cover == empty) {
        // While loading no cover is chosen, so no image request is built either.
        if (loading) {
          cover = null;
        } else {
          if (animeId != null) {
            // Preference order: the offline cover file, then the large image, then the medium
            // image, then fallbackCover.
            File file = ModifierUtils.offlineCoverFile(context, animeId, numericId);
            cover = file;
            // A missing or zero-length file does not count, and the choice falls through to the
            // remote images.
            if (!file.exists() || file.length() <= 0L) {
              cover = null;
            }
          } else {
            cover = null;
          }
          if (cover == null) {
            CoverImages images;
            if (anime != null && (images = anime.cover) != null) {
              cover = images.large;
            } else {
              cover = null;
            }
            if (cover == null) {
              CoverImages images1;
              if (anime != null && (images1 = anime.cover) != null) {
                cover = images1.medium;
              } else {
                cover = null;
              }
              if (cover == null) {
                cover = fallbackCover;
              }
            }
          }
        }
        composer.updateRememberedValue(cover);
      }
      // The request is rebuilt when the chosen cover, the context or the loading slot changes. Its
      // data is whichever cover value was chosen above.
      boolean requestChanged = composer.changed(cover) | composer.changed(context) | loadingBits == 131072;
      Object request = composer.rememberedValue();
      if (requestChanged || request == empty) {
        if (loading) {
          request = null;
        } else {
          ImageRequestBuilder builder = new ImageRequestBuilder(context);
          builder.data = cover;
          ImageRequests.crossfade(builder, true);
          request = builder.build();
        }
        composer.updateRememberedValue(request);
      }
      DispatchHolder imageRequest = (DispatchHolder) request;
      boolean titlesChanged = composer.changed(anime != null ? anime.titles : null) | titleBits == 256;
      Object titleValue = composer.rememberedValue();
      if (titlesChanged || titleValue == empty) {
        // A labelled block lets a usable preferred title exit early. A blank preferred title
        // counts as missing, so fallbackTitle is used, and an absent fallback gives the empty
        // string.
        resolve: {
          if (anime != null) {
            TitleSet titles = anime.titles;
            if (titles != null) {
              String preferred = Formatters.preferredTitle(titles);
              if (StringChecks.isBlank(preferred)) {
                preferred = null;
              }
              if (preferred != null) {
                titleValue = preferred;
                break resolve;
              }
            }
          }
          if (fallbackTitle == null) {
            titleValue = "";
          } else {
            titleValue = fallbackTitle;
          }
        }
        composer.updateRememberedValue(titleValue);
      }
      String title = (String) titleValue;
      // The unknown string is read on every pass but stored only when popularity changes. It is
      // the value kept when popularity is null or cannot be formatted.
      String popularityText = StringFormatter.stringResource(R.string.unknown, composer);
      boolean popularityChanged = composer.changed(anime != null ? anime.popularity : null);
      Object popularityValue = composer.rememberedValue();
      if (popularityChanged || popularityValue == empty) {
        if (anime != null) {
          Integer popularity = anime.popularity;
          if (popularity != null) {
            String formatted = Formatters.formatPopularity(popularity);
            if (formatted != null) {
              popularityText = formatted;
            }
          }
        }
        composer.updateRememberedValue(popularityText);
        popularityValue = popularityText;
      }
      Object[] args = {(String) popularityValue};
      String offlineText = StringFormatter.stringResource(R.string.viewing_offline, composer);
      String popularityLabel = StringFormatter.formattedStringResource(R.string.popularity, args, composer);
      // In offline mode the formatted popularity line is replaced by the viewing-offline text.
      String subtitle = !offline ? popularityLabel : offlineText;
      EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
      // The outer column spans the width with vertical padding 5; the row inside it spans the
      // width with horizontal padding 12.
      Modifier2 columnModifier = Paddings.paddingSymmetric(SizeModifiers.fillMaxWidth(emptyModifier, 1.0F), 0.0F, 5.0F, 1);
      CenterArrangement center = SharedResources.CENTER;
      ColumnPolicy columnPolicy = Columns.columnPolicy(center, UiConstants.CENTER_HORIZONTALLY, composer, 54);
      int hashCode = Long.hashCode(composer.compoundKeyHash);
      LocalMap localMap = composer.currentCompositionLocalMap();
      Modifier2 materialized = ModifierMaterializer.materialize(composer, columnModifier);
      composer.startReusableNode();
      boolean inserting = composer.inserting;
      // Every layout node below follows the same sequence: read the compound hash and locals,
      // materialize the modifier, create or reuse the node, then set its policy, locals, hash and
      // modifier.
      NodeConstructor constructor = NodeConstructors.LAYOUT_NODE;
      if (inserting) {
        composer.createNode(constructor);
      } else {
        composer.useNode();
      }
      NodeSetter setPolicy = NodeSetters.MEASURE_POLICY;
      NodeUpdater.set(setPolicy, composer, columnPolicy);
      NodeSetter setLocals = NodeSetters.LOCAL_MAP;
      NodeUpdater.set(setLocals, composer, localMap);
      Integer hash = hashCode;
      NodeSetter setHash = NodeSetters.COMPOSITE_HASH;
      NodeUpdater.set(setHash, composer, hash);
      NodeUpdater.applyCompositeHash(composer);
      NodeSetter setModifier = NodeSetters.MODIFIER;
      NodeUpdater.set(setModifier, composer, materialized);
      Modifier2 rowModifier = Paddings.paddingSymmetric(SizeModifiers.fillMaxWidth(emptyModifier, 1.0F), 12.0F, 0.0F, 2);
      VerticalAlignment centerVertically = UiConstants.CENTER_VERTICALLY;
      RowPolicy rowPolicy = Rows.rowPolicy(center, centerVertically, composer, 54);
      int hashCode1 = Long.hashCode(composer.compoundKeyHash);
      LocalMap localMap1 = composer.currentCompositionLocalMap();
      Modifier2 materialized1 = ModifierMaterializer.materialize(composer, rowModifier);
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(constructor);
      } else {
        composer.useNode();
      }
      NodeUpdater.set(setPolicy, composer, rowPolicy);
      NodeUpdater.set(setLocals, composer, localMap1);
      NodeHashes.updateCompositeHash(hashCode1, composer, setHash, composer);
      NodeUpdater.set(setModifier, composer, materialized1);
      Modifier2 infoModifier = Paddings.paddingEach(new WeightElement(1.0F, true), 0.0F, 0.0F, 15.0F, 0.0F, 11);
      // The info block is clickable only when loaded and online.
      boolean clickEnabled = !loading && !offline;
      // The click lambda captures onAnimeClick and anime. It is rebuilt when onAnimeClick's slot
      // reads 4 (flags2 & 0x1c00 == 2048) or anime is a new instance.
      boolean clickChanged = (flags2 & 0x1c00) == 2048 | composer.changedInstance(anime);
      Object click = composer.rememberedValue();
      if (clickChanged || click == empty) {
        click = new AnimeActionLambda(onAnimeClick, anime, (byte) 1);
        composer.updateRememberedValue(click);
      }
      Modifier2 clickableInfo = Clickables.clickable(infoModifier, clickEnabled, null, null, false, (Function0) click, composer, 0, 30);
      RowPolicy infoPolicy = Rows.rowPolicy(new SpacedArrangement(10.0F, true, new CommonLambda((byte) 4)), centerVertically, composer, 54);
      int hashCode2 = Long.hashCode(composer.compoundKeyHash);
      LocalMap localMap2 = composer.currentCompositionLocalMap();
      Modifier2 materialized2 = ModifierMaterializer.materialize(composer, clickableInfo);
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(constructor);
      } else {
        composer.useNode();
      }
      NodeUpdater.set(setPolicy, composer, infoPolicy);
      NodeUpdater.set(setLocals, composer, localMap2);
      NodeHashes.updateCompositeHash(hashCode2, composer, setHash, composer);
      NodeUpdater.set(setModifier, composer, materialized2);
      Modifier2 coverSize = SizeModifiers.size(emptyModifier, 40.0F);
      // Moves the loading slot from bits 16-18 down to bits 4-6, the second-parameter position in
      // the placeholder calls. Example: loading reported changed sets 131072, and 131072 >> 12 &
      // 0x70 = 32.
      int loadingFlag = flags >> 12 & 0x70;
      int placeholderFlags = loadingFlag | 6;
      // The cover is 40 wide and tall, wrapped in a loading placeholder, clipped to a circle and
      // backed by the surfaceVariant color.
      Modifier2 coverClip = ModifierUtils.clip(ImageBox.placeholder(coverSize, loading, null, composer, placeholderFlags, 2), Shapes.CIRCLE);
      LocalKey colorLocal = ColorSchemes.LOCAL;
      Modifier2 coverBackground = ModifierUtils.background(coverClip, ((ColorScheme) composer.consume(colorLocal)).surfaceVariant, ShapeDefaults.RECTANGLE);
      MeasurePolicy boxPolicy = Boxes.rememberBoxPolicy(UiConstants.TOP_START, false);
      int hashCode3 = Long.hashCode(composer.compoundKeyHash);
      LocalMap localMap3 = composer.currentCompositionLocalMap();
      Modifier2 materialized3 = ModifierMaterializer.materialize(composer, coverBackground);
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(constructor);
      } else {
        composer.useNode();
      }
      NodeUpdater.set(setPolicy, composer, boxPolicy);
      NodeUpdater.set(setLocals, composer, localMap3);
      NodeHashes.updateCompositeHash(hashCode3, composer, setHash, composer);
      NodeUpdater.set(setModifier, composer, materialized3);
      // No image is composed while loading, which leaves only the placeholder box.
      if (!loading) {
        composer.startReplaceableGroup(-399555974);
        String description = Formatters.preferredTitle(anime != null ? anime.titles : null);
        ContentScale crop = UiConstants.CROP;
        AsyncImages.asyncImage(imageRequest, description, SizeModifiers.FILL_MAX_SIZE, crop, composer, 1573248);
        composer.endReplaceableGroup(false);
      } else {
        composer.startReplaceableGroup(-399262187);
        composer.endReplaceableGroup(false);
      }
      composer.endReplaceableGroup(true);
      ColumnPolicy textPolicy = Columns.columnPolicy(new SpacedArrangement(2.0F, true, new CommonLambda((byte) 4)), UiConstants.START, composer, 54);
      int hashCode4 = Long.hashCode(composer.compoundKeyHash);
      LocalMap localMap4 = composer.currentCompositionLocalMap();
      Modifier2 materialized4 = ModifierMaterializer.materialize(composer, emptyModifier);
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(constructor);
      } else {
        composer.useNode();
      }
      NodeUpdater.set(setPolicy, composer, textPolicy);
      NodeUpdater.set(setLocals, composer, localMap4);
      NodeHashes.updateCompositeHash(hashCode4, composer, setHash, composer);
      NodeUpdater.set(setModifier, composer, materialized4);
      // While loading, both texts are blank and get fixed widths of 100 and 112, so their
      // placeholders have a visible size.
      String shownTitle = loading ? "" : title;
      LocalKey typographyLocal = TypographyLocals.LOCAL;
      TextStyle headlineStyle = ((Typography) composer.consume(typographyLocal)).headlineStyle;
      long titleColor = ((ColorScheme) composer.consume(colorLocal)).onBackground;
      Texts.text(shownTitle, ImageBox.textPlaceholder(loading ? SizeModifiers.width(emptyModifier, 100.0F) : emptyModifier, loading, composer, loadingFlag | 0xc00, 2), titleColor, 0L, null, null, 0L, null, 0L, 2,
          false, 1, 0, headlineStyle, composer, 0, 24960, 110584);
      String shownSubtitle = loading ? "" : subtitle;
      TextStyle captionStyle = ((Typography) composer.consume(typographyLocal)).captionStyle;
      // The subtitle uses the onBackground color at 65 percent alpha.
      long subtitleColor = Colors.withAlpha(0.65F, ((ColorScheme) composer.consume(colorLocal)).onBackground);
      Texts.text(shownSubtitle, ImageBox.textPlaceholder(loading ? SizeModifiers.width(emptyModifier, 112.0F) : emptyModifier, loading, composer, loadingFlag, 6), subtitleColor, 0L, null, null, 0L, null, 0L, 2, false, 1,
          0, captionStyle, composer, 0, 24960, 110584);
      composer.endReplaceableGroup(true);
      composer.endReplaceableGroup(true);
      Spacers.spacer(composer, SizeModifiers.width(emptyModifier, 4.0F));
      // Online, a status button is shown. Its movable group is keyed on loading, so the loading
      // and loaded variants keep separate state.
      if (!offline) {
        composer.startReplaceableGroup(-1676121391);
        composer.startMovableGroup(1054313776, loading);
        // The button is selected only once loading has finished and the anime is in the list.
        boolean selected = !loading && inList;
        String label;
        if (status != null) {
          label = status.label;
        } else {
          label = null;
        }
        // A missing status, or a status whose label is null, falls back to the added string.
        if (label == null) {
          label = StringGroups.groupedString(composer, 1054317793, R.string.added, composer, false);
        } else {
          composer.startReplaceableGroup(1054317111);
          composer.endReplaceableGroup(false);
        }
        boolean enabled = !loading;
        modifier1 = emptyModifier;
        // Width rules: while loading, a fixed 150 (160 when wide); once loaded and wide, between
        // 160 and 200; otherwise at least 120. flags2 << 15 & 0x1c00000 moves the onStatusClick
        // slot from bits 7-9 to bits 22-24 for statusButton.
        StatusButtons.statusButton(selected,
            ImageBox.placeholder(modifier1, loading, null, composer, placeholderFlags, 2)
            .then(loading ? SizeModifiers.width(modifier1, !wide ? 150.0F : 160.0F)
            : wide ? SizeModifiers.sizeRange(modifier1, 160.0F, 200.0F) : SizeModifiers.widthIn(modifier1, 120.0F, 0.0F, 2)), null, label,
            ComposeUtils.rememberComposableLambda(-927920452, new WatchStatusIcon(status, (byte) 15), composer), SharedResources.ADDED_ICON, enabled, 38.0F, 0L, 0L, 0L, 0L, null, null,
            onStatusClick, composer, 805527552, flags2 << 15 & 0x1c00000, 130436);
        composer.endReplaceableGroup(false);
        composer.endReplaceableGroup(false);
      } else {
        modifier1 = emptyModifier;
        composer.startReplaceableGroup(-1674152581);
        String downloadedLabel = StringFormatter.stringResource(R.string.downloaded, composer);
        Modifier2 buttonModifier = SizeModifiers.heightIn(modifier1, 38.0F, 0.0F, 2).then(wide ? SizeModifiers.sizeRange(modifier1, 160.0F, 200.0F) : modifier1);
        // The downloaded button is disabled while loading or while the download status is
        // REMOVING. A null download counts as not removing.
        boolean enabled = !loading && (download != null ? download.status : null) != DownloadStatus.REMOVING;
        // flags2 << 9 & 0x1c00 moves the onDownloadClick slot from bits 1-3 to bits 10-12, and
        // 0x180 marks the third slot without comparison.
        ActionButtons.actionButton(downloadedLabel, buttonModifier, SharedResources.DOWNLOADED_ICON, onDownloadClick, 0L, 0L, null, enabled, composer, flags2 << 9 & 0x1c00 | 0x180);
        composer.endReplaceableGroup(false);
      }
      composer.endReplaceableGroup(true);
      composer.endReplaceableGroup(true);
    } else {
      composer.skipToGroupEnd();
      modifier1 = modifier;
    }
    ScopeUpdate endRestartGroup = composer.endRestartGroup();
    if (endRestartGroup != null) {
      endRestartGroup.block = new AnimeHeaderArgs(anime, numericId, fallbackTitle, fallbackCover, offline, loading, inList, status, wide, download, onDownloadClick, modifier1, onStatusClick, onAnimeClick, changed, changed1);
    }
  }

  /**
   * Builds the episode header inside a background box. An optional banner sits behind a column
   * holding the clickable episode title and description, the AnimeHeader, and, when online, a
   * horizontally scrolling row of reaction, audio, server, download and share actions. The
   * download label, air date and description text are cached in remembered slots keyed on their
   * inputs. Defaults mask bits cover modifier (1), banner click (8), reaction (0x20000) and
   * loading (0x40000).
   */
  public static final void EpisodeHeader(Modifier2 modifier, EpisodeScreenState state, DrawStyle banner, Function0 onBannerClick, boolean offline, boolean inList, boolean wide, boolean downloadLocked, boolean statsHidden,
      Function0 onStatusClick, Function0 onDescriptionClick, Function0 onServerClick, Function0 onAudioClick, DownloadEntry download, Function0 onDownloadClick, Lambda onShare, Lambda onAnimeClick, Lambda onReaction, boolean loading, Composer composer, int changed,
      int changed1, int defaults) {
    ViewStats stats = state.stats;
    EpisodeDetails details = state.details;
    composer.startRestartGroup(1836342898);
    int noModifier = defaults & 1;
    // A defaulted modifier gets a fixed slot. Otherwise the caller's slot is used when set, and
    // the modifier is compared only when that slot is zero.
    int flags = noModifier != 0 ? changed | 6 : (changed & 6) == 0 ? changed | (composer.changed(modifier) ? 4 : 2) : changed;
    boolean stateChanged = composer.changedInstance(state);
    int flags1 = flags | (stateChanged ? 32 : 16);
    // Caller bit 0x200 selects identity rather than equality for comparing the banner.
    int flags2 = (changed & 0x180) == 0 ? flags1 | (((changed & 0x200) == 0 ? composer.changed(banner) : composer.changedInstance(banner)) ? 256 : 128) : flags1;
    int noBannerClick = defaults & 8;
    int flags3;
    Function0 bannerClick;
    if (noBannerClick != 0) {
      flags3 = flags2 | 0xc00;
      bannerClick = onBannerClick;
    } else {
      bannerClick = onBannerClick;
      flags3 = flags2 | (composer.changedInstance(onBannerClick) ? 2048 : 1024);
    }
    if ((changed & 0x6000) == 0) {
      flags3 |= composer.changed(offline) ? 16384 : 8192;
    }
    if ((changed & 0x30000) == 0) {
      flags3 |= composer.changed(inList) ? 131072 : 65536;
    }
    if ((changed & 0x180000) == 0) {
      flags3 |= composer.changed(wide) ? 1048576 : 524288;
    }
    if ((changed & 0xc00000) == 0) {
      flags3 |= composer.changed(downloadLocked) ? 8388608 : 4194304;
    }
    if ((changed & 0x6000000) == 0) {
      flags3 |= composer.changed(statsHidden) ? 67108864 : 33554432;
    }
    if ((changed & 0x30000000) == 0) {
      flags3 |= composer.changedInstance(onStatusClick) ? 536870912 : 268435456;
    }
    int flags4;
    if ((changed1 & 6) == 0) {
      flags4 = changed1 | (composer.changedInstance(onDescriptionClick) ? 4 : 2);
    } else {
      flags4 = changed1;
    }
    if ((changed1 & 0x30) == 0) {
      flags4 |= composer.changedInstance(onServerClick) ? 32 : 16;
    }
    if ((changed1 & 0x180) == 0) {
      flags4 |= composer.changedInstance(onAudioClick) ? 256 : 128;
    }
    if ((changed1 & 0xc00) == 0) {
      flags4 |= composer.changedInstance(download) ? 2048 : 1024;
    }
    if ((changed1 & 0x6000) == 0) {
      flags4 |= composer.changedInstance(onDownloadClick) ? 16384 : 8192;
    }
    if ((changed1 & 0x30000) == 0) {
      flags4 |= composer.changedInstance(onShare) ? 131072 : 65536;
    }
    if ((changed1 & 0x180000) == 0) {
      flags4 |= composer.changedInstance(onAnimeClick) ? 1048576 : 524288;
    }
    int noReaction = defaults & 0x20000;
    int flags5;
    if (noReaction != 0) {
      flags5 = flags4 | 0xc00000;
    } else {
      flags5 = flags4 | (composer.changedInstance(onReaction) ? 8388608 : 4194304);
    }
    int noLoading = defaults & 0x40000;
    int flags6;
    if (noLoading != 0) {
      flags6 = flags5 | 0x6000000;
    } else {
      flags6 = flags5 | (composer.changed(loading) ? 67108864 : 33554432);
    }
    Lambda reaction;
    Modifier2 modifier1;
    // Skipping requires ten unchanged slots in flags3 and nine in flags6, with bit 0 clear in
    // both.
    if (composer.shouldExecute(flags3 & 1, (flags3 & 0x12492493) != 306783378 || (flags6 & 0x2492493) != 38347922)) {
      EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
      if (noModifier != 0) {
        modifier1 = emptyModifier;
      } else {
        modifier1 = modifier;
      }
      EmptyMarker empty = Composition.EMPTY;
      if (noBannerClick != 0) {
        Object remembered = composer.rememberedValue();
        if (remembered == empty) {
          remembered = new DefaultBannerClick((byte) 22);
          composer.updateRememberedValue(remembered);
        }
        bannerClick = (Function0) remembered;
      }
      if (noReaction != 0) {
        Object remembered = composer.rememberedValue();
        if (remembered == empty) {
          remembered = new DefaultReactionClick((byte) 9);
          composer.updateRememberedValue(remembered);
        }
        reaction = (Lambda) remembered;
      } else {
        reaction = onReaction;
      }
      // A defaulted loading flag becomes false.
      loading = noLoading != 0 ? false : loading;
      ScrollState scrollState = ComposeExtras.rememberScrollState(composer);
      PlaybackState animeState = state.animeState;
      PlaybackSuccess success;
      // The anime is available only when the anime state is a success; any other state leaves it
      // null.
      if (animeState instanceof PlaybackSuccess) {
        success = (PlaybackSuccess) animeState;
      } else {
        success = null;
      }
      AnimeInfo anime;
      if (success != null) {
        anime = (AnimeInfo) success.data;
      } else {
        anime = null;
      }
      // The percent label is keyed on the boxed progress value, so it is rebuilt only when that
      // value changes.
      boolean progressChanged = composer.changed(download != null ? Float.valueOf(download.progress) : null);
      Object percentValue = composer.rememberedValue();
      if (progressChanged || percentValue == empty) {
        int percent;
        if (download != null) {
          float downloadProgress = download.progress;
          // Negative progress becomes 0 and fractions are truncated, so progress 42.7 gives "42%".
          percent = (int) (downloadProgress < 0.0F ? 0.0F : downloadProgress);
        } else {
          percent = 0;
        }
        percentValue = percent + "%";
        composer.updateRememberedValue(percentValue);
      }
      String downloadLabel = (String) percentValue;
      // Label priority: waiting for Wi-Fi first, then preparing, then the status mapping below.
      if (download != null && download.waitingForWifi) {
        downloadLabel = StringGroups.groupedString(composer, 1493794135, R.string.waiting_for_wifi, composer, false);
      } else if (state.preparingDownload) {
        downloadLabel = StringGroups.groupedString(composer, 1493889429, R.string.preparing_download, composer, false);
      } else {
        composer.startReplaceableGroup(1493963612);
        DownloadStatus downloadStatus;
        if (download != null) {
          downloadStatus = download.status;
        } else {
          downloadStatus = null;
        }
        int branch;
        if (downloadStatus == null) {
          branch = -1;
        } else {
          // The status ordinal is mapped through DownloadStatusMapping.ORDINALS to a branch
          // number; a null status gives -1.
          branch = DownloadStatusMapping.ORDINALS[downloadStatus.ordinal()];
        }
        // Branch 1 shows downloaded, branch 2 keeps the percent text, 3 shows queued, 4 shows
        // restarting, and any other value, including -1, shows download.
        if (branch != 1) {
          if (branch != 2) {
            downloadLabel = branch != 3
                ? branch != 4 ? StringGroups.groupedString(composer, -505986637, R.string.download, composer, false)
                : StringGroups.groupedString(composer, -505988299, R.string.restarting, composer, false)
                : StringGroups.groupedString(composer, -505990703, R.string.queued, composer, false);
          } else {
            composer.startReplaceableGroup(-505992603);
            composer.endReplaceableGroup(false);
          }
        } else {
          downloadLabel = StringGroups.groupedString(composer, -505995147, R.string.downloaded, composer, false);
        }
        composer.endReplaceableGroup(false);
      }
      Modifier2 downloadModifier;
      // An active download gets a progress ring around its button, drawn in the onBackground color
      // with a circle shape. The progress function is rebuilt when the download instance changes.
      if (download != null && download.status.isActive()) {
        composer.startReplaceableGroup(1494386917);
        boolean downloadChanged = composer.changedInstance(download);
        Object progressValue = composer.rememberedValue();
        if (downloadChanged || progressValue == empty) {
          progressValue = new ProgressLambda(download, (byte) 2);
          composer.updateRememberedValue(progressValue);
        }
        Function0 progressFunction = (Function0) progressValue;
        long progressColor = ((ColorScheme) composer.consume(ColorSchemes.LOCAL)).onBackground;
        Shape circle = Shapes.CIRCLE;
        downloadModifier = Banners.withElement(emptyModifier, new DrawProgressElement((byte) 1, progressColor, circle, progressFunction));
        composer.endReplaceableGroup(false);
      } else {
        composer.startReplaceableGroup(-505977798);
        composer.endReplaceableGroup(false);
        downloadModifier = emptyModifier;
      }
      boolean dateChanged = composer.changed(details != null ? details.airDate : null);
      Object dateValue = composer.rememberedValue();
      // The air date is formatted by Formatters.formatDate. A missing date gives the empty string,
      // which later leaves it out of the description.
      if (dateChanged || dateValue == empty) {
        String airDate;
        if (details != null && (airDate = details.airDate) != null) {
          dateValue = Formatters.formatDate(airDate);
        } else {
          dateValue = "";
        }
        composer.updateRememberedValue(dateValue);
      }
      String dateText = (String) dateValue;
      LocalKey colorLocal = ColorSchemes.LOCAL;
      long textColor = ((ColorScheme) composer.consume(colorLocal)).onBackground;
      String viewsText;
      // Hidden or unavailable stats show the no-views text. Otherwise a null count leaves views
      // out, zero shows no-views, and any other count uses the plural resource.
      if (!statsHidden && stats.available) {
        composer.startReplaceableGroup(1494898076);
        Number viewCount = stats.viewCount;
        if (viewCount == null) {
          composer.startReplaceableGroup(1494898075);
          composer.endReplaceableGroup(false);
          viewsText = null;
        } else {
          composer.startReplaceableGroup(1494898076);
          long count = viewCount.longValue();
          if (count == 0L) {
            viewsText = StringGroups.groupedString(composer, -1162197522, R.string.no_views, composer, false);
          } else {
            composer.startReplaceableGroup(-1162195740);
            // The quantity used for plural selection is clamped to Integer.MAX_VALUE, while the
            // formatted argument keeps the full long. Example: 3,000,000,000 views selects with
            // 2147483647.
            int quantity = (int) (count > 2147483647L ? 2147483647L : count);
            Object[] args = {Formatters.formatCount(count)};
            viewsText = ((Resources) composer.consume(AndroidLocals.LOCAL_RESOURCES))
                .getQuantityString(R.plurals.episode_view_count, quantity, Arrays.copyOf(args, 1));
            composer.endReplaceableGroup(false);
          }
          composer.endReplaceableGroup(false);
        }
        composer.endReplaceableGroup(false);
      } else {
        viewsText = StringGroups.groupedString(composer, -505957837, R.string.no_views, composer, false);
      }
      Integer trending = anime != null ? anime.trendingRank : null;
      // The description is rebuilt when the views text, the date, the trending rank or the text
      // color changes.
      boolean descriptionChanged = composer.changed(viewsText) | composer.changed(dateText) | composer.changed(trending) | composer.changed(textColor);
      Object descriptionValue = composer.rememberedValue();
      if (descriptionChanged || descriptionValue == empty) {
        AnnotatedStringBuilder builder = new AnnotatedStringBuilder();
        if (viewsText != null) {
          builder.append(viewsText.concat("  "));
        }
        // Each part that is present is followed by two spaces, and an empty date is left out.
        if (dateText.length() > 0) {
          builder.append(dateText.concat("  "));
        }
        if (anime != null) {
          Number rank = anime.trendingRank;
          if (rank != null) {
            // A trending rank of zero or below is left out; rank 5 appends "#5 trending  ".
            if (rank.intValue() <= 0) {
              rank = null;
            }
            if (rank != null) {
              builder.append("#" + rank.intValue() + " trending  ");
            }
          }
        }
        // Only the trailing "...more" gets the explicit span color. Popping in finally keeps the
        // builder's style stack balanced even if the append throws.
        int styleIndex = builder.pushStyle(new SpanStyle(textColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
        try {
          builder.append("...more");
        } finally {
          builder.pop(styleIndex);
        }
        descriptionValue = builder.build();
        composer.updateRememberedValue(descriptionValue);
      }
      AnnotatedString description = (AnnotatedString) descriptionValue;
      Modifier2 rootModifier = ModifierUtils.background(modifier1, ((ColorScheme) composer.consume(colorLocal)).background, ShapeDefaults.RECTANGLE);
      MeasurePolicy boxPolicy = Boxes.rememberBoxPolicy(UiConstants.TOP_START, false);
      int hashCode = Long.hashCode(composer.compoundKeyHash);
      LocalMap localMap = composer.currentCompositionLocalMap();
      Modifier2 materialized = ModifierMaterializer.materialize(composer, rootModifier);
      composer.startReusableNode();
      boolean inserting = composer.inserting;
      NodeConstructor constructor = NodeConstructors.LAYOUT_NODE;
      if (inserting) {
        composer.createNode(constructor);
      } else {
        composer.useNode();
      }
      NodeSetter setPolicy = NodeSetters.MEASURE_POLICY;
      NodeUpdater.set(setPolicy, composer, boxPolicy);
      NodeSetter setLocals = NodeSetters.LOCAL_MAP;
      NodeUpdater.set(setLocals, composer, localMap);
      Integer hash = hashCode;
      NodeSetter setHash = NodeSetters.COMPOSITE_HASH;
      NodeUpdater.set(setHash, composer, hash);
      NodeUpdater.applyCompositeHash(composer);
      NodeSetter setModifier = NodeSetters.MODIFIER;
      NodeUpdater.set(setModifier, composer, materialized);
      // When present, the banner fills the box behind the column. flags3 & 0x1c00 passes the
      // banner-click slot in the same position.
      if (banner == null) {
        composer.startReplaceableGroup(446455047);
        composer.endReplaceableGroup(false);
      } else {
        composer.startReplaceableGroup(446455048);
        Banners.bannerHost(banner, BoxScopeImpl.INSTANCE.matchParentSize(emptyModifier), 0.0F, bannerClick, composer, 8 | flags3 & 0x1c00, 4);
        composer.endReplaceableGroup(false);
      }
      Modifier2 columnModifier = Paddings.paddingEach(emptyModifier, 0.0F, 14.0F, 0.0F, 8.0F, 5);
      SpacedArrangement columnSpacing = new SpacedArrangement(14.0F, true, new CommonLambda((byte) 4));
      HorizontalAlignment start = UiConstants.START;
      ColumnPolicy columnPolicy = Columns.columnPolicy(columnSpacing, start, composer, 6);
      int hashCode1 = Long.hashCode(composer.compoundKeyHash);
      LocalMap localMap1 = composer.currentCompositionLocalMap();
      Modifier2 materialized1 = ModifierMaterializer.materialize(composer, columnModifier);
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(constructor);
      } else {
        composer.useNode();
      }
      NodeUpdater.set(setPolicy, composer, columnPolicy);
      NodeUpdater.set(setLocals, composer, localMap1);
      NodeHashes.updateCompositeHash(hashCode1, composer, setHash, composer);
      NodeUpdater.set(setModifier, composer, materialized1);
      Modifier2 infoModifier = Paddings.paddingSymmetric(SizeModifiers.fillMaxWidth(emptyModifier, 1.0F), 12.0F, 0.0F, 2);
      boolean interactive = !loading;
      // The info column calls the description callback when clicked, unless loading. flags6 << 18
      // & 0x380000 moves the onDescriptionClick slot from bits 1-3 to bits 19-21.
      Modifier2 clickableInfo = Clickables.clickable(infoModifier, interactive, null, null, false, onDescriptionClick, composer, flags6 << 18 & 0x380000 | 6, 30);
      ColumnPolicy infoPolicy = Columns.columnPolicy(new SpacedArrangement(8.0F, true, new CommonLambda((byte) 4)), start, composer, 54);
      int hashCode2 = Long.hashCode(composer.compoundKeyHash);
      LocalMap localMap2 = composer.currentCompositionLocalMap();
      Modifier2 materialized2 = ModifierMaterializer.materialize(composer, clickableInfo);
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(constructor);
      } else {
        composer.useNode();
      }
      NodeUpdater.set(setPolicy, composer, infoPolicy);
      NodeUpdater.set(setLocals, composer, localMap2);
      NodeHashes.updateCompositeHash(hashCode2, composer, setHash, composer);
      NodeUpdater.set(setModifier, composer, materialized2);
      String episodeTitle;
      // Title fallback: the details title, then the summary title, then the numbered episode
      // string using details.number, summary.number or 1.
      if (details == null || (episodeTitle = details.title) == null) {
        EpisodeSummary summary = state.summary;
        if (summary != null) {
          episodeTitle = summary.title;
        } else {
          episodeTitle = null;
        }
      }
      if (episodeTitle == null) {
        composer.startReplaceableGroup(297318746);
        int number;
        if (details != null) {
          number = details.number;
        } else {
          EpisodeSummary summary1 = state.summary;
          number = summary1 != null ? summary1.number : 1;
        }
        episodeTitle = StringFormatter.formattedStringResource(R.string.episode_num, new Object[]{number}, composer);
        composer.endReplaceableGroup(false);
      } else {
        composer.startReplaceableGroup(297316080);
        composer.endReplaceableGroup(false);
      }
      LocalKey typographyLocal = TypographyLocals.LOCAL;
      TextStyle titleStyle = ((Typography) composer.consume(typographyLocal)).titleStyle;
      Texts.text(episodeTitle, null, ((ColorScheme) composer.consume(colorLocal)).onBackground, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 0, 24960, 110586);
      TextStyle captionStyle = ((Typography) composer.consume(typographyLocal)).captionStyle;
      long captionColor = Colors.withAlpha(0.65F, ((ColorScheme) composer.consume(colorLocal)).onBackground);
      // While loading, the description takes 70 percent of the width so its placeholder has a
      // size.
      Modifier2 descriptionModifier = loading ? SizeModifiers.fillMaxWidth(emptyModifier, 0.7F) : emptyModifier;
      // Moves the loading slot from bits 25-27 to bits 4-6 for the placeholder helpers. Example:
      // 67108864 >> 21 & 0x70 = 32.
      int loadingFlag = flags6 >> 21 & 0x70;
      Texts.annotatedText(description, ImageBox.textPlaceholder(descriptionModifier, loading, composer, loadingFlag, 6), captionColor, 0L, null, 0L, null, 0L, 1, false, 1, 0, null, null, captionStyle, composer, 0,
          24960, 241656);
      composer.endReplaceableGroup(true);
      Integer headerId;
      // The header id prefers the anime's numericId and falls back to the numericId of the
      // download's info.
      if (anime == null) {
        if (download != null) {
          DownloadInfo info = download.info;
          if (info != null) {
            headerId = info.numericId;
          } else {
            headerId = null;
          }
        } else {
          headerId = null;
        }
      } else {
        headerId = anime.numericId;
      }
      DownloadInfo titleInfo;
      String downloadTitle;
      // The title and cover from the download's info are passed as AnimeHeader's fallbacks for
      // when anime data is missing.
      if (download != null && (titleInfo = download.info) != null) {
        downloadTitle = titleInfo.title;
      } else {
        downloadTitle = null;
      }
      DownloadInfo coverInfo;
      String downloadCover;
      if (download != null && (coverInfo = download.info) != null) {
        downloadCover = coverInfo.coverUrl;
      } else {
        downloadCover = null;
      }
      WatchProgress watchProgress = state.progress;
      WatchStatus watchStatus = watchProgress != null ? watchProgress.status : null;
      // AnimeHeader receives the state's current download, not the download argument used by the
      // action row.
      DownloadEntry currentDownload = state.currentDownload();
      int shifted9 = flags6 >> 9;
      int shifted12 = flags6 >> 12;
      // The flag words are remapped so each AnimeHeader slot receives the matching slot from here.
      // Example: loading sits at bits 25-27 of flags6, and flags6 >> 9 & 0x70000 moves it to bits
      // 16-18, AnimeHeader's loading slot.
      AnimeHeader(anime, headerId, downloadTitle, downloadCover, offline, loading, inList, watchStatus, wide, currentDownload, onDownloadClick, null, onStatusClick, onAnimeClick, composer,
          flags3 & 0xe000 | shifted9 & 0x70000 | flags3 << 3 & 0x380000 | flags3 << 6 & 0xe000000,
          shifted12 & 0xe | flags3 >> 21 & 0x380 | shifted9 & 0x1c00);
      if (!offline) {
        composer.startReplaceableGroup(111291134);
        // The action row spans the width and scrolls horizontally; scrolling is disabled while
        // loading.
        Modifier2 actionsModifier = ComposeExtras.horizontalScroll(SizeModifiers.fillMaxWidth(emptyModifier, 1.0F), scrollState, interactive, 12);
        RowPolicy actionsPolicy = Rows.rowPolicy(new SpacedArrangement(10.0F, true, new CommonLambda((byte) 4)), UiConstants.CENTER_VERTICALLY, composer, 54);
        int hashCode3 = Long.hashCode(composer.compoundKeyHash);
        LocalMap localMap3 = composer.currentCompositionLocalMap();
        Modifier2 materialized3 = ModifierMaterializer.materialize(composer, actionsModifier);
        composer.startReusableNode();
        if (composer.inserting) {
          composer.createNode(constructor);
        } else {
          composer.useNode();
        }
        NodeUpdater.set(setPolicy, composer, actionsPolicy);
        NodeUpdater.set(setLocals, composer, localMap3);
        NodeHashes.updateCompositeHash(hashCode3, composer, setHash, composer);
        NodeUpdater.set(setModifier, composer, materialized3);
        Spacers.spacer(composer, SizeModifiers.width(emptyModifier, 2.0F));
        Long likes = stats.likes;
        Long dislikes = stats.dislikes;
        ReactionType reactionType = stats.reaction;
        long commentCount = stats.commentCount;
        String episodeId = details != null ? details.id : null;
        boolean reactionsDisabled;
        // Reactions are marked disabled while loading or when stats are hidden. They are enabled
        // only when neither holds and the stats are also available.
        if (!loading && !statsHidden) {
          reactionsDisabled = false;
        } else {
          reactionsDisabled = true;
        }
        boolean reactionsEnabled = !loading && !statsHidden && stats.available;
        int placeholderFlags = loadingFlag | 6;
        ReactionBars.reactionBar(likes, dislikes, reactionType, reaction, ImageBox.placeholder(emptyModifier, loading, null, composer, placeholderFlags, 2), reactionsEnabled, false, reactionsDisabled, 0L, 0L, null, commentCount, episodeId, composer,
            shifted12 & 0x1c00, 0, 1856);
        ActionButtons.actionButton(StringFormatter.stringResource(R.string.audio, composer), ImageBox.placeholder(emptyModifier, loading, null, composer, placeholderFlags, 2),
            ComposeUtils.rememberComposableLambda(-1847771238, new AudioLabel(state, (byte) 0), composer), onAudioClick, 0L, 0L, null, interactive, composer,
            flags6 << 3 & 0x1c00 | 0x180);
        ActionButtons.actionButton(StringFormatter.stringResource(R.string.server, composer), ImageBox.placeholder(emptyModifier, loading, null, composer, placeholderFlags, 2), SharedResources.SERVER_ICON, onServerClick, 0L, 0L, null, interactive, composer,
            flags6 << 6 & 0x1c00 | 0x180);
        Modifier2 downloadButtonModifier = ImageBox.placeholder(downloadModifier, loading, null, composer, loadingFlag, 2);
        // Download is enabled unless loading, the download is being removed, or downloading is
        // locked.
        boolean downloadEnabled = !loading && (download != null ? download.status : null) != DownloadStatus.REMOVING && !downloadLocked;
        ActionButtons.actionButton(downloadLabel, downloadButtonModifier, ComposeUtils.rememberComposableLambda(-75575342, new DownloadIcon(download, (byte) 1), composer), onDownloadClick, 0L, 0L, null, downloadEnabled, composer,
            flags6 >> 3 & 0x1c00 | 0x180);
        String shareLabel = StringFormatter.stringResource(R.string.share, composer);
        Modifier2 shareModifier = ImageBox.placeholder(emptyModifier, loading, null, composer, placeholderFlags, 2);
        AnimationSpec shareIcon = SharedResources.SHARE_ICON;
        // The share lambda is rebuilt when onShare's slot reads 4 (flags6 & 0x70000 == 131072) or
        // anime is a new instance.
        boolean shareChanged = (flags6 & 0x70000) == 131072 | composer.changedInstance(anime);
        Object share = composer.rememberedValue();
        if (shareChanged || share == empty) {
          share = new AnimeActionLambda(onShare, anime, (byte) 0);
          composer.updateRememberedValue(share);
        }
        ActionButtons.actionButton(shareLabel, shareModifier, shareIcon, (Function0) share, 0L, 0L, null, interactive, composer, 384);
        Spacers.spacer(composer, SizeModifiers.width(emptyModifier, 2.0F));
        composer.endReplaceableGroup(true);
        composer.endReplaceableGroup(false);
      } else {
        composer.startReplaceableGroup(115094772);
        composer.endReplaceableGroup(false);
      }
      composer.endReplaceableGroup(true);
      composer.endReplaceableGroup(true);
    } else {
      composer.skipToGroupEnd();
      modifier1 = modifier;
      reaction = onReaction;
    }
    ScopeUpdate endRestartGroup = composer.endRestartGroup();
    if (endRestartGroup != null) {
      endRestartGroup.block = new EpisodeHeaderArgs(modifier1, state, banner, bannerClick, offline, inList, wide, downloadLocked, statsHidden, onStatusClick, onDescriptionClick, onServerClick, onAudioClick, download, onDownloadClick, onShare, onAnimeClick, reaction, loading, changed, changed1, defaults);
    }
  }

  /**
   * Positions the sticky item of a lazy layout: the last pinned index at or before the first
   * visible index. That item is taken out of items, or created through getItem when not composed.
   * It is pinned at the leading edge and pushed back by the next visible pinned item. Returns an
   * empty list when the key is null, items is empty or nothing is pinned.
   */
  public static final List layoutItems(ItemListKey itemListKey, int firstVisibleIndex, int lastVisibleIndex, ArrayList items, IntList pinnedIndices, int beforeContentPadding, int layoutWidth, int layoutHeight, boolean isVertical, Lambda getItem) {
    if (itemListKey != null && !items.isEmpty()) {
      int pinnedCount = pinnedIndices.size;
      if (pinnedCount != 0) {
        IntList stickyIndices;
        if (lastVisibleIndex - firstVisibleIndex >= 0 && pinnedCount != 0) {
          IntRange range = Ranges.until(0, pinnedCount);
          int index = range.first;
          int last = range.last;
          int stickyIndex = -1;
          if (index <= last) {
            // pinnedIndices must be ascending; the walk keeps the last pinned index not past
            // firstVisibleIndex. Example: pinned [0, 10, 20] with first visible 12 gives sticky
            // index 10.
            for (; pinnedIndices.get(index) <= firstVisibleIndex; index++) {
              stickyIndex = pinnedIndices.get(index);
              if (index == last) {
                break;
              }
            }
          }
          // No pinned index at or before the first visible one means nothing sticks.
          if (stickyIndex == -1) {
            stickyIndices = IntLists.EMPTY;
          } else {
            IntList emptyList = IntLists.EMPTY;
            stickyIndices = new IntList(1);
            stickyIndices.add(stickyIndex);
          }
        } else {
          stickyIndices = IntLists.EMPTY;
        }
        ArrayList positioned = new ArrayList<>();
        ArrayList pinnedVisible = new ArrayList<>(items.size());
        int size = items.size();
        // Collects the composed items whose index is pinned, in items order. Each check scans
        // pinnedIndices linearly.
        for (int j = 0; j < size; j++) {
          Object item = items.get(j);
          int itemIndex = ((LazyItem) item).getIndex();
          int[] content = pinnedIndices.content;
          int count = pinnedIndices.size;
          for (int k = 0; k < count; k++) {
            if (content[k] == itemIndex) {
              pinnedVisible.add(item);
              break;
            }
          }
        }
        int[] stickyContent = stickyIndices.content;
        int stickyCount = stickyIndices.size;
        for (int j = 0; j < stickyCount; j++) {
          int stickyItemIndex = stickyContent[j];
          int itemsSize = items.size();
          int found = 0;
          int k = 0;
          while (true) {
            if (k >= itemsSize) {
              found = -1;
              break;
            }
            Object candidate = items.get(k);
            k++;
            if (((LazyItem) candidate).getIndex() == stickyItemIndex) {
              break;
            }
            found++;
          }
          LazyItem item;
          // An item that is not among the composed items is obtained from getItem and has no
          // offset yet.
          if (found == -1) {
            item = (LazyItem) getItem.invoke(stickyItemIndex);
          } else {
            // A found item is removed from the caller's items list, so only the returned list
            // holds it afterwards.
            item = (LazyItem) items.remove(found);
          }
          int mainAxisSize = LayoutTransitions.mainAxisSize(item, isVertical);
          int itemOffset;
          if (found == -1) {
            itemOffset = Integer.MIN_VALUE;
          } else {
            long offset = item.getOffset(0);
            // Offsets are packed longs: the main axis is the low 32 bits when vertical and the
            // high 32 bits otherwise.
            itemOffset = (int) (isVertical ? offset & 0xffffffffL : offset >> 32);
          }
          int pinnedSize = pinnedVisible.size();
          int m = 0;
          Object next;
          while (true) {
            if (m >= pinnedSize) {
              next = null;
              break;
            }
            next = pinnedVisible.get(m);
            // The first pinned item in items order with a different index is the one that can push
            // the sticky item back.
            if (((LazyItem) next).getIndex() != stickyItemIndex) {
              break;
            }
            m++;
          }
          LazyItem nextItem = (LazyItem) next;
          int nextOffset;
          if (nextItem != null) {
            long offset = nextItem.getOffset(0);
            nextOffset = (int) (isVertical ? offset & 0xffffffffL : offset >> 32);
          } else {
            nextOffset = Integer.MIN_VALUE;
          }
          int mainAxisOffset;
          // The sticky item starts at the later of its own offset and the leading edge,
          // -beforeContentPadding. It then moves back so it ends where the next pinned item
          // begins. Example: padding 0, own offset -30, size 50 and next pinned item at 40 give
          // max(0, -30) = 0, then min(0, 40 - 50) = -10.
          if (itemOffset == Integer.MIN_VALUE) {
            mainAxisOffset = -beforeContentPadding;
          } else {
            mainAxisOffset = Math.max(-beforeContentPadding, itemOffset);
          }
          if (nextOffset != Integer.MIN_VALUE) {
            mainAxisOffset = Math.min(mainAxisOffset, nextOffset - mainAxisSize);
          }
          // Marked non-scrollable before it is positioned within the full layout size.
          item.markNonScrollable();
          item.position(mainAxisOffset, 0, layoutWidth, layoutHeight);
          positioned.add(item);
        }
        return positioned;
      }
    }
    return EmptyList.INSTANCE;
  }

  /**
   * True exactly when this change starts a press: not pressed before, pressed now.
   */
  public static final boolean isHidden(PointerChange change) {
    return !change.previousPressed && change.pressed;
  }

  /**
   * True exactly when this change ends a press: pressed before, released now.
   */
  public static final boolean isShown(PointerChange change) {
    return change.previousPressed && !change.pressed;
  }

  /**
   * Runs the channel's suspending flushAndClose through ComposeExtras.runBlocking, holding the
   * channel in a bound function reference.
   */
  public static final void runFlushAndClose(ByteChannel channel) {
    ComposeExtras.runBlocking(new SuspendDispatchFunction(1, channel, ByteChannel.class, "flushAndClose",
        "flushAndClose(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte) 4));
  }

  /**
   * Creates an instance of clazz through its public no-argument constructor and casts it to
   * SourceBase. A missing constructor and instantiation or access failures go through
   * Errors.throwCannotCreate, and a non-public constructor throws RuntimeException. Anything else,
   * including an exception thrown by the constructor itself, is rethrown unchanged by the outer
   * catch.
   */
  public static SourceBase instantiateProvider(Class clazz) {
    try {
      Constructor declaredConstructor;
      try {
        declaredConstructor = clazz.getDeclaredConstructor((Class[]) null);
      } catch (NoSuchMethodException noSuchMethodException) {
        Errors.throwCannotCreate("Cannot create an instance of ", clazz, noSuchMethodException);
        return null;
      }
      if (!Modifier.isPublic(declaredConstructor.getModifiers())) {
        throw new RuntimeException("Cannot create an instance of " + clazz);
      }
      try {
        Object instance = declaredConstructor.newInstance((Object[]) null);
        // Forces a null check on the created object.
        instance.getClass();
        // A class that is not a SourceBase fails here with ClassCastException.
        return (SourceBase) instance;
      } catch (InstantiationException instantiationException) {
        Errors.throwCannotCreate("Cannot create an instance of ", clazz, instantiationException);
        return null;
      } catch (IllegalAccessException illegalAccessException) {
        Errors.throwCannotCreate("Cannot create an instance of ", clazz, illegalAccessException);
        return null;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Assembles a WorkScheduler in dependency order. First comes a task executor wrapping the
   * container's executor, then the work database using its serial executor and the container's
   * clock, then the request executor and processor, then the scheduler list from
   * DefaultSchedulers.FACTORY. The application context is used throughout, and the database learns
   * whether the test configuration resource is set.
   */
  public static final WorkScheduler createWorkManager(Context context, ServiceContainer serviceContainer) {
    WorkTaskExecutor taskExecutor = new WorkTaskExecutor(serviceContainer.taskExecutor);
    WorkDatabaseCompanion companion = WorkDatabase.Companion;
    Context applicationContext = context.getApplicationContext();
    SerialExecutor serialExecutor = taskExecutor.serialExecutor;
    Clock clock = serviceContainer.clock;
    boolean workmanagerTestConfiguration = context.getResources().getBoolean(R.bool.workmanager_test_configuration);
    companion.getClass();
    WorkDatabase workDatabase = WorkDatabaseCompanion.create(applicationContext, serialExecutor, clock, workmanagerTestConfiguration);
    RequestExecutor requestExecutor = new RequestExecutor(Objects.requireNonNull(context.getApplicationContext()), taskExecutor);
    WorkProcessor processor = new WorkProcessor(context.getApplicationContext(), serviceContainer, taskExecutor, workDatabase);
    List list = (List) DefaultSchedulers.FACTORY.invoke(context, serviceContainer, taskExecutor, workDatabase, requestExecutor, processor);
    return new WorkScheduler(context.getApplicationContext(), serviceContainer, taskExecutor, workDatabase, list, processor, requestExecutor);
  }

  /**
   * Reads a composition local from the layout node of an attached modifier node. Reading from a
   * detached node first throws IllegalStateException.
   */
  public static final Object readLocal(LocalConsumer consumer, CompositionLocal local) {
    if (!((ModifierNode) consumer).node.isAttached) {
      Checks.throwIllegalState("Cannot read CompositionLocal because the Modifier node is not currently attached.");
    }
    LocalMap localMap = (LocalMap) Intrinsics.requireLayoutNode(consumer).localMap;
    return LocalReader.read(localMap, local);
  }

  /**
   * Decodes image bytes, optionally downsampled so the larger side fits maxSize, then rotates the
   * result by the EXIF orientation stored in the same bytes. A maxSize of -1 decodes at full size
   * with the options as given.
   */
  public static Bitmap decodeOrientedBitmap(byte[] byteArray, int length, BitmapFactory.Options inOptions, int maxSize) throws IOException {
    int rotation = 0;
    int orientation = 1;
    if (maxSize != -1) {
      if (inOptions == null) {
        inOptions = new BitmapFactory.Options();
      }
      // The first pass reads only the dimensions. The sample size then doubles while the halved
      // larger side still exceeds maxSize. Example: 4000 by 3000 with maxSize 1000 gives sample
      // size 4 and a 1000 by 750 bitmap.
      inOptions.inJustDecodeBounds = true;
      BitmapFactory.decodeByteArray(byteArray, 0, length, inOptions);
      int maxValue = Math.max(inOptions.outWidth, inOptions.outHeight);
      inOptions.inJustDecodeBounds = false;
      inOptions.inSampleSize = 1;
      for (; maxValue > maxSize; maxValue /= 2) {
        inOptions.inSampleSize <<= 1;
      }
    }
    Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, length, inOptions);
    if (inOptions != null) {
      // The options are left with sample size 1 after decoding, so a reused options object does
      // not carry the downsampling into the next call.
      inOptions.inSampleSize = 1;
    }
    // Data that cannot be decoded is reported as a malformed-input error before any EXIF parsing.
    if (bitmap == null) {
      throw ParserErrors.malformed("Could not decode image data", new IllegalStateException());
    }
    MemoryCache exif;
    try (InputStream stream = new ByteArrayInputStream(byteArray)) {
      exif = new MemoryCache(stream);
    }
    // A missing tag or an unparsable value leaves orientation at 1, which means no rotation.
    ExifAttribute attribute = exif.getAttribute("Orientation");
    if (attribute != null) {
      try {
        orientation = attribute.getIntValue(exif.byteOrder);
      } catch (NumberFormatException numberFormatException) {
        // keep the default orientation
      }
    }
    // EXIF orientation values are grouped by rotation angle: 3 and 4 give 180 degrees, 5 and 8
    // give 270, and 6 and 7 give 90. Any other value leaves the bitmap as decoded.
    switch (orientation) {
      case 3:
      case 4:
        rotation = 180;
        break;
      case 5:
      case 8:
        rotation = 270;
        break;
      case 6:
      case 7:
        rotation = 90;
        break;
      default:
        break;
    }
    if (rotation != 0) {
      Matrix matrix = new Matrix();
      matrix.postRotate(rotation);
      // The rotated copy is a new bitmap, and at 90 or 270 degrees its width and height are
      // swapped.
      return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }
    return bitmap;
  }

  /**
   * Encodes seq[start, endExclusive) with the encoder's charset and returns the bytes. Strings go
   * through String.getBytes, using the whole string directly when the range covers all of it.
   * Other sequences go through the encoder itself, and its output array is returned without
   * copying only when it holds exactly the encoded bytes.
   */
  public static final byte[] encodeToBytes(CharsetEncoder charsetEncoder, CharSequence seq, int start, int endExclusive) {
    try {
      // These calls only force null checks on the arguments.
      charsetEncoder.getClass();
      seq.getClass();
      if (seq instanceof String) {
        if (start == 0) {
          String str = (String) seq;
          if (endExclusive == str.length()) {
            return str.getBytes(charsetEncoder.charset());
          }
        }
        return ((String) seq).substring(start, endExclusive).getBytes(charsetEncoder.charset());
      }
      ByteBuffer buffer = charsetEncoder.encode(CharBuffer.wrap(seq, start, endExclusive));
      boolean hasArray = buffer.hasArray();
      byte[] bytes = null;
      // Returning the backing array directly is valid only when it starts at offset 0 and has no
      // spare capacity. Example: a 16-byte array holding 11 encoded bytes is copied into a new
      // 11-byte array.
      if (hasArray && buffer.arrayOffset() == 0) {
        byte[] array = buffer.array();
        if (array.length == buffer.remaining()) {
          bytes = array;
        }
      }
      if (bytes == null) {
        byte[] copy = new byte[buffer.remaining()];
        buffer.get(copy);
        return copy;
      }
      return bytes;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Returns the position of the zero bytes just before the next 0x00 0x00 0x01 pattern in [start,
   * end), or end when there is none. With three or more zeros before the 1, the position is that
   * of the last two. Example: bytes 5, 0, 0, 0, 1 scanned from 0 reach the 1 at position 4 with
   * three zeros counted, and 2 is returned.
   */
  public static int indexOfStartCode(final ByteBuffer buffer, int start, final int end) {
    int i = start + 1;
    int startCodeBytesCount = 0;
    while (start < end) {
      final int n3 = buffer.get(start) & 0xFF;
      // The zero count is tested before it is updated, so the 1 must directly follow at least two
      // zeros.
      if (startCodeBytesCount >= 2 && n3 == 1) {
        return start - 2;
      }
      if (n3 == 0) {
        ++startCodeBytesCount;
      }
      else {
        startCodeBytesCount = 0;
      }
      // i always runs one ahead, so start advances by exactly one byte per iteration.
      start = i;
      ++i;
    }
    return end;
  }

  /**
   * Flushes the channel's write buffer only when it holds at least 1048576 bytes or the channel is
   * closed for writing, and returns Unit otherwise. A channel closed with a cause rethrows that
   * cause first.
   */
  public static final Object drainChannel(ByteChannel channel, Continuation continuation) {
    try {
      Throwable closedCause = channel.getClosedCause();
      if (closedCause != null) {
        throw closedCause;
      }
      if (!channel.isClosedForWrite()) {
        WriteBuffer writeBuffer = channel.getWriteBuffer();
        // small buffers are left for a later flush
        if ((int) writeBuffer.size < 1048576) {
          return Unit.INSTANCE;
        }
      }
      Object obj = channel.flush(continuation);
      // A suspended flush returns the suspension marker, so the caller's continuation is resumed
      // later instead of receiving Unit now.
      if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
        return obj;
      }
      return Unit.INSTANCE;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Maps a protocol identifier to its enum value. Matching is exact and case-sensitive, and any
   * other string fails through Errors.throwIllegalArgument with the string in the message.
   */
  public static Protocol parseProtocol(String protocol) {
    if (protocol.equals("http/1.0")) {
      return Protocol.HTTP_1_0;
    }
    if (protocol.equals("http/1.1")) {
      return Protocol.HTTP_1_1;
    }
    if (protocol.equals("h2_prior_knowledge")) {
      return Protocol.H2_PRIOR_KNOWLEDGE;
    }
    if (protocol.equals("h2")) {
      return Protocol.HTTP_2;
    }
    if (protocol.equals("spdy/3.1")) {
      return Protocol.SPDY_3;
    }
    if (protocol.equals("quic")) {
      return Protocol.QUIC;
    }
    Errors.throwIllegalArgument("Unexpected protocol: ".concat(protocol));
    return null;
  }

  /**
   * Looks up key in the request's own extras, then in its defaults' extras, then falls back to
   * key.defaultValue. A value stored as null cannot be told apart from an absent one.
   */
  public static final Object lookupLocal(DispatchHolder dispatchHolder, Key key) {
    final Object obj = dispatchHolder.extras.values.get(key);
    if (obj == null) {
      Object obj2 = dispatchHolder.defaults.extras.values.get(key);
      return obj2 == null ? key.defaultValue : obj2;
    }
    return obj;
  }

  /**
   * The same lookup with a single level of extras before the key's default.
   */
  public static final Object lookupValue(RequestOptions options, Key key) {
    final Object obj = options.extras.values.get(key);
    return obj == null ? key.defaultValue : obj;
  }

  /**
   * Returns the frame clock held in the coroutine context. When none is present it throws
   * IllegalStateException with a message telling callers to supply one.
   */
  public static final FrameClock requireFrameClock(CoroutineContextRef coroutineContext) {
    final FrameClock clock = (FrameClock) coroutineContext.get(UiConstants.FRAME_CLOCK_KEY);
    if (clock != null) {
      return clock;
    }
    CommonLambda.throwIllegalState("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.");
    return null;
  }

  /**
   * Piecewise-linear lookup of y for x, mirrored for negative x. The absolute value is looked up
   * in xArr, which must be sorted ascending for the binary search, and the result takes x's sign.
   * Below the first point it interpolates from the origin; past the last point it extends the line
   * from the origin through the last point.
   */
  public static float interpolate(float x, float[] xArr, float[] yArr) {
    final float abs = Math.abs(x);
    final float signum = Math.signum(x);
    final int binarySearch = Arrays.binarySearch(xArr, abs);
    if (binarySearch >= 0) {
      return signum * yArr[binarySearch];
    }
    // Recovers the insertion point from the negative binary-search result. Example: xArr [1, 2],
    // yArr [10, 30] and x = -1.5 give a search result of -2 and i = 1. The fraction is 0.5, so y =
    // 10 + 0.5 * 20 = 20, and the result is -20.
    final int i = -(binarySearch + 1);
    if (i - 1 >= xArr.length - 1) {
      final float n = xArr[xArr.length - 1];
      final float n2 = yArr[xArr.length - 1];
      if (n == 0.0f) {
        return 0.0f;
      }
      // Here x keeps its own sign, so no signum is applied. Example: x = 4 with last point (2, 30)
      // gives 15 * 4 = 60. A last x of 0 returns 0 instead of dividing by zero.
      return n2 / n * x;
    }
    float n3;
    float n4;
    float n5;
    float n6;
    if (i - 1 == -1) {
      n3 = 0.0f;
      n4 = 0.0f;
      n5 = xArr[i];
      n6 = yArr[i];
    }
    else {
      n3 = xArr[i - 1];
      n4 = yArr[i - 1];
      n5 = xArr[i];
      n6 = yArr[i];
    }
    // The fraction is clamped to [0, 1] and is 0 when the two neighbouring x values are equal, so
    // equal neighbours return the lower y.
    return signum * (n4 + Math.max(0.0f, Math.min(1.0f, (n3 == n5) ? 0.0f : ((abs - n3) / (n5 - n3)))) * (n6 - n4));
  }

  /**
   * Stores the package's lastUpdateTime as an 8-byte long in the marker file inside the given
   * directory. installProfile compares this value to decide whether a profile was already written
   * for the current install. Write failures are ignored.
   */
  public static void writeProfileTimestamp(PackageInfo packageInfo, File file) {
    final File file2 = new File(file, "profileinstaller_profileWrittenFor_lastUpdateTime.dat");
    try (DataOutputStream dataOutputStream = new DataOutputStream(new FileOutputStream(file2))) {
      dataOutputStream.writeLong(packageInfo.lastUpdateTime);
    }
    catch (IOException ex) {
      return;
    }
  }

  /**
   * Runs block while observing its snapshot reads on behalf of node, through the owner's snapshot
   * observer. The observer wrapper is created on first use and stored on the node, so later calls
   * for this node reuse it with the shared ON_CHANGED callback.
   */
  public static final void observeSnapshots(ModifierNode node, Function0 block) {
    ObserverNodeImpl observer = node.observerNode;
    if (observer == null) {
      observer = new ObserverNodeImpl((ObserverNode) node);
      node.observerNode = observer;
    }
    SnapshotObserver snapshotObserver = Intrinsics.requireOwner(node).getSnapshotObserver();
    OnChangeCallback onChanged = ObserverNodeImpl.ON_CHANGED;
    snapshotObserver.observer.observeReads(observer, onChanged, block);
  }

  /**
   * Returns the pointer movement since the previous event, projected onto one axis when an
   * orientation is given. It returns 0 when the change is consumed and consumption is not ignored.
   * Positions are packed longs with x in the high 32 bits and y in the low 32 bits.
   */
  public static final long calcScrollOffset(PointerChange change, Orientation orientation, AxisLock lock, boolean ignoreConsumed) {
    long previous = change.previousPosition;
    adjust: {
      if (orientation != null) {
        int axis = lock.axis;
        float value;
        // Axis 1 takes the x component and axis 2 the y component. Any other axis leaves the
        // previous position unprojected.
        if (axis == 1) {
          value = Float.intBitsToFloat((int) (previous >> 32));
        } else {
          if (axis != 2) {
            break adjust;
          }
          value = Float.intBitsToFloat((int) (previous & 0xffffffffL));
        }
        // The chosen component goes in the high half for Horizontal and the low half otherwise,
        // and the other half is zero. Example: axis 1, horizontal, previous (10, 5) and current
        // (14, 9) become (10, 0) and (14, 0), so the delta is (4, 0).
        if (orientation == Orientation.Horizontal) {
          previous = (long) Float.floatToRawIntBits(value) << 32;
        } else {
          previous = Float.floatToRawIntBits(value) & 0xffffffffL;
        }
      }
    }
    long delta = Offsets.minus(getScrollOffset(change, orientation, lock), previous);
    // The delta is computed before the consumption check, but a consumed change still reports
    // zero.
    if (!ignoreConsumed && change.consumed) {
      return 0L;
    }
    return delta;
  }

  /**
   * Projects the current position the same way calcScrollOffset projects the previous one. With no
   * orientation, or an axis other than 1 or 2, the raw packed position is returned.
   */
  public static final long getScrollOffset(PointerChange change, Orientation orientation, AxisLock lock) {
    if (orientation == null) {
      return change.position;
    }
    int axis = lock.axis;
    float value;
    if (axis == 1) {
      value = Float.intBitsToFloat((int) (change.position >> 32));
    } else {
      if (axis != 2) {
        return change.position;
      }
      value = Float.intBitsToFloat((int) (change.position & 0xffffffffL));
    }
    if (orientation == Orientation.Horizontal) {
      return (long) Float.floatToRawIntBits(value) << 32;
    }
    return Float.floatToRawIntBits(value) & 0xffffffffL;
  }

  /**
   * Adjusts range l as if the characters of range l2 were removed: overlapping parts are cut out,
   * and a range lying after l2 moves back by l2's length. Both arguments are packed text ranges.
   */
  public static final long clampRange(long l, long l2) {
    int start = TextRangeUtils.start(l);
    int end = TextRangeUtils.end(l);
    int length;
    // Two ranges overlap when each starts before the other ends.
    if (((TextRangeUtils.start(l2) < TextRangeUtils.end(l) ? 1 : 0) & (TextRangeUtils.start(l) < TextRangeUtils.end(l2) ? 1 : 0)) != 0) {
      // If l2 covers l, l collapses to an empty range at l2's start.
      if (TextRangeUtils.contains(l2, l)) {
        start = TextRangeUtils.start(l2);
        end = start;
      } else if (TextRangeUtils.contains(l, l2)) {
        // If l covers l2, only the end moves back by l2's length: [2, 10) with [4, 6) gives [2,
        // 8).
        length = TextRangeUtils.length(l2);
        end -= length;
      } else {
        int otherStart = TextRangeUtils.start(l2);
        // Overlap at l's end cuts l at l2's start: [5, 10) with [8, 12) gives [5, 8). Overlap at
        // l's front moves l to l2's start and pulls its end back: [5, 10) with [3, 7) gives [3,
        // 6).
        if (start >= TextRangeUtils.end(l2) || otherStart > start) {
          end = TextRangeUtils.start(l2);
        } else {
          start = TextRangeUtils.start(l2);
          length = TextRangeUtils.length(l2);
          end -= length;
        }
      }
    } else if (end > TextRangeUtils.start(l2)) {
      start -= TextRangeUtils.length(l2);
      length = TextRangeUtils.length(l2);
      end -= length;
    }
    return RangePacking.pack(start, end);
  }

  /**
   * Validates gradient inputs. Without stops at least two colors are required, and with stops the
   * two counts must match. Failures go through CommonLambda.throwIllegalArgument.
   */
  public static final void checkColorStops(ArrayList arrayList, List list2) {
    if (arrayList == null) {
      if (list2.size() < 2) {
        CommonLambda.throwIllegalArgument("colors must have length of at least 2 if colorStops is omitted.");
        return;
      }
    } else if (list2.size() != arrayList.size()) {
      CommonLambda.throwIllegalArgument("colors and colorStops arguments must have equal length.");
      return;
    }
  }

  /**
   * Labels a video format by its height, so a height of 720 gives "720p". Non-video formats,
   * formats with role bit 0x4000 set and formats without a positive height give null.
   */
  public static final String getResolutionLabel(Format format) {
    int height;
    if (MimeTypes.isVideo(format.sampleMimeType) && (format.roleFlags & 0x4000) == 0) {
      height = format.height;
      if (height > 0) {
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(height);
        stringBuilder.append('p');
        return stringBuilder.toString();
      }
    }
    return null;
  }

  /**
   * Finds the first supported track, among groups of type 2, whose resolution label matches s
   * ignoring case. It returns an override selecting that group and track index, or null when
   * nothing matches. Groups are filtered into a list first, then scanned in their original order.
   */
  public static final TrackOverride findVariant(Tracks tracks, String s) {
    GroupList groups = tracks.groups;
    ArrayList list = new ArrayList<>();
    int size = groups.size();
    int i = 0;
    while (i < size) {
      Object group = groups.get(i);
      i++;
      if (((TrackGroupInfo) group).group.type == 2) {
        list.add(group);
      }
    }
    int size1 = list.size();
    int i1 = 0;
    while (i1 < size1) {
      Object group = list.get(i1);
      i1++;
      TrackGroupInfo info = (TrackGroupInfo) group;
      int length = info.length;
      for (int j = 0; j < length; j++) {
        if (info.isTrackSupported(j, false)) {
          Format format = info.getTrackFormat(j);
          if (StringComparisons.textEquals(getResolutionLabel(format), s, true)) {
            return new TrackOverride(info.group, j);
          }
        }
      }
    }
    return null;
  }

  /**
   * Decides whether a FileNotFoundException for dirPath should be wrapped as a
   * DirectBootException. The property sys.user.<id>.ce_available is read by reflection. When it is
   * not "true" and dirPath is given, a probe file is created beside the missing one, and only a
   * failure to create it produces the wrapped exception; every other case returns the original
   * exception.
   */
  public static final Exception wrapDirectBootException(String dirPath, FileNotFoundException originalException) {
    boolean unlocked = false;
    try {
      Method method = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
      int userId;
      try {
        // The user id is read as the first int that the current UserHandle writes into a parcel.
        // Any failure falls back to user 0.
        Parcel parcel = Parcel.obtain();
        android.os.Process.myUserHandle().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        userId = parcel.readInt();
      } catch (Throwable e) {
        Log.d("DirectBootExceptionUtil", "Error when reading current user id. Selected default user id `0`.");
        userId = 0;
      }
      Object value = method.invoke(null, "sys.user." + userId + ".ce_available", "false");
      unlocked = ((String) value).equals("true");
    } catch (Throwable e) {
      // A reflection failure is attached to the original exception as suppressed and leaves
      // unlocked false, so the probe still runs.
      Intrinsics.addSuppressed(originalException, e);
    }
    if (!unlocked && dirPath != null) {
      // probe whether the storage beside the missing file is writable
      File file = new File(dirPath, "siblingTestFile.txt");
      if (file.exists()) {
        // Any leftover probe file is removed before the attempt, and the finally block deletes the
        // probe in every case.
        file.delete();
      }
      try {
        file.createNewFile();
      } catch (IOException e) {
        return new DirectBootException(originalException);
      } finally {
        file.delete();
      }
      // A createNewFile call that returns false without throwing also keeps the original
      // exception.
      return originalException;
    }
    return originalException;
  }

  /**
   * Copies the app's baseline profile from its assets to the runtime profile path for this
   * package. Each outcome is reported through callback with a numeric result code, and
   * verification is recorded at the end. Unless needsProfilesDeletion is set, installation is
   * skipped when the timestamp file matches the package's lastUpdateTime. A successful write
   * stores that timestamp for the next call.
   */
  public static void installProfile(Context context, Executor executor, ProfileCallback callback, boolean needsProfilesDeletion) {
    try {
      Context applicationContext = context.getApplicationContext();
      String packageName = applicationContext.getPackageName();
      ApplicationInfo applicationInfo = applicationContext.getApplicationInfo();
      AssetManager assets = applicationContext.getAssets();
      String apkName = new File(applicationInfo.sourceDir).getName();
      PackageManager packageManager = context.getPackageManager();
      PackageInfo packageInfo;
      try {
        packageInfo = packageManager.getPackageInfo(packageName, 0);
      } catch (PackageManager.NameNotFoundException e) {
        // Without package info nothing can be compared or written, so the result is reported and
        // verification records false.
        callback.onResult(7, e);
        ProfileVerifier.writeVerification(context, false);
        return;
      }
      File filesDir = context.getFilesDir();
      if (!needsProfilesDeletion) {
        File timestampFile = new File(filesDir, "profileinstaller_profileWrittenFor_lastUpdateTime.dat");
        boolean alreadyWritten = false;
        if (timestampFile.exists()) {
          try (DataInputStream stream = new DataInputStream(new FileInputStream(timestampFile))) {
            // The stored long must equal lastUpdateTime exactly, and an unreadable file counts as
            // not written.
            alreadyWritten = stream.readLong() == packageInfo.lastUpdateTime;
          } catch (IOException e) {
            alreadyWritten = false;
          }
          if (alreadyWritten) {
            callback.onResult(2, null);
          }
        }
        if (alreadyWritten) {
          Log.d("ProfileInstaller", "Skipping profile installation for " + context.getPackageName());
          ProfileVerifier.writeVerification(context, false);
          return;
        }
      }
      Log.d("ProfileInstaller", "Installing profile for " + context.getPackageName());
      byte[] profileMagic = SharedResources.PROFILE_MAGIC;
      // The target is primary.prof under /data/misc/profiles/cur/0/<package>.
      File file = new File(new File("/data/misc/profiles/cur/0", packageName), "primary.prof");
      DeviceProfileWriter writer = new DeviceProfileWriter(assets, executor, callback, apkName, file);
      byte[] desiredVersion = writer.desiredVersion;
      boolean written = false;
      install: {
        // A writer with no desired version cannot transcode, so result 3 is reported with the SDK
        // level and nothing is written.
        if (desiredVersion == null) {
          writer.result(3, Build.VERSION.SDK_INT);
          break install;
        }
        // The target must already be writable or be creatable; otherwise result 4 is reported.
        if (file.exists()) {
          if (!file.canWrite()) {
            writer.result(4, null);
            break install;
          }
        } else {
          try {
            if (!file.createNewFile()) {
              writer.result(4, null);
              break install;
            }
          } catch (IOException e) {
            writer.result(4, null);
            break install;
          }
        }
        // Set here so the AOT checks further down pass on this path.
        writer.deviceSupportsAot = true;
        FileInputStream profileStream;
        try {
          profileStream = writer.openAsset(assets, "dexopt/baseline.prof");
        } catch (FileNotFoundException e) {
          callback.onResult(6, e);
          profileStream = null;
        } catch (IOException e) {
          callback.onResult(7, e);
          profileStream = null;
        }
        if (profileStream != null) {
          DexProfileData[] readProfile;
          try {
            // The first four bytes must match the profile magic, and the next four are the version
            // passed to the reader. A wrong magic reports result 8 through the
            // IllegalStateException catch.
            if (!Arrays.equals(profileMagic, ProfileBytes.read(profileStream, 4))) {
              throw new IllegalStateException("Invalid magic");
            }
            readProfile = SharedResources.readProfile(profileStream, ProfileBytes.read(profileStream, 4), writer.apkName);
          } catch (IOException e) {
            callback.onResult(7, e);
            readProfile = null;
          } catch (IllegalStateException e) {
            callback.onResult(8, e);
            readProfile = null;
          } finally {
            try {
              profileStream.close();
            } catch (IOException e) {
              callback.onResult(7, e);
            }
          }
          writer.profile = readProfile;
        }
        DexProfileData[] profile = writer.profile;
        // From API level 31 the metadata asset is merged into the parsed profile. A missing
        // metadata asset leaves the profile as parsed, while bad metadata clears the profile.
        if (profile != null && Build.VERSION.SDK_INT >= 31) {
          DeviceProfileWriter withMetadata;
          try (FileInputStream metadataStream = writer.openAsset(assets, "dexopt/baseline.profm")) {
            if (metadataStream != null) {
              if (!Arrays.equals(SharedResources.METADATA_MAGIC, ProfileBytes.read(metadataStream, 4))) {
                throw new IllegalStateException("Invalid magic");
              }
              writer.profile = SharedResources.readMetadata(metadataStream, ProfileBytes.read(metadataStream, 4), desiredVersion, profile);
              withMetadata = writer;
            } else {
              withMetadata = null;
            }
          } catch (FileNotFoundException e) {
            callback.onResult(9, e);
            withMetadata = null;
          } catch (IOException e) {
            callback.onResult(7, e);
            withMetadata = null;
          } catch (IllegalStateException e) {
            writer.profile = null;
            callback.onResult(8, e);
            withMetadata = null;
          }
          if (withMetadata != null) {
            writer = withMetadata;
          }
        }
        ProfileCallback writerCallback = writer.callback;
        DexProfileData[] currentProfile = writer.profile;
        byte[] version = writer.desiredVersion;
        // Transcoding writes the magic, the desired version and the profile into memory, and a
        // false return from writeProfile reports result 5. The parsed profile is dropped
        // afterwards in every case.
        if (currentProfile != null && version != null) {
          if (!writer.deviceSupportsAot) {
            CommonLambda.throwIllegalState("This device doesn't support aot. Did you call deviceSupportsAotProfile()?");
            return;
          }
          try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            out.write(profileMagic);
            out.write(version);
            if (!SharedResources.writeProfile(out, version, currentProfile)) {
              writerCallback.onResult(5, null);
              writer.profile = null;
            } else {
              writer.transcodedProfile = out.toByteArray();
            }
          } catch (IOException e) {
            writerCallback.onResult(7, e);
          } catch (IllegalStateException e) {
            writerCallback.onResult(8, e);
          }
          writer.profile = null;
        }
        byte[] transcoded = writer.transcodedProfile;
        if (transcoded != null) {
          if (!writer.deviceSupportsAot) {
            CommonLambda.throwIllegalState("This device doesn't support aot. Did you call deviceSupportsAotProfile()?");
            return;
          }
          try (InputStream in = new ByteArrayInputStream(transcoded);
              FileOutputStream out = new FileOutputStream(writer.currentProfile);
              FileChannel channel = out.getChannel();
              FileLock lock = channel.tryLock()) {
            // tryLock returns null when another program holds the lock. That case becomes an
            // IOException and is reported as result 7.
            if (lock == null || !lock.isValid()) {
              throw new IOException("Unable to acquire a lock on the underlying file channel.");
            }
            // Copies the transcoded bytes in 512-byte chunks until the in-memory stream is
            // exhausted.
            byte[] buffer = new byte[512];
            while (true) {
              int read = in.read(buffer);
              if (read <= 0) {
                break;
              }
              out.write(buffer, 0, read);
            }
            writer.result(1, null);
            written = true;
          } catch (FileNotFoundException e) {
            written = false;
            writer.result(6, e);
          } catch (IOException e) {
            written = false;
            writer.result(7, e);
          } finally {
            // Both buffers are released whether or not the write succeeded.
            writer.transcodedProfile = null;
            writer.profile = null;
          }
        }
      }
      if (written) {
        writeProfileTimestamp(packageInfo, filesDir);
      }
      // Verification is recorded as true only when a profile was written and deletion was
      // requested.
      ProfileVerifier.writeVerification(context, written && needsProfilesDeletion);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Indexed reads ignore the index and forward to the matching unindexed getter after a null check
   * on the descriptor.
   */
  @Override
  public final double readDouble(SerialDescriptor descriptor, int index) {
    descriptor.getClass();
    return getDouble();
  }

  /**
   * Getters that a subclass does not override fail with SerializationException through
   * throwUntyped, so the throw after the call is never reached.
   */
  @Override
  public float getFloat() {
    throwUntyped();
    throw null;
  }

  @Override
  public final long readLong(SerialDescriptor descriptor, int index) {
    descriptor.getClass();
    return getLong();
  }

  @Override
  public double getDouble() {
    throwUntyped();
    throw null;
  }

  /**
   * Builds the message from the runtime class as given by ClassRefs.kotlinClass, and always
   * throws.
   */
  public final void throwUntyped() {
    final StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(ClassRefs.kotlinClass(getClass()));
    stringBuilder.append(" can't retrieve untyped values");
    throw new SerializationException(stringBuilder.toString());
  }

  /**
   * Skipping a field needs no work here beyond the null check.
   */
  @Override
  public void skipField(SerialDescriptor descriptor) {
    descriptor.getClass();
  }

  /**
   * Nested structures are read by this same decoder instance, so reading continues from the same
   * state.
   */
  @Override
  public CompositeDecoder forField(SerialDescriptor descriptor) {
    descriptor.getClass();
    return this;
  }

  /**
   * Enters the descriptor of the element at the given index. With the default enterMessage that is
   * this decoder again.
   */
  @Override
  public final Decoder readMessage(ReadSource source, int index) {
    return enterMessage(source.getElementDescriptor(index));
  }

  @Override
  public boolean getBoolean() {
    throwUntyped();
    throw null;
  }

  @Override
  public char getChar() {
    throwUntyped();
    throw null;
  }

  @Override
  public final float readFloat(SerialDescriptor descriptor, int index) {
    descriptor.getClass();
    return getFloat();
  }

  /**
   * Reads that take a ReadSource skip the null check and forward directly to the getter.
   */
  @Override
  public final char readChar(ReadSource source, int index) {
    return getChar();
  }

  @Override
  public final byte readByte(ReadSource source, int index) {
    return getByte();
  }

  @Override
  public final String readString(SerialDescriptor descriptor, int index) {
    descriptor.getClass();
    return getString();
  }

  @Override
  public final short readShort(ReadSource source, int index) {
    return getShort();
  }

  @Override
  public Decoder enterMessage(SerialDescriptor descriptor) {
    descriptor.getClass();
    return this;
  }

  @Override
  public Object readGroup(SerialDescriptor descriptor, int index, KSerializer serializer, Object previous) {
    descriptor.getClass();
    serializer.getClass();
    return decodeValue(serializer);
  }

  @Override
  public final int readInt(SerialDescriptor descriptor, int index) {
    descriptor.getClass();
    return getInt();
  }

  @Override
  public String getString() {
    throwUntyped();
    throw null;
  }

  @Override
  public int getEnumNumber(SerialDescriptor descriptor) {
    descriptor.getClass();
    throwUntyped();
    throw null;
  }

  /**
   * Always true here, which makes readNestedMessage decode every element unless a subclass
   * overrides this.
   */
  @Override
  public boolean hasPresence() {
    return true;
  }

  @Override
  public final Object readNestedMessage(SerialDescriptor descriptor, int index, KSerializer serializer, Object previous) {
    descriptor.getClass();
    serializer.getClass();
    // Returns null without decoding only when the element type is not nullable and hasPresence
    // reports false.
    if (!serializer.getDescriptor().isNullable() && !hasPresence()) {
      return null;
    }
    return decodeValue(serializer);
  }

  @Override
  public final boolean readBoolean(SerialDescriptor descriptor, int index) {
    descriptor.getClass();
    return getBoolean();
  }

  /**
   * Subclasses must supply the four getters for short, int, long and byte; every other getter has
   * a throwing default.
   */
  @Override
  public abstract short getShort();

  @Override
  public abstract int getInt();

  @Override
  public abstract long getLong();

  @Override
  public abstract byte getByte();

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to the type variable is erased, so the throwable passes through unchanged. The
    // RuntimeException return type lets callers write throw sneakyThrow(e), so the compiler treats
    // that path as ending.
    throw (T) thrown;
  }
}
