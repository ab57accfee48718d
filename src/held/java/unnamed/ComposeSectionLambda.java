/*
 * Runs one of many three-argument bodies picked by $id$, most of them composable content that
 * takes a scope or route, a composer and an integer of flags. The composable bodies branch on W,
 * running their content when it returns true and otherwise calling only Z. Each derived lambda
 * follows R: when a compared input changed or R gave v71.a, a new lambda is built and passed to
 * p0, and otherwise R's value is used. Every f0 is matched by a q(false) and every node opened
 * with j0 by a q(true); case 0 returns a modifier instead of cv7.a, and case 3 takes a throwable
 * and a context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.soltetor.android.R;
import com.soltetor.navigation.Route;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Three-argument lambda shared by several screens and composable scopes;
 * {@code $id$} selects the body and the captures hold the values it closes over.
 */
public final class ComposeSectionLambda implements ky2 {
    /**
     * Ids 7 and 10, and any id above 14, have no case of their own and run the default
     * episode-sync body.
     */
    public final byte $id$;
    /**
     * Each body casts the captures to its own types on every call, so a capture of the wrong type
     * throws ClassCastException only when invoke runs.
     */
    public final Object capture1;
    public final Object capture2;
    public final Object capture3;

    /**
     * The id comes last, after the three captures, and is stored as given with no range check.
     */
    public ComposeSectionLambda(Object capture1, Object capture2, Object capture3, byte id) {
        this.$id$ = id;
        this.capture1 = capture1;
        this.capture2 = capture2;
        this.capture3 = capture3;
    }

