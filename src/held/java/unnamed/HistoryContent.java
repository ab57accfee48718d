/*
 * Renders one of twelve composable bodies chosen by kind, reading that body's arguments from four
 * untyped slots that the constructors fill. Each typed constructor fixes the kind and places its
 * arguments in the slot order its case casts them from, while the two generic constructors take
 * kind from the caller and store the slots in order. invoke casts the composer and changed
 * arguments, then either forwards the slots to another composable or builds nodes itself. Every
 * self-built body repeats one call sequence per node (j0, then k or s0 chosen by S, then the xz5
 * or fc5.p writes), each paired with a later q(true), so these pairs must stay balanced when nodes
 * are added or removed. Every path returns cv7.a.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.soltetor.android.R;

import java.util.List;
import java.util.Map;

/**
 * One class backs many composable bodies; kind picks the body in invoke(), and the four slots hold
 * that body's arguments, whose types and slot order differ per kind. A slot cast to the wrong type
 * fails with ClassCastException when invoke() runs, not at construction.
 */
public final class HistoryContent implements jy2 {
	// Selects which composable body invoke() renders.
	public final byte kind;
	/**
	 * Slots are untyped and cast only inside invoke, so a slot may hold null only where its case
	 * tolerates it, as the kind 1 message does; kind 4 reads fields of details and so needs it
	 * non-null.
	 */
	public final Object second;
	public final Object third;
	public final Object first;
	public final Object fourth;

	/**
	 * Always kind 2, where invoke() reads the context from first and the source from second; flags
	 * is ignored.
	 */
	public HistoryContent(iv1 source, Context context, tx2 onClick, nt4 modifier, int flags) {
		this.kind = 2;
		this.second = source;
		this.first = context;
		this.third = onClick;
		this.fourth = modifier;
	}

	/**
	 * Always kind 3; the hint goes into second and the state into first, matching the casts in
	 * case 3.
	 */
	public HistoryContent(uf7 state, yy3 options, nh6 limits, String hint) {
		this.kind = 3;
		this.first = state;
		this.third = options;
		this.fourth = limits;
		this.second = hint;
	}

	/**
	 * Stores the arguments in slot order unchanged. Any byte is accepted, and one with no case of
	 * its own, 9 included, renders the default body.
	 */
	public HistoryContent(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, byte kind) {
		this.kind = kind;
		this.first = firstArg;
		this.second = secondArg;
		this.third = thirdArg;
		this.fourth = fourthArg;
	}

	/**
	 * Same as the five-argument form; flags is accepted but not stored.
	 */
	public HistoryContent(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, int flags, byte kind) {
		this.kind = kind;
		this.first = firstArg;
		this.second = secondArg;
		this.third = thirdArg;
		this.fourth = fourthArg;
	}

	/**
	 * Always kind 1; first holds the error and second the message, which case 1 replaces with a
	 * fallback when null.
	 */
	public HistoryContent(String message, r17 error, String label, tx2 onClick) {
		this.kind = 1;
		this.second = message;
		this.first = error;
		this.third = label;
		this.fourth = onClick;
	}

