package unnamed;

import com.soltetor.android.R;
import com.soltetor.navigation.Route;

public abstract class NavigationBarKt {
    /**
     * Draws the five-entry bottom bar. It is skipped when no checked argument changed, and at the
     * end it registers itself to be run again with the same arguments.
     */
    public static final void BottomNavigation(Route currentRoute, vx2 onNavigate,
                                              float dragOffset, jy2 onDragEnd, VisibilityState animatedVisibility,
                                              boolean showBorder, nt4 modifier, String buttonLabel,
                                              int badgeCount, boolean showIndicators, vx2 onReconnect,
                                              d8 borderBrush, float borderWidth, lz2 composer, int $changed) {
        td0 itemAlignment = jc6.G;
        td0 boxAlignment = jc6.C;
        w61 setModifier = t82.H;
        w61 setCompositeKeyHash = t82.K;
        w61 setCompositionLocals = t82.I;
        w61 setMeasurePolicy = t82.J;
        // These calls throw NullPointerException on a null argument. The nullable ones (modifier,
        // buttonLabel, onReconnect, borderBrush) are not checked.
        currentRoute.getClass();
        onNavigate.getClass();
        onDragEnd.getClass();
        animatedVisibility.getClass();
        composer.h0(-970750148);
        // Change flags of the parameters, two bits per parameter
        int $dirtyRoute = $changed | (composer.f(currentRoute) ? 4 : 2);
        // Each slot is three bits wide (masks 0xe, 0x70, 0x380, and so on). onDragEnd has no
        // check, so its slot only carries what the caller put in $changed.
        int $dirtyNavigate = $dirtyRoute | (composer.h(onNavigate) ? 32 : 16);
        int $dirty = $dirtyNavigate | (composer.c(dragOffset) ? 256 : 128)
                | (composer.d(animatedVisibility.ordinal()) ? 16384 : 8192)
                | (composer.g(showBorder) ? 131072 : 65536) | (composer.f(modifier) ? 1048576 : 524288)
                | (composer.f(buttonLabel) ? 8388608 : 4194304) | (composer.d(badgeCount) ? 67108864 : 33554432)
                | (composer.g(showIndicators) ? 536870912 : 268435456);
        int $dirty1 = 0x40 | (composer.h(onReconnect) ? 4 : 2) | (composer.h(borderBrush) ? 32 : 16)
                | (composer.c(borderWidth) ? 256 : 128);
        // The body runs if bit 0 is set or any slot differs from the "unchanged" pattern. For
        // example, 0x92 = 146 is that pattern for the three $dirty1 slots.
        if (composer.W($dirty & 1, ($dirty & 0x12492493) != 306783378 || ($dirty1 & 0x93) != 146)) {
            // List order is the left-to-right order of the bar. Profile has null icon ids, so it
            // must keep its own branch in NavigationItem.
            Iterable items = zg0.G(new NavItem[]{new NavItem(Route.Home.INSTANCE, R.string.home, R.drawable.home,
                    R.drawable.home_filled),
                    new NavItem(Route.Schedule.INSTANCE, R.string.schedule, R.drawable.schedule, R.drawable.schedule_filled),
                    new NavItem(Route.MyList.INSTANCE, R.string.my_list, R.drawable.my_list, R.drawable.my_list_filled),
                    new NavItem(Route.Downloads.INSTANCE, R.string.downloads, R.drawable.download,
                    R.drawable.downloads_filled), new NavItem(Route.Profile.INSTANCE, R.string.you, null, null)});
            // Cached values are read in a fixed order on every pass. The sentinel `empty` marks a
            // first pass, and only then is a new holder stored.
            Object rememberedValue = com.soltetor.android.R();
            fb9 empty = v71.a;
            if (rememberedValue == empty) {
                rememberedValue = new xe5(0.0F);
                composer.p0(rememberedValue);
            }
            xe5 centerOffset = (xe5) rememberedValue;
            Object rememberedValue2 = com.soltetor.android.R();
            if (rememberedValue2 == empty) {
                rememberedValue2 = new xe5(0.0F);
                composer.p0(rememberedValue2);
            }
            xe5 availableWidth = (xe5) rememberedValue2;
            Float leftSpace = centerOffset.h();
            Float rightSpace = availableWidth.h();
            Object rememberedValue3 = com.soltetor.android.R();
            if (rememberedValue3 == empty) {
                // This is built only on the first pass, so it keeps the onDragEnd and holders it
                // saw then.
                rememberedValue3 = new uh(onDragEnd, centerOffset, availableWidth, null, (byte) 0);
                composer.p0(rememberedValue3);
            }
            p73.h(leftSpace, rightSpace, (jy2) rememberedValue3, composer);
            nt4 modifier2 = mx8.o(mu6.d(modifier, 1.0F));
            wh4 measurePolicy = hh0.c(boxAlignment, false);
            int hashCode = Long.hashCode(composer.T);
            ph5 scopeUpdateScope = composer.l();
            nt4 modifier3 = id8.I(composer, modifier2);
            o71.f.getClass();
            composer.j0();
            boolean inserting = composer.S;
            fn3 nodeFactory = q14.t0;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.s0();
            }
            xz5.l(setMeasurePolicy, composer, measurePolicy);
            xz5.l(setCompositionLocals, composer, scopeUpdateScope);
            fc5.p(hashCode, composer, setCompositeKeyHash, composer);
            xz5.l(setModifier, composer, modifier3);
            th0 boxScope = th0.a;
            kt4 companion = kt4.B;
            nt4 modifier4 = boxScope.b(companion);
            int dragOffsetFlags = $dirty & 0x380;
            // 256 in the dragOffset slot means the offset changed, so the handler is rebuilt with
            // the new value. Otherwise the stored one is reused.
            int changed = dragOffsetFlags == 256 ? 1 : 0;
            Object rememberedValue4 = com.soltetor.android.R();
            if (changed != 0 || rememberedValue4 == empty) {
                rememberedValue4 = new ph((byte) 0, dragOffset, centerOffset);
                composer.p0(rememberedValue4);
            }
            nt4 modifier5 = gj1.x(modifier4, (vx2) rememberedValue4);
            a82 localColors = f31.a;
            nt4 modifier6 = mx8.g(modifier5, ((d31) composer.j(localColors)).n, xc9.H);
            wh4 measurePolicy2 = hh0.c(boxAlignment, false);
            int hashCode2 = Long.hashCode(composer.T);
            ph5 scopeUpdateScope2 = composer.l();
            nt4 modifier7 = id8.I(composer, modifier6);
            composer.j0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.s0();
            }
            xz5.l(setMeasurePolicy, composer, measurePolicy2);
            xz5.l(setCompositionLocals, composer, scopeUpdateScope2);
            fc5.p(hashCode2, composer, setCompositeKeyHash, composer);
            xz5.l(setModifier, composer, modifier7);
            // Each branch has a different group key, so the two layouts never share stored state.
            if (borderBrush == null) {
                composer.f0(620621501);
                composer.q(false);
            } else {
                composer.f0(620621502);
                gj1.b(borderBrush, boxScope.b(companion), composer, 8);
                composer.q(false);
            }
            // Closes the background box. The column opened next is its sibling in the outer box
            // and is drawn over it.
            composer.q(true);
            nt4 modifier8 = mu6.d(companion, 1.0F);
            ew columnArrangement = dk8.b;
            rd0 columnAlignment = jc6.O;
            o31 columnMeasurePolicy = m31.a(columnArrangement, columnAlignment, composer, 0);
            int hashCode3 = Long.hashCode(composer.T);
            ph5 scopeUpdateScope3 = composer.l();
            nt4 modifier9 = id8.I(composer, modifier8);
            composer.j0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.s0();
            }
            xz5.l(setMeasurePolicy, composer, columnMeasurePolicy);
            xz5.l(setCompositionLocals, composer, scopeUpdateScope3);
            fc5.p(hashCode3, composer, setCompositeKeyHash, composer);
            xz5.l(setModifier, composer, modifier9);
            nt4 modifier10 = mx8.o(companion);
            wh4 measurePolicy3 = hh0.c(boxAlignment, false);
            int hashCode4 = Long.hashCode(composer.T);
            ph5 scopeUpdateScope4 = composer.l();
            nt4 modifier11 = id8.I(composer, modifier10);
            composer.j0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.s0();
            }
            xz5.l(setMeasurePolicy, composer, measurePolicy3);
            xz5.l(setCompositionLocals, composer, scopeUpdateScope4);
            fc5.p(hashCode4, composer, setCompositeKeyHash, composer);
            xz5.l(setModifier, composer, modifier11);
            nt4 modifier12 = mu6.d(companion, 1.0F);
            Object rememberedValue5 = com.soltetor.android.R();
            if (rememberedValue5 == empty) {
                rememberedValue5 = new qh(centerOffset, (byte) 0);
                composer.p0(rememberedValue5);
            }
            nt4 modifier13 = zg0.J(modifier12, (vx2) rememberedValue5);
            // Same rule as above: the top-bar offset follows dragOffset only when its slot reads
            // changed.
            int changed2 = dragOffsetFlags == 256 ? 1 : 0;
            Object rememberedValue6 = com.soltetor.android.R();
            if (changed2 != 0 || rememberedValue6 == empty) {
                rememberedValue6 = new w7(dragOffset, (byte) 1);
                composer.p0(rememberedValue6);
            }
            nt4 topBarModifier = wr8.y(modifier13, (vx2) rememberedValue6);
            o31 columnMeasurePolicy2 = m31.a(columnArrangement, columnAlignment, composer, 0);
            int hashCode5 = Long.hashCode(composer.T);
            ph5 scopeUpdateScope5 = composer.l();
            nt4 modifier14 = id8.I(composer, topBarModifier);
            composer.j0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.s0();
            }
            xz5.l(setMeasurePolicy, composer, columnMeasurePolicy2);
            xz5.l(setCompositionLocals, composer, scopeUpdateScope5);
            fc5.p(hashCode5, composer, setCompositeKeyHash, composer);
            xz5.l(setModifier, composer, modifier14);
            nt4 modifier15 = mu6.d(companion, 1.0F);
            long borderColor;
            // With a border brush the line uses u21.h. Without one it uses theme colour p at a 0.8
            // factor.
            if (borderBrush != null) {
                composer.f0(-2146412065);
                composer.q(false);
                borderColor = u21.h;
            } else {
                composer.f0(-2146409666);
                borderColor = u21.b(0.8F, ((d31) composer.j(localColors)).p);
                composer.q(false);
            }
            xc9.f(modifier15, 0.0F, borderColor, composer, 6, 2);
            nt4 modifier16 = mu6.d(sc5.V(companion, 0.0F, 5.0F, 0.0F, 0.0F, 13), 1.0F);
            wh4 measurePolicy4 = hh0.c(itemAlignment, false);
            int hashCode6 = Long.hashCode(composer.T);
            ph5 scopeUpdateScope6 = composer.l();
            nt4 modifier17 = id8.I(composer, modifier16);
            composer.j0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.s0();
            }
            xz5.l(setMeasurePolicy, composer, measurePolicy4);
            xz5.l(setCompositionLocals, composer, scopeUpdateScope6);
            fc5.p(hashCode6, composer, setCompositeKeyHash, composer);
            xz5.l(setModifier, composer, modifier17);
            nt4 modifier18 = mu6.d(mu6.p(companion, 0.0F, 540.0F, 1), 1.0F);
            sd0 rowAlignment = jc6.M;
            va6 rowMeasurePolicy = ua6.a(dk8.a, rowAlignment, composer, 48);
            int hashCode7 = Long.hashCode(composer.T);
            ph5 scopeUpdateScope7 = composer.l();
            nt4 modifier19 = id8.I(composer, modifier18);
            composer.j0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.s0();
            }
            xz5.l(setMeasurePolicy, composer, rowMeasurePolicy);
            xz5.l(setCompositionLocals, composer, scopeUpdateScope7);
            fc5.p(hashCode7, composer, setCompositeKeyHash, composer);
            xz5.l(setModifier, composer, modifier19);
            // Group around the loop, closed by the q(false) after it.
            composer.f0(-1207547386);
            // One weighted box per navigation entry
            for (NavItem item : (Iterable<NavItem>) items) {
                // Selection depends only on route equality. If no entry matches, nothing is
                // selected.
                boolean isSelected = currentRoute.equals(item.route);
                f24 weight = new f24(1.0F, true);
                wh4 itemMeasurePolicy = hh0.c(itemAlignment, false);
                int itemHashCode = Long.hashCode(composer.T);
                ph5 itemScopeUpdateScope = composer.l();
                nt4 layoutModifier = id8.I(composer, weight);
                o71.f.getClass();
                composer.j0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.s0();
                }
                xz5.l(setMeasurePolicy, composer, itemMeasurePolicy);
                xz5.l(setCompositionLocals, composer, itemScopeUpdateScope);
                fc5.p(itemHashCode, composer, setCompositeKeyHash, composer);
                xz5.l(setModifier, composer, layoutModifier);
                // The click handler is rebuilt when selection, onReconnect (slot value 4) or
                // onNavigate (slot value 32) changed.
                boolean changed4 = composer.g(isSelected) | ($dirty1 & 0xe) == 4 | ($dirty & 0x70) == 32;
                Object rememberedValue7 = com.soltetor.android.R();
                if (changed4 || rememberedValue7 == empty) {
                    rememberedValue7 = new rh((byte) 0, onReconnect, onNavigate, isSelected);
                    composer.p0(rememberedValue7);
                }
                NavigationItem(item, isSelected, buttonLabel, badgeCount, showIndicators, (vx2) rememberedValue7, composer,
                        $dirty >> 15 & 0xff80);
                composer.q(true);
            }
            composer.q(false);
            // Closes, in order, the row, the item box, the top column and the box opened before
            // it. Each open needs exactly one close, or later nodes attach to the wrong parent.
            composer.q(true);
            composer.q(true);
            composer.q(true);
            composer.q(true);
            nt4 modifier20 = mu6.d(companion, 1.0F);
            Object rememberedValue8 = com.soltetor.android.R();
            if (rememberedValue8 == empty) {
                rememberedValue8 = new qh(availableWidth, (byte) 1);
                composer.p0(rememberedValue8);
            }
            nt4 centerModifier = zg0.J(modifier20, (vx2) rememberedValue8);
            wh4 measurePolicy5 = hh0.c(boxAlignment, false);
            int hashCode8 = Long.hashCode(composer.T);
            ph5 scopeUpdateScope8 = composer.l();
            nt4 layoutModifier2 = id8.I(composer, centerModifier);
            o71.f.getClass();
            composer.j0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.s0();
            }
            xz5.l(setMeasurePolicy, composer, measurePolicy5);
            xz5.l(setCompositionLocals, composer, scopeUpdateScope8);
            fc5.p(hashCode8, composer, setCompositeKeyHash, composer);
            xz5.l(setModifier, composer, layoutModifier2);
            // Shifts the animatedVisibility and showBorder slots down by 12. For example, 16384
            // becomes 4 and 131072 becomes 32.
            ts3.h(animatedVisibility, showBorder, null, composer, $dirty >> 12 & 0x7e);
            composer.q(true);
            // Spacer of height borderWidth below the bar content.
            e46.a(composer, mu6.f(companion, borderWidth));
            composer.q(true);
            composer.q(true);
        } else {
            composer.Z();
        }
        yz5 scope = composer.u();
        if (scope != null) {
            // Passes the original $changed, not the computed flags, so a re-run recomputes them.
            scope.d = new sh(currentRoute, onNavigate, dragOffset, onDragEnd, animatedVisibility, showBorder, modifier, buttonLabel, badgeCount,
                    showIndicators, onReconnect, borderBrush, borderWidth, $changed);
        }
    }

    /**
     * One clickable column: an icon (or, for Profile, the id8.b view using buttonLabel) above an
     * 11-size label.
     */
    public static final void NavigationItem(NavItem item, boolean isSelected, String buttonLabel, int badgeCount,
                                            boolean showIndicators, vx2 onReconnect, lz2 composer, int $changed) {
        composer.h0(69486029);
        int $dirty;
        if (($changed & 6) == 0) {
            // Bit 8 of $changed selects h instead of f for checking item. A slot the caller
            // already filled is taken as given.
            $dirty = ((($changed & 8) == 0 ? composer.f(item) : composer.h(item)) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer.g(isSelected) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= composer.f(buttonLabel) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= composer.d(badgeCount) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= composer.g(showIndicators) ? 16384 : 8192;
        }
        int $dirty1 = (0x30000 & $changed) == 0 ? $dirty | (composer.h(onReconnect) ? 131072 : 65536) : $dirty;
        // 74898 (0x12492) is the all-unchanged pattern for the six slots, including onReconnect in
        // bits 16 to 18.
        if (composer.W($dirty1 & 1, ($dirty1 & 0x12493) != 74898)) {
            long color = ((d31) composer.j(f31.a)).o;
            nt4 modifier = sc5.T(mu6.d(kt4.B, 1.0F), 0.0F, 5.0F, 1);
            // Rebuilds the click handler when onReconnect changed or item reads changed.
            int changedInstance = (($dirty1 & 0x70000) == 131072 ? 1 : 0)
                    | (($dirty1 & 0xe) != 4 && (($dirty1 & 8) == 0 || !composer.h(item)) ? 0 : 1);
            Object rememberedValue = com.soltetor.android.R();
            if (changedInstance != 0 || rememberedValue == v71.a) {
                rememberedValue = new l(onReconnect, item, (byte) 5);
                composer.p0(rememberedValue);
            }
            nt4 clickableModifier = i45.z(modifier, false, null, null, false, (tx2) rememberedValue, composer, 3462, 25);
            o31 columnMeasurePolicy = m31.a(new gw(2.0F, true, new nl1((byte) 4)), jc6.P, composer, 54);
            int hashCode = Long.hashCode(composer.T);
            ph5 scopeUpdateScope = composer.l();
            nt4 layoutModifier = id8.I(composer, clickableModifier);
            o71.f.getClass();
            composer.j0();
            if (composer.S) {
                composer.k(q14.t0);
            } else {
                composer.s0();
            }
            xz5.l(t82.J, composer, columnMeasurePolicy);
            xz5.l(t82.I, composer, scopeUpdateScope);
            Integer keyHash = hashCode;
            xz5.l(t82.K, composer, keyHash);
            xz5.j(composer);
            xz5.l(t82.H, composer, layoutModifier);
            Route route = item.route;
            int labelRes = item.labelRes;
            // Profile must take this path because its icon ids are null. Any other entry with a
            // null icon throws at iconRes.getClass().
            if (us3.j(route, Route.Profile.INSTANCE)) {
                composer.f0(-1317862786);
                id8.b(buttonLabel, null, 24.0F, showIndicators, isSelected, badgeCount, 0L, composer,
                        $dirty1 >> 6 & 0xe | 0x180 | $dirty1 >> 3 & 0x1c00 | $dirty1 << 9 & 0xe000 | $dirty1 << 6 & 0x70000, 66);
                composer.q(false);
            } else {
                composer.f0(-1317623404);
                Integer iconRes;
                if (isSelected) {
                    iconRes = item.selectedIconRes;
                } else {
                    iconRes = item.iconRes;
                }
                iconRes.getClass();
                uj3.a(oq3.E(iconRes, composer, 0), zy5.r(labelRes, composer), null, color, composer, 8, 4);
                composer.q(false);
            }
            String label = zy5.r(labelRes, composer);
            ht1 density = (ht1) composer.j(y81.h);
            ph7 style = ((at7) composer.j(ct7.a)).o;
            // Sizes are converted through the current density, so the label scales with it.
            long fontSize = density.v(11.0F);
            long lineHeight = density.v(12.0F);
            // The label uses the same colour as the icon.
            og7.b(label, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ph7.a(style, 0L, fontSize, null, null, null, bx5.s(0), null, lineHeight, null, 16646013), composer, 0, 3072, 122874);
            composer.q(true);
        } else {
            composer.Z();
        }
        yz5 scope = composer.u();
        if (scope != null) {
            scope.d = new th(item, isSelected, buttonLabel, badgeCount, showIndicators, onReconnect, $changed);
        }
    }
}
