/*
 * Renders one of two Compose bodies, chosen by kind, when called with a Composer and a
 * change-flags Integer. Kind 0 builds a full-size centred box and shows a Coil image, with
 * crossfade off, from a Context and a data string. Kind 9 builds a sort sheet: an outer column
 * with a handle, and a padded header column holding a title, a description and a scrolling list
 * with one clickable row per MyListSortOrder entry. The current entry gets a tick. The four Object
 * slots are cast differently per kind, so callers must fill each slot with the type that kind
 * expects. Any other kind throws IllegalStateException.
 */
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import android.content.Context;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import coil3.request.ImageRequest;
import coil3.request.ImageRequestsKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.soltetor.android.R;

import java.util.Map;

/**
 * Stores its inputs in untyped fields, so one class can serve several composable bodies through
 * the single invoke(Composer, Integer) entry point.
 */
public final class HistoryContent implements Function2 {
	// Selects which composable body invoke() renders.
	public final byte kind;
	public final Object second;
	public final Object third;
	/**
	 * For kind 0 the slots are first Context, second image data String, third description String
	 * and fourth ContentScale. For kind 9 they are the current MyListSortOrder, the Function1 sort
	 * callback, the Function0 dismiss callback and a Map of labels.
	 */
	public final Object first;
	public final Object fourth;

	/**
	 * The constructor takes kind last, after the four values in slot order.
	 */
	public HistoryContent(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, byte kind) {
		this.kind = kind;
		this.first = firstArg;
		this.second = secondArg;
		this.third = thirdArg;
		this.fourth = fourthArg;
	}