	/**
	 * rawComposer must be an lz2 and rawChanged an Integer. The slots and shared values are read
	 * into locals up front, so every case works from the same snapshot.
	 */
	@Override
	public final Object invoke(Object rawComposer, Object rawChanged) {
		byte variant = this.kind;
		// Cases 4, 5, 6 and the default compare what R returns against this value, and only on a
		// match is a new object built and handed to p0.
		fb9 sentinel = v71.a;
		fn3 nodeFactory = q14.t0;
		cv7 unit = cv7.a;
		Object fourthValue = this.fourth;
		Object thirdValue = this.third;
		Object secondValue = this.second;
		Object firstValue = this.first;
		switch(variant) {
			case 1: {
				String message = (String) secondValue;
				r17 error = (r17) firstValue;
				String label = (String) thirdValue;
				tx2 onClick = (tx2) fourthValue;
				lz2 composer = (lz2) rawComposer;
				int changed = (Integer) rawChanged;
				// W receives bit 0 of changed and whether the low two bits differ from 2. For
				// example, changed 2 gives 0 and false, changed 3 gives 1 and true, and changed 0
				// gives 0 and true. When W returns false, the body is skipped and only Z is
				// called.
				if(composer.W(changed & 1, (changed & 3) != 2)) {
					nt4 padded = sc5.R(mu6.c, 20f);
					o31 columnPolicy = m31.a(dk8.d, jc6.P, composer, 54);
					// Long.hashCode folds the high and low 32 bits of T with XOR; a T of 5, for
					// example, gives key 5.
					int compositeKey = Long.hashCode(composer.T);
					ph5 localMap = composer.l();
					nt4 materialized = id8.I(composer, padded);
					composer.j0();
					// Whichever branch S selects, the same four writes follow, so the node is
					// configured identically on both paths.
					if(composer.S) {
						composer.k(nodeFactory);
					}
					else {
						composer.s0();
					}
					xz5.l(t82.J, composer, columnPolicy);
					xz5.l(t82.I, composer, localMap);
					xz5.l(t82.K, composer, Integer.valueOf(compositeKey));
					xz5.j(composer);
					xz5.l(t82.H, composer, materialized);
					// A null message still shows text; the error is always printed in brackets on
					// its own line, for example "Timeout \n[e]".
					if(message == null) {
						message = "Unknown error";
					}
					ph7 textStyle = ((at7) composer.j(ct7.a)).j;
					kt4 base = kt4.B;
					// The error is joined by string conversion, so a null error prints as [null].
					og7.b(message + " " + "\n" + "[" + error + "]", mu6.d(base, 0.7f), 0L, 0L, null, null, 0L, new qb7(3), 0L, 0, false, 0, 0, textStyle, composer, 0x30, 0, 130044);
					// The label and onClick go to ci.a after the message text inside the same
					// column, which the following q(true) closes.
					ci.a(label, mu6.n(sc5.V(base, 0f, 10f, 0f, 0f, 13), 100f), null, false, false, 45f, 0L, 0L, 0L, 0L, null, false, null, onClick, composer, 12582960, 0, 32636);
					composer.q(true);
				}
				else {
					composer.Z();
				}
				return unit;
			}
			case 2: {
				iv1 source = (iv1) secondValue;
				Context context = (Context) firstValue;
				tx2 onClick = (tx2) thirdValue;
				nt4 modifier = (nt4) fourthValue;
				lz2 composer = (lz2) rawComposer;
				// Kinds 2, 7, 8, 10, 11 and 12 only forward their slots to another composable and
				// pass zz5.z(1) instead of the caller's changed value, except 11, which passes
				// zz5.z(9).
				v.g(source, context, onClick, modifier, composer, zz5.z(1));
				return unit;
			}
			case 3: {
				uf7 state = (uf7) firstValue;
				yy3 options = (yy3) thirdValue;
				nh6 limits = (nh6) fourthValue;
				String hint = (String) secondValue;
				lz2 composer = (lz2) rawComposer;
				int changed = (Integer) rawChanged;
				if(composer.W(changed & 1, (changed & 3) != 2)) {
					a82 colorsKey = f31.a;
					// The text style and the cursor brush both read field o of the same d31 looked
					// up through colorsKey, so text and cursor share that value.
					ph7 textStyle = new ph7(((d31) composer.j(colorsKey)).o, bx5.s(16), null, null, 0L, 0, 0, 0L, 16777212);
					t82 inputTransformation = t82.g0;
					by6 cursorBrush = new by6(((d31) composer.j(colorsKey)).o);
					// The decorator is built anew on every run of this body, unlike the remembered
					// objects in cases 4, 5 and 6, and it captures both the state and the hint.
					qp3 decorator = new qp3(state, hint, (byte) 1);
					ac0.a(state, new f24(0.8f, true), false, textStyle, options, limits, inputTransformation, cursorBrush, decorator, null, composer, 0);
				}
				else {
					composer.Z();
				}
				return unit;
			}
			case 4: {
				dl3 image = (dl3) firstValue;
				String title = (String) secondValue;
				ir entry = (ir) thirdValue;
				tp details = (tp) fourthValue;
				lz2 composer = (lz2) rawComposer;
				int changed = (Integer) rawChanged;
				if(composer.W(changed & 1, (changed & 3) != 2)) {
					kt4 base = kt4.B;
					nt4 fullWidth = mu6.d(base, 1f);
					// The remembered slot yields the sentinel on first composition; the value is
					// then stored with p0 so later recompositions reuse it instead of building a
					// new one.
					Object cachedPolicy = composer.R();
					if(cachedPolicy == sentinel) {
						cachedPolicy = qc.d;
						composer.p0(cachedPolicy);
					}
					wh4 rowPolicy = (wh4) cachedPolicy;
					int rowKey = Long.hashCode(composer.T);
					ph5 rowLocals = composer.l();
					nt4 rowModifier = id8.I(composer, fullWidth);
					composer.j0();
					if(composer.S) {
						composer.k(nodeFactory);
					}
					else {
						composer.s0();
					}
					w61 setPolicy = t82.J;
					xz5.l(setPolicy, composer, rowPolicy);
					w61 setLocals = t82.I;
					xz5.l(setLocals, composer, rowLocals);
					w61 setKey = t82.K;
					xz5.l(setKey, composer, Integer.valueOf(rowKey));
					xz5.j(composer);
					w61 setModifier = t82.H;
					xz5.l(setModifier, composer, rowModifier);
					// The thumbnail is 90 wide with padding 8 on the left, top and bottom and 0 on
					// the right, then clipped to the shape read from the composer.
					nt4 thumbnailShape = mx8.n(sc5.V(mu6.n(base, 90f), 8f, 8f, 0f, 8f, 4), ((fq6) composer.j(gq6.a)).b);
					a82 colorsKey = f31.a;
					nt4 thumbnailModifier = mx8.g(thumbnailShape, ((d31) composer.j(colorsKey)).r, xc9.H);
					wh4 boxPolicy = hh0.c(jc6.C, false);
					int boxKey = Long.hashCode(composer.T);
					ph5 boxLocals = composer.l();
					nt4 boxModifier = id8.I(composer, thumbnailModifier);
					composer.j0();
					if(composer.S) {
						composer.k(nodeFactory);
					}
					else {
						composer.s0();
					}
					xz5.l(setPolicy, composer, boxPolicy);
					xz5.l(setLocals, composer, boxLocals);
					// fc5.p takes the place of the explicit key write used in the first nodes; the
					// node order is unchanged.
					fc5.p(boxKey, composer, setKey, composer);
					xz5.l(setModifier, composer, boxModifier);
					cd1 crop = jc6.T;
					// The title is passed to yx5.a with the image and is also shown as text in the
					// column below.
					yx5.a(image, title, th0.a.b(base), crop, composer, 0x180000);
					// This closes the thumbnail box, so the text column that follows sits beside
					// it in the row.
					composer.q(true);
					nt4 textPadding = sc5.U(base, 12f, 8f, 12f, 8f);
					o31 columnPolicy = m31.a(new gw(4f, true, new nl1((byte) 4)), jc6.O, composer, 6);
					int columnKey = Long.hashCode(composer.T);
					ph5 columnLocals = composer.l();
					nt4 columnModifier = id8.I(composer, textPadding);
					composer.j0();
					if(composer.S) {
						composer.k(nodeFactory);
					}
					else {
						composer.s0();
					}
					xz5.l(setPolicy, composer, columnPolicy);
					xz5.l(setLocals, composer, columnLocals);
					fc5.p(columnKey, composer, setKey, composer);
					xz5.l(setModifier, composer, columnModifier);
					// The title is limited to one line; the tag flow and the is7 row read from
					// details, so details must not be null.
					og7.b(title, null, ((d31) composer.j(colorsKey)).o, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, ((at7) composer.j(ct7.a)).j, composer, 0, 24960, 110586);
					nt4 tagsPadding = sc5.V(base, 0f, 4f, 0f, 0f, 13);
					gw verticalSpacing = new gw(6f, true, new nl1((byte) 4));
					// The tag flow's content is built through o55.J with a fixed key and a vu6
					// wrapping details; the two gw spacings are separate instances with equal
					// arguments.
					jh4.g(tagsPadding, new gw(6f, true, new nl1((byte) 4)), verticalSpacing, null, 0, 0, o55.J(-1177529022, new vu6(details, (byte) 1), composer), composer, 1573302, 56);
					// entry.b and three fields of details feed the is7 row placed below the tags.
					is7.g(entry.b, details.g, details.h, details.i, sc5.V(base, 0f, 8f, 0f, 2f, 5), composer, 0x6000);
					// Two closes are needed here: the first ends the text column and the second
					// ends the outer row.
					composer.q(true);
					composer.q(true);
				}
				else {
					composer.Z();
				}
				return unit;
			}
			case 5: {
				nt4 modifier = (nt4) firstValue;
				ky4 state = (ky4) secondValue;
				k61 content = (k61) thirdValue;
				mb0 scope = (mb0) fourthValue;
				lz2 composer = (lz2) rawComposer;
				int changed = (Integer) rawChanged;
				if(composer.W(changed & 1, (changed & 3) != 2)) {
					Object onPlaced = composer.R();
					if(onPlaced == sentinel) {
						onPlaced = new xf(state, (byte) 1);
						composer.p0(onPlaced);
					}
					// The placement callback is remembered once and captures state; a new state
					// object passed later is not seen by the cached callback.
					nt4 placedModifier = n60.E(modifier, (vx2) onPlaced);
					// Unlike the thumbnail box in case 4, this box passes true to hh0.c.
					wh4 boxPolicy = hh0.c(jc6.C, true);
					int compositeKey = Long.hashCode(composer.T);
					ph5 localMap = composer.l();
					nt4 materialized = id8.I(composer, placedModifier);
					composer.j0();
					if(composer.S) {
						composer.k(nodeFactory);
					}
					else {
						composer.s0();
					}
					xz5.l(t82.J, composer, boxPolicy);
					xz5.l(t82.I, composer, localMap);
					xz5.l(t82.K, composer, Integer.valueOf(compositeKey));
					xz5.j(composer);
					xz5.l(t82.H, composer, materialized);
					// The content is drawn before the scope action, so the action draws over it in
					// the box.
					content.invoke(composer, Integer.valueOf(0));
					Object onAction = composer.R();
					if(onAction == sentinel) {
						onAction = new vf(state, (byte) 14);
						composer.p0(onAction);
					}
					// The action, like onPlaced, is built from state only on the first run that
					// sees the sentinel, and scope.b receives it after the content has been
					// invoked.
					scope.b((tx2) onAction, composer, 6);
					composer.q(true);
				}
				else {
					composer.Z();
				}
				return unit;
			}
			case 6: {
				List items = (List) firstValue;
				ge2 state = (ge2) secondValue;
				vx2 onSelect = (vx2) thirdValue;
				Resources resources = (Resources) fourthValue;
				lz2 composer = (lz2) rawComposer;
				int changed = (Integer) rawChanged;
				if(composer.W(changed & 1, (changed & 3) != 2)) {
					jd2 current = state.b;
					// With no current selection the first item is used; n21.h0 is given the whole
					// list, so an empty list reaches it directly.
					jd2 selected = current == null ? (jd2) n21.h0(items) : current;
					// The labeler is rebuilt only when resources changes, which keeps the label
					// function tied to the Resources it reads.
					boolean hasChanged = composer.h(resources);
					Object labeler = composer.R();
					if(hasChanged || labeler == sentinel) {
						labeler = new pb(resources, (byte) 1);
						composer.p0(labeler);
					}
					// The items, the chosen selection and onSelect go straight to ug0.b together
					// with the remembered labeler.
					ug0.b(items, selected, onSelect, null, (vx2) labeler, false, false, false, null, null, null, 0L, 0L, composer, 0, 0, 0x3FE8);
				}
				else {
					composer.Z();
				}
				return unit;
			}
			case 7: {
				zx3 layoutState = (zx3) firstValue;
				nt4 modifier = (nt4) secondValue;
				s44 prefetchState = (s44) thirdValue;
				k44 itemProvider = (k44) fourthValue;
				lz2 composer = (lz2) rawComposer;
				m96.c(layoutState, modifier, prefetchState, itemProvider, composer, zz5.z(1));
				return unit;
			}
			case 8: {
				d31 colors = (d31) firstValue;
				fq6 shapes = (fq6) secondValue;
				at7 typography = (at7) thirdValue;
				k61 content = (k61) fourthValue;
				lz2 composer = (lz2) rawComposer;
				ih4.b(colors, shapes, typography, content, composer, zz5.z(1));
				return unit;
			}
			case 10: {
				StyleSettings styleSettings = (StyleSettings) firstValue;
				vx2 onChange = (vx2) secondValue;
				tx2 onReset = (tx2) thirdValue;
				tx2 onBack = (tx2) fourthValue;
				lz2 composer = (lz2) rawComposer;
				SubtitleSettingsScreens.e(styleSettings, onChange, onReset, onBack, composer, zz5.z(1));
				return unit;
			}
			case 11: {
				ee5 padding = (ee5) firstValue;
				List items = (List) secondValue;
				StyleSettings styleSettings = (StyleSettings) thirdValue;
				nt4 modifier = (nt4) fourthValue;
				lz2 composer = (lz2) rawComposer;
				SubtitleSettingsScreens.c(padding, items, styleSettings, modifier, composer, zz5.z(9));
				return unit;
			}
			case 12: {
				gr6 sheetState = (gr6) firstValue;
				bv release = (bv) secondValue;
				tx2 onConfirm = (tx2) thirdValue;
				tx2 onDismiss = (tx2) fourthValue;
				lz2 composer = (lz2) rawComposer;
				jh4.p(sheetState, release, onConfirm, onDismiss, composer, zz5.z(1));
				return unit;
			}
			// Every kind without its own case, 9 included, lands here. notes must be a list of
			// strings, entries a List, expanded a ky4 whose value is a Boolean, and release a bv.
			default: {
				w61 setModifier = t82.H;
				w61 setKey = t82.K;
				w61 setLocals = t82.I;
				w61 setPolicy = t82.J;
				List notes = (List) firstValue;
				List entries = (List) secondValue;
				ky4 expanded = (ky4) thirdValue;
				bv release = (bv) fourthValue;
				lz2 composer = (lz2) rawComposer;
				int changed = (Integer) rawChanged;
				if(composer.W(changed & 1, (changed & 3) != 2)) {
					kt4 base = kt4.B;
					nt4 padded = sc5.R(base, 18f);
					o31 columnPolicy = m31.a(new gw(12f, true, new nl1((byte) 4)), jc6.O, composer, 6);
					int columnKey = Long.hashCode(composer.T);
					ph5 columnLocals = composer.l();
					nt4 columnModifier = id8.I(composer, padded);
					composer.j0();
					if(composer.S) {
						composer.k(nodeFactory);
					}
					else {
						composer.s0();
					}
					xz5.l(setPolicy, composer, columnPolicy);
					xz5.l(setLocals, composer, columnLocals);
					fc5.p(columnKey, composer, setKey, composer);
					xz5.l(setModifier, composer, columnModifier);
					nt4 headerWidth = mu6.d(base, 1f);
					sd0 centerVertically = jc6.M;
					va6 headerPolicy = ua6.a(dk8.a, centerVertically, composer, 0x30);
					int headerKey = Long.hashCode(composer.T);
					ph5 headerLocals = composer.l();
					nt4 headerModifier = id8.I(composer, headerWidth);
					composer.j0();
					if(composer.S) {
						composer.k(nodeFactory);
					}
					else {
						composer.s0();
					}
					xz5.l(setPolicy, composer, headerPolicy);
					xz5.l(setLocals, composer, headerLocals);
					fc5.p(headerKey, composer, setKey, composer);
					xz5.l(setModifier, composer, headerModifier);
					// The heading receives new f24(1f, true) and the version label receives none,
					// so only the heading carries that modifier within the header row.
					String heading = zy5.r(R.string.whats_new, composer);
					f24 weight = new f24(1f, true);
					a82 typographyKey = ct7.a;
					ph7 headingStyle = ((at7) composer.j(typographyKey)).h;
					a82 colorsKey = f31.a;
					og7.b(heading, weight, ((d31) composer.j(colorsKey)).o, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, headingStyle, composer, 0, 0, 131064);
					String version = release.d;
					// A null version still shows a label: "v" plus an empty string gives "v".
					String versionLabel = "v".concat(version == null ? "" : version);
					ph7 versionStyle = ((at7) composer.j(typographyKey)).j;
					og7.b(versionLabel, null, ((d31) composer.j(colorsKey)).o, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, versionStyle, composer, 0, 0, 131066);
					// This closes the header row; the notes and the toggle that follow still
					// belong to the outer column.
					composer.q(true);
					// An empty notes list shows the fixed performance text instead of bullets;
					// each branch opens its own keyed group.
					if(notes.isEmpty()) {
						// Both branches end with q(false) after their own group key, so either
						// path leaves the group nesting as it found it.
						composer.f0(1972085272);
						String fallback = zy5.r(R.string.performance_improvements, composer);
						ph7 fallbackStyle = ((at7) composer.j(typographyKey)).j;
						og7.b(fallback, null, u21.b(0.82f, ((d31) composer.j(colorsKey)).o), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, fallbackStyle, composer, 0, 0, 131066);
						composer.q(false);
					}
					else {
						composer.f0(1972374378);
						// The cast to a list of strings is unchecked, so a non-String element
						// fails with ClassCastException at that element, after the earlier notes
						// have already been emitted.
						for(String note : (List<String>) notes) {
							nt4 noteWidth = mu6.d(base, 1f);
							sd0 topAlignment = jc6.L;
							va6 notePolicy = ua6.a(new gw(4f, true, new nl1((byte) 4)), topAlignment, composer, 54);
							// Each note becomes one row, closed by the q(true) at the end of the
							// loop body, so the number of rows equals the number of notes.
							int noteKey = Long.hashCode(composer.T);
							ph5 noteLocals = composer.l();
							nt4 noteModifier = id8.I(composer, noteWidth);
							composer.j0();
							if(composer.S) {
								composer.k(nodeFactory);
							}
							else {
								composer.s0();
							}
							xz5.l(setPolicy, composer, notePolicy);
							xz5.l(setLocals, composer, noteLocals);
							fc5.p(noteKey, composer, setKey, composer);
							xz5.l(setModifier, composer, noteModifier);
							a82 noteTypographyKey = ct7.a;
							ph7 bulletStyle = ((at7) composer.j(noteTypographyKey)).k;
							a82 noteColorsKey = f31.a;
							// The bullet and the note text use the same style and 0.82 alpha so
							// they line up in the top-aligned row.
							og7.b("\u2022", null, u21.b(0.82f, ((d31) composer.j(noteColorsKey)).o), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bulletStyle, composer, 6, 0, 131066);
							ph7 noteStyle = ((at7) composer.j(noteTypographyKey)).k;
							og7.b(note, null, u21.b(0.82f, ((d31) composer.j(noteColorsKey)).o), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, noteStyle, composer, 0, 0, 131066);
							composer.q(true);
						}
						composer.q(false);
					}
					// The toggle appears only for more than two entries; collapsed it names the
					// hidden count, for example 5 entries gives 3 in the "more" text.
					if(entries.size() > 2) {
						composer.f0(1973282275);
						String toggleText;
						if((Boolean) expanded.getValue()) {
							// This call opens its own group for the show-less text, matching the
							// explicit f0/q pair in the other branch.
							toggleText = ju1.l(composer, 202202608, R.string.show_less, composer, false);
						}
						else {
							composer.f0(202204539);
							// The count is entries.size() - 2, boxed into an Object array for the
							// format; with 3 entries, for example, it is 1.
							toggleText = zy5.s(R.string.more, new Object[]{entries.size() - 2}, composer);
							composer.q(false);
						}
						long toggleColor = ((d31) composer.j(f31.a)).o;
						ph7 toggleStyle = ((at7) composer.j(ct7.a)).i;
						boolean expandedChanged = composer.f(expanded);
						Object onToggle = composer.R();
						// The toggle lambda is rebuilt when the expanded holder changes and flips
						// its value when clicked.
						if(expandedChanged || onToggle == sentinel) {
							onToggle = new md2(expanded, (byte) 15);
							composer.p0(onToggle);
						}
						// onToggle is attached to the toggle text through p73.s, so the text
						// itself is the clickable element.
						og7.b(toggleText, p73.s(base, null, null, false, null, (tx2) onToggle, 28), toggleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, toggleStyle, composer, 0, 0, 131064);
						composer.q(false);
					}
					else {
						// With two or fewer entries, an empty keyed group is still opened and
						// closed, so both outcomes leave a group at the same position.
						composer.f0(1973804532);
						composer.q(false);
					}
					// This closes the outer column opened at the top of this branch.
					composer.q(true);
				}
				else {
					composer.Z();
				}
				return unit;
			}
		}
	}
}