    /**
     * In the composable cases p3 is unboxed as the flags int, so a null p3 throws
     * NullPointerException there or at the getClass check in case 0.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.$id$) {
            case 0: {
                EffectMode mode = (EffectMode) this.capture1;
                EffectState effectState = (EffectState) this.capture2;
                EffectStyle effectStyle = (EffectStyle) this.capture3;
                nt4 baseModifier = (nt4) p1;
                lz2 cachedComposer = (lz2) p2;
                ((Integer) p3).getClass();
                baseModifier.getClass();
                cachedComposer.f0(126567020);
                // A new LifecycleEffect is built on every call, reading the lifecycle through
                // j(ua4.a) each time instead of keeping an earlier result.
                nt4 modifier = new LifecycleEffect<>(mode, effectState, effectStyle,
                        ((j74) cachedComposer.j(ua4.a)).getLifecycle());
                // With no mode the modifier also gets a default graphics layer with every
                // parameter left to its default, chosen by the mask passed as the last argument.
                if (mode == ModeType.NONE) {
                    modifier = wr8
                            .z(modifier, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0L, null, false, 0L, 0L, 1048575)
                            .A(tu2.B);
                }
                // Closes the group opened with the key above, so every return from this case must
                // pass here first.
                cachedComposer.q(false);
                return modifier;
            }
            case 1: {
                // capture1 feeds the first row and capture3 the optional second row. Both rows
                // share selectHandler and the card height worked out below.
                List recentList = (List) this.capture1;
                vx2 selectHandler = (vx2) this.capture2;
                List continueWatching = (List) this.capture3;
                vh0 boxWithConstraintsScope = (vh0) p1;
                lz2 cachedComposer = (lz2) p2;
                int cachedLimit = (Integer) p3;
                // The scope is null-checked before it is used in the scope comparison and in the
                // height tests below.
                boxWithConstraintsScope.getClass();
                // Bits 1-2 of the flags word say whether the scope changed; only when neither is
                // set is the scope compared here, adding 4 if it differs from the remembered value
                // and 2 if it is the same.
                if ((cachedLimit & 6) == 0) {
                    cachedLimit |= cachedComposer.f(boxWithConstraintsScope) ? 4 : 2;
                }
                // With the masked bits equal to 18, the scope is known to be unchanged and the
                // parent allowed skipping, so the body may be skipped; any other pattern forces it
                // to run.
                boolean continueCondition = (cachedLimit & 19) != 18;
                int iterationMask = cachedLimit & 1;
                // When this returns false the whole body is replaced by the skip call in the else
                // branch, so every group opened inside must also be closed inside.
                if (cachedComposer.W(iterationMask, continueCondition)) {
                    // A negative result means the available height is below 840, which is checked
                    // before the stricter 600 test so the card height only changes on short
                    // screens.
                    int boundedHeight = z32.b(boxWithConstraintsScope.c(), 840.0F);
                    // 180 stays as the card height unless both threshold tests below come out
                    // negative.
                    float cardHeight = 180.0F;
                    // On short screens two rows of cards share the available height
                    if (boundedHeight < 0 && z32.b(boxWithConstraintsScope.c(), 600.0F) < 0) {
                        // Two rows share the height after removing 24 of outer padding and 12 of
                        // row spacing; for an available height of 500 each card gets (500 - 24 -
                        // 12) / 2 = 232 instead of 180.
                        cardHeight = (boxWithConstraintsScope.c() - 24.0F - 12.0F) / 2.0F;
                    }
                    // These four values are worked out before j0 and fed to the node setters in
                    // the order J, I, K, then H after xz5.j.
                    o31 placeholder = m31.a(dk8.b, jc6.O, cachedComposer, 0);
                    // Long.hashCode folds the 64-bit T to an int by XOR of its high and low
                    // halves. For 4294967298 (high half 1, low half 2) the hash is 3.
                    int placeholderCompoundKeyHash = Long.hashCode(cachedComposer.T);
                    ph5 placeholderKeysHolder = cachedComposer.l();
                    nt4 layoutConfig = id8.I(cachedComposer, kt4.B);
                    o71.f.getClass();
                    // Opening a node must be followed by either creating it when inserting or
                    // reusing the existing one, and then by the property updates in this fixed
                    // order.
                    cachedComposer.j0();
                    if (cachedComposer.S) {
                        cachedComposer.k(q14.t0);
                    } else {
                        cachedComposer.s0();
                    }
                    xz5.l(t82.J, cachedComposer, placeholder);
                    xz5.l(t82.I, cachedComposer, placeholderKeysHolder);
                    xz5.l(t82.K, cachedComposer, Integer.valueOf(placeholderCompoundKeyHash));
                    // The layout modifier is applied after the compound key and the re-entry step,
                    // so its value reflects the current composition key.
                    xz5.j(cachedComposer);
                    xz5.l(t82.H, cachedComposer, layoutConfig);
                    z53 config1 = new z53(1);
                    nt4 modifier1 = mu6.f(kt4.B, 275.0F);
                    yd5 padding1 = sc5.i(12.0F, 0.0F, 2);
                    gw shape1 = new gw(12.0F, true, new nl1((byte) 4));
                    // Non-short-circuit OR is used so every dependency is compared and recorded on
                    // each pass; with || a later argument would be left unrecorded once an earlier
                    // one changed.
                    boolean changed0 = cachedComposer.h(recentList) | cachedComposer.c(cardHeight)
                            | cachedComposer.f(selectHandler);
                    Object updateFn = cachedComposer.R();
                    // The remembered item lambda is rebuilt only when the list, card height or
                    // handler changed, or on first composition when nothing is stored yet.
                    if (changed0 || updateFn == v71.a) {
                        // ItemsLambda selector 0 serves the first row; the second row's lambda
                        // below takes selector 1 with the other list.
                        updateFn = new ItemsLambda(recentList, cardHeight, selectHandler, (byte) 0);
                        cachedComposer.p0(updateFn);
                    }
                    kl1.d(config1, modifier1, null, padding1, shape1, null, null, false, null,
                            (vx2) updateFn, cachedComposer, 199728);
                    // Both branches open a group with a distinct key so the slot table keeps the
                    // two shapes of this section apart when the list goes between empty and
                    // non-empty.
                    if (!continueWatching.isEmpty()) {
                        cachedComposer.f0(-1633212243);
                        z53 config2 = new z53(1);
                        nt4 modifier2 = mu6.f(kt4.B, 285.0F);
                        yd5 padding2 = new yd5(12.0F, 12.0F, 12.0F, 12.0F);
                        gw shape2 = new gw(12.0F, true, new nl1((byte) 4));
                        // The second row compares continueWatching instead of recentList, with the
                        // same height and handler, so a change to one list leaves the other row's
                        // lambda in place.
                        boolean changed1 = cachedComposer.h(continueWatching) | cachedComposer.c(cardHeight)
                                | cachedComposer.f(selectHandler);
                        Object resumeUpdate = cachedComposer.R();
                        if (changed1 || resumeUpdate == v71.a) {
                            resumeUpdate = new ItemsLambda(continueWatching, cardHeight, selectHandler, (byte) 1);
                            cachedComposer.p0(resumeUpdate);
                        }
                        kl1.d(config2, modifier2, null, padding2, shape2, null, null, false, null,
                                (vx2) resumeUpdate, cachedComposer, 199728);
                        cachedComposer.q(false);
                    } else {
                        cachedComposer.f0(-1632113820);
                        cachedComposer.q(false);
                    }
                    // Closes the node opened above; the argument differs from the inner group
                    // closes because that call ended a node rather than a plain group.
                    cachedComposer.q(true);
                } else {
                    cachedComposer.Z();
                }
                return cv7.a;
            }
            // Reads the auth UI state and picks a sign-in context. It then keeps an error effect
            // and a sign-in action, rebuilding each when its inputs change, before calling
            // AuthScreen.
            case 2: {
                AuthViewModel authViewModel = (AuthViewModel) this.capture1;
                tx2 effectCallback = (tx2) this.capture2;
                tx2 signInCallback = (tx2) this.capture3;
                Route.Auth screenSpec = (Route.Auth) p1;
                lz2 screenComposer = (lz2) p2;
                int screenLimit = (Integer) p3;
                screenSpec.getClass();
                // A set bit 0 with the masked value 16 means arguments are unchanged and the
                // screen may be skipped.
                if (screenComposer.W(screenLimit & 1, (screenLimit & 17) != 16)) {
                    w07 userState = n60.q(authViewModel.uiState, screenComposer);
                    // The activity is preferred as sign-in context; when none is provided the
                    // plain context is used, each under its own group key so the two paths stay
                    // apart.
                    Context contextResult = (Activity) screenComposer.j(qa4.a);
                    if (contextResult == null) {
                        screenComposer.f0(-495649180);
                        contextResult = (Context) screenComposer.j(xb.b);
                    } else {
                        screenComposer.f0(-495650358);
                    }
                    // One q(false) closes whichever group the branch above opened, since each
                    // branch opens exactly one.
                    screenComposer.q(false);
                    Object scopeContext = screenComposer.R();
                    // The coroutine scope is created once and then reused, since it has no inputs
                    // that would call for a rebuild.
                    if (scopeContext == v71.a) {
                        scopeContext = p73.y(screenComposer);
                        screenComposer.p0(scopeContext);
                    }
                    hf1 coroutineScope = (hf1) scopeContext;
                    String errorMsg = zy5.r(R.string.google_sign_in_failed, screenComposer);
                    // The CallbackEffect captures only effectCallback, so that is the only input
                    // compared before rebuilding it.
                    boolean changed2 = screenComposer.f(effectCallback);
                    Object errorEffect = screenComposer.R();
                    if (changed2 || errorEffect == v71.a) {
                        errorEffect = new CallbackEffect(effectCallback, null, (byte) 0);
                        screenComposer.p0(errorEffect);
                    }
                    // The effect is keyed on the unit value, so it starts once when this screen
                    // enters composition and is not restarted on recomposition.
                    p73.g((jy2) errorEffect, screenComposer, cv7.a);
                    // The state value is read once, and that same snapshot goes to AuthScreen.
                    AuthUiState userValue = (AuthUiState) userState.getValue();
                    // The sign-in action closes over the scope, view model, context, callback and
                    // message, so a change to any of them must produce a new action.
                    boolean sameLifecycle = screenComposer.h(coroutineScope) | screenComposer.h(authViewModel)
                            | screenComposer.h(contextResult) | screenComposer.f(signInCallback)
                            | screenComposer.f(errorMsg);
                    Object nextDest = screenComposer.R();
                    if (sameLifecycle || nextDest == v71.a) {
                        GoogleSignInAction signInAction = new GoogleSignInAction(coroutineScope, authViewModel,
                                contextResult, signInCallback, errorMsg);
                        screenComposer.p0(signInAction);
                        // nextDest is set to the same object passed to p0, so this pass and later
                        // passes use one action instance.
                        nextDest = signInAction;
                    }
                    ContextKt.AuthScreen(userValue, (tx2) nextDest, screenComposer, 0);
                    // This early return skips Z, which runs only on the path where W returned
                    // false.
                    return cv7.a;
                }
                screenComposer.Z();
                return cv7.a;
            }
            // Serves as a failure callback: p1 and p3 are cast to Throwable and xe1, and the call
            // below uses the first capture and the third capture's B field.
            case 3: {
                ak6 target = (ak6) this.capture3;
                Throwable failureException = (Throwable) p1;
                xe1 context = (xe1) p3;
                // The capture is only passed on when it differs from the marker value in the first
                // capture, so the marker itself is never handed to the handler.
                if (this.capture1 != hj0.l) {
                    kotlinx.coroutines.internal.a.a(null, this.capture1, target.B);
                }
                return cv7.a;
            }
            // Builds the download settings panel from a folder-picker launcher, a pause handler
            // tied to it and two bound function references on the manager. Each of them is kept
            // across passes until its inputs change.
            case 4: {
                DownloadManager2 downloadManager = (DownloadManager2) this.capture1;
                wm4 messageHost = (wm4) this.capture2;
                tx2 onBack = (tx2) this.capture3;
                Route.DownloadSettings downloadSettings = (Route.DownloadSettings) p1;
                lz2 downloadComposer = (lz2) p2;
                int downloadFlags = (Integer) p3;
                downloadSettings.getClass();
                if (downloadComposer.W(downloadFlags & 1, (downloadFlags & 17) != 16)) {
                    Context context = (Context) downloadComposer.j(xb.b);
                    w07 settingsState = n60.q(downloadManager.state, downloadComposer);
                    String locationError = zy5.r(R.string.download_location_permission_error, downloadComposer);
                    // A new x4 with selector 1 is built on every pass and handed to nw4.E together
                    // with the remembered callback.
                    x4 folderPicker = new x4((byte) 1);
                    boolean changedDeps = downloadComposer.h(messageHost) | downloadComposer.h(context)
                            | downloadComposer.h(downloadManager) | downloadComposer.f(locationError);
                    Object pickerLambda = downloadComposer.R();
                    if (changedDeps || pickerLambda == v71.a) {
                        // LauncherCallback selector 13 closes over the message host, the context,
                        // the manager and the permission error text, the same four values compared
                        // above.
                        pickerLambda = new LauncherCallback(messageHost, context, downloadManager, locationError,
                                (byte) 13);
                        downloadComposer.p0(pickerLambda);
                    }
                    ef4 launcher = nw4.E(folderPicker, (vx2) pickerLambda, downloadComposer, 0);
                    // Both fields are read from the same state snapshot; reading the state
                    // separately could pair values from different updates.
                    ContextMessage settingsData = ((SelectionState) settingsState.getValue()).message;
                    ExtraSettings extraData = ((SelectionState) settingsState.getValue()).extra;
                    // The pause handler depends on the launcher too, because the launcher is
                    // recreated whenever its callback dependencies change.
                    boolean diffSettings = downloadComposer.h(launcher) | downloadComposer.f(settingsState);
                    Object pauseFn = downloadComposer.R();
                    if (diffSettings || pauseFn == v71.a) {
                        // DispatchTask2 selector 8 closes over the state holder itself rather than
                        // over a value read from it.
                        pauseFn = new DispatchTask2(launcher, settingsState, (byte) 8);
                        downloadComposer.p0(pauseFn);
                    }
                    // The reset and wifi-only references are only rebuilt when the manager
                    // instance changes.
                    boolean reinstall = downloadComposer.h(downloadManager);
                    Object resetLambda = downloadComposer.R();
                    if (reinstall || resetLambda == v71.a) {
                        // The JVM descriptor ()V marks a no-argument void method, matching arity 0
                        // here. The (Z)V below takes one boolean, matching arity 1.
                        resetLambda = new DispatchFunction(0, downloadManager, DownloadManager2.class,
                                "resetExternalDownloadLocation", "resetExternalDownloadLocation()V", 0, (byte) 18);
                        downloadComposer.p0(resetLambda);
                    }
                    // The manager is compared again for this second reference, so each R read is
                    // preceded by its own comparison.
                    boolean networkLevel = downloadComposer.h(downloadManager);
                    Object actionLabel = downloadComposer.R();
                    if (networkLevel || actionLabel == v71.a) {
                        actionLabel = new ReferenceInvoker(1, downloadManager, DownloadManager2.class,
                                "setDownloadOverWifiOnly", "setDownloadOverWifiOnly(Z)V", 0, (byte) 15);
                        downloadComposer.p0(actionLabel);
                    }
                    // showPanel receives the two snapshot fields, the pause handler, the reset and
                    // wifi-only references, and onBack, in that order.
                    SettingsPanels.showPanel(settingsData, extraData, (tx2) pauseFn, (tx2) (ox3) resetLambda,
                            (vx2) (ox3) actionLabel, onBack, downloadComposer, 0);
                    return cv7.a;
                }
                downloadComposer.Z();
                return cv7.a;
            }
            case 5: {
                ContextMessage message = (ContextMessage) this.capture1;
                tx2 primaryAction = (tx2) this.capture2;
                tx2 secondaryAction = (tx2) this.capture3;
                q34 scope = (q34) p1;
                lz2 cachedComposer = (lz2) p2;
                int flags = (Integer) p3;
                // The scope is only null-checked, and the flags are tested as passed, with none of
                // the scope comparison done in cases 1, 6 and 12.
                scope.getClass();
                if (cachedComposer.W(flags & 1, (flags & 17) != 16)) {
                    SettingsPanels.showBadge(message, primaryAction, secondaryAction, cachedComposer, 0);
                    return cv7.a;
                }
                cachedComposer.Z();
                return cv7.a;
            }
            // Draws an error card from the title and message of an errored playback state.
            case 6: {
                PlaybackState playbackState = (PlaybackState) this.capture1;
                z32 padding = (z32) this.capture2;
                tx2 selectHandler = (tx2) this.capture3;
                q34 scope = (q34) p1;
                lz2 cachedComposer = (lz2) p2;
                int cachedLimit = (Integer) p3;
                scope.getClass();
                if ((cachedLimit & 6) == 0) {
                    // Written the other way round from case 1 but with the same result: 4 when f
                    // returns true and 2 when it returns false.
                    cachedLimit |= !cachedComposer.f(scope) ? 2 : 4;
                }
                boolean continueCondition = (cachedLimit & 19) != 18;
                int iterationMask = cachedLimit & 1;
                if (cachedComposer.W(iterationMask, continueCondition)) {
                    // This section assumes the state is the error variant; any other playback
                    // state fails the cast.
                    PlaybackStateError filters = (PlaybackStateError) playbackState;
                    ErrorViews.showErrorCard(filters.title, filters.message,
                            mu6.d(kt4.B, 1.0F).A(mu6.h(kt4.B, padding.B, 0.0F, 2)), null, selectHandler,
                            cachedComposer, 0, 8);
                } else {
                    cachedComposer.Z();
                }
                return cv7.a;
            }
            // Draws a row of filter chips: an All chip followed by one chip per status except
            // rewatching, each showing how many entries carry that status.
            case 8: {
                dg6 scrollState = (dg6) this.capture1;
                FilterState filterState = (FilterState) this.capture2;
                vx2 selectHandler = (vx2) this.capture3;
                v24 computedKeys = (v24) p1;
                lz2 cachedComposer = (lz2) p2;
                int computedFlags = (Integer) p3;
                computedKeys.getClass();
                if (cachedComposer.W(computedFlags & 1, (computedFlags & 17) != 16)) {
                    kt4 modifierCompanion = kt4.B;
                    nt4 leadingActionModifier = qa1.R(
                            sc5.V(mu6.d(modifierCompanion, 1.0F), 0.0F, 0.0F, 0.0F, 5.0F, 7),
                            scrollState, false, 14);
                    sd0 verticalAlignment = jc6.M;
                    va6 rowPolicy = ua6.a(new gw(8.0F, true, new nl1((byte) 4)), verticalAlignment,
                            cachedComposer, 54);
                    int foldableWidth = Long.hashCode(cachedComposer.T);
                    ph5 listCount = cachedComposer.l();
                    nt4 leadingTextStyle = id8.I(cachedComposer, leadingActionModifier);
                    o71.f.getClass();
                    // Opens the row node in the same order as the card rows in case 1; the q(true)
                    // after the chip loop closes it.
                    cachedComposer.j0();
                    if (cachedComposer.S) {
                        cachedComposer.k(q14.t0);
                    } else {
                        cachedComposer.s0();
                    }
                    xz5.l(t82.J, cachedComposer, rowPolicy);
                    xz5.l(t82.I, cachedComposer, listCount);
                    xz5.l(t82.K, cachedComposer, Integer.valueOf(foldableWidth));
                    xz5.j(cachedComposer);
                    xz5.l(t82.H, cachedComposer, leadingTextStyle);
                    // Both fields are read once, so every chip in this pass sees the same entries
                    // and the same selection.
                    List entries = filterState.entries;
                    AnimeStatus currentStatus = filterState.selectedStatus;
                    // A null count means the chip shows no number, which is used for an empty list
                    // instead of showing zero.
                    Integer allCount = !entries.isEmpty() ? Integer.valueOf(entries.size()) : null;
                    nt4 leadingModifier = sc5.V(modifierCompanion, 15.0F, 0.0F, 0.0F, 0.0F, 14);
                    // A null selected status marks the All chip as selected, and any selected
                    // status leaves All unselected.
                    boolean isAllSelected = currentStatus == null;
                    boolean changed2 = cachedComposer.f(selectHandler);
                    Object updateLambda = cachedComposer.R();
                    if (changed2 || updateLambda == v71.a) {
                        updateLambda = new ActionDispatcher(selectHandler, (byte) 11);
                        cachedComposer.p0(updateLambda);
                    }
                    IoUtils.filterChip("All", isAllSelected, (vx2) updateLambda, leadingModifier, allCount, null,
                            null, 0L, 0L, false, cachedComposer, 3078, 992);
                    // Example: statuses A, REWATCHING, B in ALL_STATUSES give label = [A, B].
                    ArrayList label = new ArrayList<>();
                    // The rewatching status gets no chip of its own; every other status in the
                    // list keeps its order.
                    for (Object status : AnimeStatus.ALL_STATUSES) {
                        if ((AnimeStatus) status != AnimeStatus.REWATCHING) {
                            label.add(status);
                        }
                    }
                    // Groups the chip loop under one key so the number of chips can vary between
                    // passes.
                    cachedComposer.f0(2101196352);
                    int size = label.size();
                    // position walks the list while currentIdx counts chips. Both grow by one per
                    // chip, so the last chip has currentIdx equal to size - 1.
                    int currentIdx = 0;
                    int position = 0;
                    while (position < size) {
                        Object legendDimensions = label.get(position);
                        position++;
                        int nextIdx = currentIdx + 1;
                        // The index only grows from zero, so this branch guards against an
                        // overflowed counter and never returns.
                        if (currentIdx < 0) {
                            zg0.P();
                            throw null;
                        }
                        AnimeStatus legendBottom = (AnimeStatus) legendDimensions;
                        ArrayList targetDimensions = new ArrayList<>();
                        // Entries are counted per status by a full scan, so the cost is the number
                        // of statuses times the number of entries.
                        Iterator iterator = entries.iterator();
                        // For example, 6 statuses and 200 entries cost 1200 status comparisons on
                        // each pass.
                        while (iterator.hasNext()) {
                            Object buildLegendItem = iterator.next();
                            if (((Entry) buildLegendItem).item.status == legendBottom) {
                                targetDimensions.add(buildLegendItem);
                            }
                        }
                        int statusCount = targetDimensions.size();
                        String buildLegendItem2 = legendBottom.label;
                        // Example: with three entries in status A and none in B, chip A shows 3
                        // and chip B shows no count, like the All chip on an empty list.
                        Integer markerColor = statusCount > 0 ? Integer.valueOf(statusCount) : null;
                        // Only the last chip gets trailing padding of 15, matching the leading
                        // padding of 15 on the first chip.
                        nt4 legendDimensions2 = sc5.V(modifierCompanion, 0.0F, 0.0F,
                                currentIdx == label.size() - 1 ? 15.0F : 0.0F, 0.0F, 11);
                        boolean isSelected = currentStatus == legendBottom;
                        // The status enters the key through its ordinal, so the click lambda is
                        // rebuilt when a different status lands at this position.
                        boolean changed1 = cachedComposer.f(selectHandler) | cachedComposer.d(legendBottom.ordinal());
                        Object actionLambda = cachedComposer.R();
                        if (changed1 || actionLambda == v71.a) {
                            actionLambda = new ClickAction(selectHandler, legendBottom, (byte) 1);
                            cachedComposer.p0(actionLambda);
                        }
                        IoUtils.filterChip(buildLegendItem2, isSelected, (vx2) actionLambda, legendDimensions2,
                                markerColor, null, null, 0L, 0L, false, cachedComposer, 0, 992);
                        currentIdx = nextIdx;
                    }
                    // Closes in the reverse of opening order: first the chip-loop group, then the
                    // row node opened with j0.
                    cachedComposer.q(false);
                    cachedComposer.q(true);
                } else {
                    cachedComposer.Z();
                }
                return cv7.a;
            }
            // Shows content inside contentBox, using a modifier built from the captured one and a
            // remembered LambdaHolder.
            case 9: {
                nt4 modifier = (nt4) this.capture1;
                km5 content = (km5) this.capture2;
                String text = (String) this.capture3;
                sn scope = (sn) p1;
                lz2 mainComposer = (lz2) p2;
                int mainFlags = (Integer) p3;
                scope.getClass();
                if (mainComposer.W(mainFlags & 1, (mainFlags & 17) != 16)) {
                    Object animatedState = mainComposer.R();
                    // The remembered holder has no inputs and is created only on first
                    // composition.
                    if (animatedState == v71.a) {
                        animatedState = new LambdaHolder((byte) 11);
                        mainComposer.p0(animatedState);
                    }
                    // The PreviewLambda wrapping content and text is built on every pass and
                    // handed to o55.J under a fixed key, while the LambdaHolder comes from R.
                    IoUtils.contentBox(el6.b(modifier, false, (vx2) animatedState), u21.e, u21.b,
                            o55.J(-1707837703, new PreviewLambda(content, text, (byte) 8), mainComposer),
                            mainComposer, 3504);
                    return cv7.a;
                }
                mainComposer.Z();
                return cv7.a;
            }
            // Draws AboutScreen for the About route from the view model's UI state, after keeping
            // a SuspendTask2 effect.
            case 11: {
                SearchViewModel viewModel = (SearchViewModel) this.capture1;
                vx2 firstHandler = (vx2) this.capture2;
                tx2 secondHandler = (tx2) this.capture3;
                Route.About scope = (Route.About) p1;
                lz2 composer2 = (lz2) p2;
                int cachedLimit = (Integer) p3;
                scope.getClass();
                if (composer2.W(cachedLimit & 1, (cachedLimit & 17) != 16)) {
                    w07 playerContext = n60.q(viewModel.uiState, composer2);
                    String errorMsg = zy5.r(R.string.something_went_wrong, composer2);
                    // The task closes over the view model and the error text, so a change to
                    // either one builds a new SuspendTask2.
                    boolean changed1 = composer2.h(viewModel) | composer2.f(errorMsg);
                    Object screenOwner = composer2.R();
                    if (changed1 || screenOwner == v71.a) {
                        // The effect is keyed on the unit value, so it runs once per entry into
                        // composition with the captured view model and message.
                        SuspendTask2 task = new SuspendTask2((byte) 24, null, viewModel, errorMsg, false);
                        composer2.p0(task);
                        screenOwner = task;
                    }
                    p73.g((jy2) screenOwner, composer2, cv7.a);
                    AboutScreenKt.AboutScreen((UiState) playerContext.getValue(), firstHandler, secondHandler,
                            composer2, 8);
                    return cv7.a;
                }
                composer2.Z();
                return cv7.a;
            }
            case 12: {
                NullableResult listState = (NullableResult) this.capture1;
                List buildStyleFlags = (List) this.capture2;
                StyleSettings flags2 = (StyleSettings) this.capture3;
                vh0 scope = (vh0) p1;
                lz2 mainComposer = (lz2) p2;
                int mainFlags = (Integer) p3;
                scope.getClass();
                // The same scope-comparison step as in case 1, applied before the skip test.
                if ((6 & mainFlags) == 0) {
                    mainFlags |= mainComposer.f(scope) ? 4 : 2;
                }
                boolean continueCondition = (19 & mainFlags) != 18;
                int iterationMask = mainFlags & 1;
                if (mainComposer.W(iterationMask, continueCondition)) {
                    float baseHeight = scope.c();
                    // Both heights are wrapped in z32 so that compareTo can choose between them.
                    // On a tie the available height is kept, and with a height of 500 and a width
                    // of 360, 500 wins over 640.
                    z32 minHeight = new z32(baseHeight);
                    // Height a 16:9 area of the full width would need
                    float widthBasedHeight = scope.b() * 1.7777778F;
                    z32 dimensions = new z32(widthBasedHeight);
                    // The height is the smaller of the available height and the width-based
                    // height, so a 700 high area with a width of 360 gets 640.
                    SubtitleSettingsScreens.ColorRow(listState, buildStyleFlags, flags2,
                            mu6.n(kt4.B, (minHeight.compareTo(dimensions) > 0 ? dimensions : minHeight).B),
                            mainComposer, 8);
                    return cv7.a;
                }
                mainComposer.Z();
                return cv7.a;
            }
            case 13: {
                bv image = (bv) this.capture1;
                tx2 firstAction = (tx2) this.capture2;
                tx2 secondAction = (tx2) this.capture3;
                p31 scope = (p31) p1;
                lz2 sourceComposer = (lz2) p2;
                int sourceFlags = (Integer) p3;
                scope.getClass();
                // Only the image and the two actions are forwarded; the fourth renderImage
                // argument is always null and the last is 0.
                if (sourceComposer.W(sourceFlags & 1, (sourceFlags & 17) != 16)) {
                    NumberUtils.renderImage(image, firstAction, secondAction, null, sourceComposer, 0);
                    return cv7.a;
                }
                sourceComposer.Z();
                return cv7.a;
            }
            case 14: {
                LibraryEntry entry = (LibraryEntry) this.capture1;
                String firstDetail = (String) this.capture2;
                String secondDetail = (String) this.capture3;
                lr2 scope = (lr2) p1;
                lz2 statsComposer = (lz2) p2;
                int statsFlags = (Integer) p3;
                scope.getClass();
                if (statsComposer.W(statsFlags & 1, (statsFlags & 17) != 16)) {
                    // The category chip always appears and takes colors o and n. Each detail chip
                    // appears only when its string is non-null and takes r and o instead, with
                    // j(f31.a) called again for every color.
                    String categoryLabel = entry.category.label;
                    a82 colors = f31.a;
                    NumberUtils.infoChip(categoryLabel, null, null, ((d31) statsComposer.j(colors)).o, null,
                            ((d31) statsComposer.j(colors)).n, null, null, statsComposer, 0, 214);
                    // Each optional detail has its own group key in both branches, so the chips
                    // keep their slots when a detail appears or vanishes.
                    if (firstDetail != null) {
                        statsComposer.f0(206144985);
                        NumberUtils.infoChip(firstDetail, null, null, ((d31) statsComposer.j(colors)).r, null,
                                ((d31) statsComposer.j(colors)).o, null, null, statsComposer, 0, 214);
                        statsComposer.q(false);
                    } else {
                        statsComposer.f0(206423675);
                        statsComposer.q(false);
                    }
                    if (secondDetail != null) {
                        statsComposer.f0(206485272);
                        NumberUtils.infoChip(secondDetail, null, null, ((d31) statsComposer.j(colors)).r, null,
                                ((d31) statsComposer.j(colors)).o, null, null, statsComposer, 0, 214);
                        statsComposer.q(false);
                    } else {
                        statsComposer.f0(206764923);
                        statsComposer.q(false);
                    }
                    return cv7.a;
                }
                statsComposer.Z();
                return cv7.a;
            }
            // Draws a sync-to-episode button whose action is a remembered MultiActionTask over the
            // episode, the scope and the target.
            default: {
                Integer episode = (Integer) this.capture1;
                hf1 coroutineScope = (hf1) this.capture2;
                r54 target = (r54) this.capture3;
                sn scope = (sn) p1;
                lz2 highlightComposer = (lz2) p2;
                int highlightFlags = (Integer) p3;
                scope.getClass();
                if (highlightComposer.W(highlightFlags & 1, (highlightFlags & 17) != 16)) {
                    String actionLabel = zy5.r(R.string.sync_to_episode, highlightComposer);
                    ph7 correlation = ((at7) highlightComposer.j(ct7.a)).l;
                    // The sync action is rebuilt when the episode, scope or target changes, so it
                    // never runs against an older episode.
                    boolean hasChanged2 = highlightComposer.f(episode) | highlightComposer.h(coroutineScope)
                            | highlightComposer.f(target);
                    Object bindToUse = highlightComposer.R();
                    if (hasChanged2 || bindToUse == v71.a) {
                        bindToUse = new MultiActionTask(episode, coroutineScope, target, (byte) 29);
                        highlightComposer.p0(bindToUse);
                    }
                    DeleteButton.show(actionLabel, null, null, false, false, 40.0F, 0L, 0L, 0L, 0L, correlation,
                            false, null, (tx2) bindToUse, highlightComposer, 12582912, 0, 28542);
                    return cv7.a;
                }
                highlightComposer.Z();
                return cv7.a;
            }
        }
    }
}