	@Override
	public final Object invoke(Object rawComposer, Object rawChanged) {
		byte variant = this.kind;
		// Compared with each rememberedValue() result to tell a slot that was never written from
		// one holding a stored object.
		Object sentinel = Composer.Companion.getEmpty();
		Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
		Unit unit = Unit.INSTANCE;
		Object fourthValue = this.fourth;
		Object thirdValue = this.third;
		Object secondValue = this.second;
		Object firstValue = this.first;
		switch(variant) {
			case 0: {
				Context context = (Context) firstValue;
				String data = (String) secondValue;
				String description = (String) thirdValue;
				ContentScale contentScale = (ContentScale) fourthValue;
				Composer composer = (Composer) rawComposer;
				int changed = (Integer) rawChanged;
				// When the low two bits of changed equal 2, this passes false, so the composer may
				// skip the body. For example, changed = 2 gives 2 & 3 = 2 and the body can be
				// skipped, while changed = 0 always runs it.
				if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
					// The same fill-size modifier is later handed to the image, so the image also
					// fills the box.
					Modifier fillModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
					Modifier modifier = mx8.g(fillModifier, PlayerWidgets.BACKGROUND, RectangleShapeKt.getRectangleShape());
					MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
					int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
					CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
					Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
					// On first composition getInserting() is true and a fresh node is created. On
					// recomposition the existing node is reused instead.
					composer.startReusableNode();
					if(composer.getInserting()) {
						composer.createNode(nodeFactory);
					}
					else {
						composer.useNode();
					}
					// The measure policy, composition locals and key hash are set before the
					// modifier, in the same order used for every node in this class.
					xz5.l(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, boxPolicy);
					xz5.l(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
					xz5.l(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, Integer.valueOf(compositeKey));
					xz5.j(composer);
					xz5.l(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
					// A new request is built each time the body executes. Crossfade is disabled,
					// so the image appears without a fade.
					ImageRequest.Builder request = new ImageRequest.Builder(context);
					request.data(data);
					ImageRequestsKt.crossfade(request, false);
					RemoteImage.render(request.build(), description, fillModifier, contentScale, composer, 0x180);
					// Closes the box, so the image is its only child.
					composer.endNode();
				}
				else {
					// Skipping leaves the previously emitted box and image in place.
					composer.skipToGroupEnd();
				}
				return unit;
			}
			case 9: {
				Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
				Function2 setKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
				Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
				Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
				MyListSortOrder currentSort = (MyListSortOrder) firstValue;
				Function1 onSortSelected = (Function1) secondValue;
				Function0 onDismiss = (Function0) thirdValue;
				Map labels = (Map) fourthValue;
				Composer composer = (Composer) rawComposer;
				int changed = (Integer) rawChanged;
				if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
					Arrangement.Vertical arrangement = Arrangement.INSTANCE.getTop();
					Alignment.Horizontal alignment = Alignment.Companion.getStart();
					// Children stack from the top and align to the start. The same arrangement and
					// alignment are reused for the header and list columns.
					MeasurePolicy sheetPolicy = ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, 0);
					int sheetKey = Long.hashCode(composer.getCompositeKeyHashCode());
					CompositionLocalMap sheetLocals = composer.getCurrentCompositionLocalMap();
					Modifier.Companion base = Modifier.Companion;
					Modifier sheetModifier = ComposedModifierKt.materializeModifier(composer, base);
					composer.startReusableNode();
					if(composer.getInserting()) {
						composer.createNode(nodeFactory);
					}
					else {
						composer.useNode();
					}
					xz5.l(setPolicy, composer, sheetPolicy);
					xz5.l(setLocals, composer, sheetLocals);
					fc5.p(sheetKey, composer, setKey, composer);
					xz5.l(setModifier, composer, sheetModifier);
					Alignment.Horizontal centerAlignment = Alignment.Companion.getCenterHorizontally();
					// The handle is horizontally centred with HorizontalAlignElement and clipped
					// to the circle shape before its background is applied.
					Modifier handleShape = ClipKt.clip(mu6.f(mu6.n(sc5.T(new HorizontalAlignElement(centerAlignment), 0f, 10f, 1), 40f), 5f), RoundedCornerShapeKt.getCircleShape());
										BoxKt.Box(mx8.g(handleShape, f31.surfaceVariant(composer), xc9.H), composer, 0);
					// The header column is not closed before the list column opens, so the list
					// nests inside the header's padding.
					Modifier headerPadding = sc5.V(mu6.d(base, 1f), 20f, 0f, 20f, 8f, 2);
					MeasurePolicy headerPolicy = ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, 0);
					int headerKey = Long.hashCode(composer.getCompositeKeyHashCode());
					CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
					Modifier headerModifier = ComposedModifierKt.materializeModifier(composer, headerPadding);
					composer.startReusableNode();
					if(composer.getInserting()) {
						composer.createNode(nodeFactory);
					}
					else {
						composer.useNode();
					}
					xz5.l(setPolicy, composer, headerPolicy);
					xz5.l(setLocals, composer, headerLocals);
					fc5.p(headerKey, composer, setKey, composer);
					xz5.l(setModifier, composer, headerModifier);
					// The title is set in the bold weight on top of the titleMedium style.
					String title = StringResources_androidKt.stringResource(R.string.my_list_sort_title, composer, 0);
										TextStyle titleStyle = ct7.titleMedium(composer);
					FontWeight bold = FontWeight.Companion.getBold();
					og7.b(title, sc5.V(base, 0f, 16f, 0f, 0f, 13), 0L, 0L, bold, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0x180030, 0, 131004);
					String description = StringResources_androidKt.stringResource(R.string.my_list_sort_description, composer, 0);
					TextStyle descriptionStyle = ph7.a(ct7.bodySmall(composer), 0L, 0L, null, null, null, 0L, null, bx5.s(16), null, 16646143);
					// The description colour comes from the onBackground colour with a factor of
					// 0.65.
					long descriptionColor = u21.b(0.65f, f31.onBackground(composer));
					og7.b(description, sc5.V(base, 0f, 8f, 0f, 12f, 5), descriptionColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, descriptionStyle, composer, 0x30, 0, 131064);
					// Vertical scrolling with a remembered state that starts at offset 0 keeps a
					// long option list inside the sheet. The semantics block here does not merge
					// descendants.
					Modifier listScroll = ScrollKt.verticalScroll(SemanticsModifierKt.semantics(mu6.d(base, 1f), false, new od6((byte) 24)), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
					MeasurePolicy listPolicy = ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, 0);
					int listKey = Long.hashCode(composer.getCompositeKeyHashCode());
					CompositionLocalMap listLocals = composer.getCurrentCompositionLocalMap();
					Modifier listModifier = ComposedModifierKt.materializeModifier(composer, listScroll);
					composer.startReusableNode();
					if(composer.getInserting()) {
						composer.createNode(nodeFactory);
					}
					else {
						composer.useNode();
					}
					xz5.l(setPolicy, composer, listPolicy);
					xz5.l(setLocals, composer, listLocals);
					fc5.p(listKey, composer, setKey, composer);
					xz5.l(setModifier, composer, listModifier);
					// The loop sits in a replace group, so the number of emitted rows may change
					// between compositions without disturbing the slots that follow.
					composer.startReplaceGroup(-1899755593);
					// Rows appear in MyListSortOrder.getEntries() order.
					for(MyListSortOrder option : MyListSortOrder.getEntries()) {
						// Enum constants are singletons, so the identity comparison is enough to
						// find the selected row.
						boolean selected = option == currentSort ? true : false;
						int icon;
						// Icons are picked by ordinal: 0 history, 1 a_z, 2 calendar_outlined. Any
						// other ordinal throws NoWhenBranchMatchedException, so adding an enum
						// entry needs a new case here.
						switch(option.ordinal()) {
							case 0: {
								icon = R.drawable.history;
								break;
							}
							case 1: {
								icon = R.drawable.a_z;
								break;
							}
							case 2: {
								icon = R.drawable.calendar_outlined;
								break;
							}
							default: {
								throw new NoWhenBranchMatchedException();
							}
						}
						Modifier rowWidth = mu6.d(base, 1f);
						// The click handler is rebuilt only when the callback, the option's
						// ordinal or the dismiss lambda changes. Otherwise the remembered bj
						// instance is reused.
						boolean clickChanged = composer.changed(onSortSelected) | composer.changed(option.ordinal()) | composer.changed(onDismiss);
						Object onClick = composer.rememberedValue();
						if(clickChanged || onClick == sentinel) {
							onClick = new bj(onSortSelected, option, onDismiss, (byte) 16);
							composer.updateRememberedValue(onClick);
						}
						Modifier clickable = i45.z(rowWidth, false, null, null, false, (Function0) onClick, composer, 6, 31);
						boolean selectedChanged = composer.changed(selected);
						Object semantics = composer.rememberedValue();
						// The semantics block is keyed only on selected, so it is rebuilt when a
						// row's selection flips.
						if(selectedChanged || semantics == sentinel) {
							semantics = new di((byte) 1, selected);
							composer.updateRememberedValue(semantics);
						}
						// Here the semantics block is created with mergeDescendants true, so the
						// row's icon and text form one accessibility node.
						Modifier rowPadding = sc5.T(SemanticsModifierKt.semantics(clickable, true, (Function1) semantics), 0f, 12f, 1);
						Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
						MeasurePolicy rowPolicy = ua6.a(dk8.spaced(10f), centerVertically, composer, 54);
						int rowKey = Long.hashCode(composer.getCompositeKeyHashCode());
						CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
						Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, rowPadding);
						composer.startReusableNode();
						if(composer.getInserting()) {
							composer.createNode(nodeFactory);
						}
						else {
							composer.useNode();
						}
						xz5.l(setPolicy, composer, rowPolicy);
						xz5.l(setLocals, composer, rowLocals);
						fc5.p(rowKey, composer, setKey, composer);
						xz5.l(setModifier, composer, rowModifier);
						uj3.a(oq3.E(icon, composer, 0), null, mu6.j(base, 22f), 0L, composer, 440, 8);
						// The label is looked up by enum key, so the map needs an entry for every
						// option for a row to show text.
						String label = (String) labels.get(option);
						// A weight of 1 with fill true makes the label take the remaining width,
						// which pushes the tick to the row's end.
						LayoutWeightElement weight = new LayoutWeightElement(1f, true);
						TextStyle labelStyle = ph7.a(ct7.bodyLarge(composer), 0L, 0L, FontWeight.Companion.getMedium(), null, null, 0L, null, 0L, null, 16777211);
						og7.b(label, weight, f31.onBackground(composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131064);
						// Each branch opens a replace group with its own key, and the unselected
						// branch opens an empty one. This keeps slot positions consistent when
						// selection moves between rows.
						if(selected) {
							composer.startReplaceGroup(-90071189);
							uj3.a(oq3.E(R.drawable.tick, composer, 0), null, mu6.j(base, 18f), 0L, composer, 440, 8);
							composer.endReplaceGroup();
						}
						else {
							composer.startReplaceGroup(-89746371);
							composer.endReplaceGroup();
						}
						composer.endNode();
					}
					// After the loop group ends, the three endNode calls close the list column,
					// the header column and the sheet column, in that order. They must match the
					// three startReusableNode calls above.
					composer.endReplaceGroup();
					composer.endNode();
					composer.endNode();
					composer.endNode();
				}
				else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
			default:
				// Only kinds 0 and 9 are handled here.
				throw new IllegalStateException("HistoryContent kind " + variant);
		}
	}
}
