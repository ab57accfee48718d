/*
 * A single lambda class with five behaviors, chosen by the kind byte that the constructor sets.
 * invoke recasts the three stored objects and the int to whatever that behavior needs. Kinds 0, 3
 * and 4 place layout cells through a PlacementScope. Kind 1 records a minimum write-count
 * difference for each state object read during a derived-state calculation. Kind 2 is a filter
 * predicate over episode downloads.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class BranchedLambda implements SuspendFunction1 {

    public final byte kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final int width;

    /**
     * Kind 3 stores the container cell as firstArg and the viewport size as width.
     */
    public BranchedLambda(ScrollConfig state2, DrawScope scrollScope, GridCell scrollableContainer, int viewportSize) {
        this.kind = (byte) 3;
        this.secondArg = state2;
        this.thirdArg = scrollScope;
        this.firstArg = scrollableContainer;
        this.width = viewportSize;
    }

    /**
     * Takes the kind byte from the caller; kinds 0 and 1 have no dedicated constructor, so they
     * are built here.
     */
    public BranchedLambda(byte b, int i, Object firstArg, Object secondArg, Object thirdArg) {
        this.kind = b;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.width = i;
    }

    /**
     * Kind 2 keeps the type value for the filter match in width and the allowed set in secondArg.
     */
    public BranchedLambda(String locale, int type, HashSet orTags, String lang) {
        this.kind = (byte) 2;
        this.firstArg = locale;
        this.width = type;
        this.secondArg = orTags;
        this.thirdArg = lang;
    }

    /**
     * Kind 4 keeps the row height in width and, in thirdArg, one horizontal position per child,
     * indexed in step with children.
     */
    public BranchedLambda(GridCell[] children, RowMeasurePolicy rowMeasureResult, int orientationIndependentConstraints, int[] positions) {
        this.kind = (byte) 4;
        this.firstArg = children;
        this.secondArg = rowMeasureResult;
        this.width = orientationIndependentConstraints;
        this.thirdArg = positions;
    }

    @Override
    public final Object invoke(Object obj) {
        // Fields are loaded into locals once, and each branch recasts them according to what its
        // constructor stored.
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        int i = this.width;
        Object obj2 = this.thirdArg;
        Object obj3 = this.secondArg;
        Object obj4 = this.firstArg;
        switch (b) {
            case 0:
                GridCell placeable = (GridCell) obj4;
                UserSettings dimensions = (UserSettings) obj3;
                ArrayList allPlaceables = (ArrayList) obj2;
                PlacementScope $this$layout = (PlacementScope) obj;
                $this$layout.getClass();
                // The lead cell goes at an x derived from dimensions.B through toAlignment, with y
                // 0.
                PlacementScope.placeCell($this$layout, placeable, NumberUtils.toAlignment(dimensions.B), 0);
                Iterator it = allPlaceables.iterator();
                // The other cells start from x 0, not after the lead cell, and currentX grows by
                // each cell's B. Each is centered vertically in width: with width 48 and C of 20,
                // a cell sits at y 14.
                int currentX = 0;
                while (it.hasNext()) {
                    GridCell p = (GridCell) it.next();
                    int centeredY = (i - p.C) / 2;
                    PlacementScope.placeCell($this$layout, p, currentX, centeredY);
                    currentX += p.B;
                }
                return unit;
            case 1:
                Object it2 = obj;
                DerivedState state = (DerivedState) obj4;
                StateRecord firstStateRecord = (StateRecord) obj3;
                ScopeMap usageCounts = (ScopeMap) obj2;
                // A derived state that reads itself is logged as an error, and the branch returns
                // null instead of Unit.
                if (it2 != state) {
                    if (it2 instanceof StateObject) {
                        // Only StateObject reads are tracked, and the stored value is the smaller
                        // of writeCount minus width and any existing entry. For example,
                        // writeCount 7, width 3 and an existing 6 store 4. A missing entry
                        // (negative index from get) counts as Integer.MAX_VALUE, so the new value
                        // wins.
                        int currentCount = firstStateRecord.writeCount - i;
                        int stateWriteCount = usageCounts.get(it2);
                        int writeCount = stateWriteCount >= 0 ? usageCounts.values[stateWriteCount] : Integer.MAX_VALUE;
                        usageCounts.set(Math.min(currentCount, writeCount), it2);
                    }
                    return unit;
                }
                Logger.error("A derived state calculation cannot read itself");
                return null;
            case 2:
                String targetType = (String) obj4;
                HashSet allowedSet = (HashSet) obj3;
                String preferredLang = (String) obj2;
                EpisodeDownload download = (EpisodeDownload) obj;
                download.getClass();
                OfflineDownloadMetadata metadata = download.b;
                // All four conditions must hold: the download is completed, its metadata passes
                // matchesFilter for the target type and width, its g value is in the allowed set,
                // and its language code matches the preferred language.
                if (download.isCompleted() && ListContent.matchesFilter(metadata, targetType, i) && allowedSet.contains(Integer.valueOf(metadata.g)) && LanguageTags.isSameLanguage(LanguageTags.getLanguageCode(metadata), preferredLang)) {
                    return true;
                }
                return false;
            case 3:
                ScrollConfig state2 = (ScrollConfig) obj3;
                DrawScope scrollScope = (DrawScope) obj2;
                GridCell scrollableContainer = (GridCell) obj4;
                PlacementScope $this$layout2 = (PlacementScope) obj;
                int scrollState = state2.C;
                ScrollController anchorHolderProvider = state2.B;
                ScrollBounds scrollBarConfig = state2.D;
                AnchorHolder anchorHolder = (AnchorHolder) state2.E.invoke();
                AnchorState anchors = anchorHolder != null ? anchorHolder.a : null;
                // The flag is true for right-to-left layouts and is handed to createScrollInfo.
                boolean measuredVpSize = scrollScope.getLayoutDirection() == LayoutDirection.Rtl;
                ScrollInfo currentScrollInfo = ScrollUtils.createScrollInfo(
                        $this$layout2,
                        scrollState,
                        scrollBarConfig,
                        anchors,
                        measuredVpSize,
                        scrollableContainer.B);
                // The controller is updated before placement, so the offset read on the next line
                // reflects this pass. The container is then shifted by the negated, rounded
                // offset; for example, an offset of 12.6 places it at x -13.
                anchorHolderProvider.updateScroll(Orientation.Horizontal, currentScrollInfo, i, scrollableContainer.B);
                PlacementScope.placeCell($this$layout2, scrollableContainer, Math.round(-anchorHolderProvider.scrollOffset.value()), 0);
                return unit;
            default:
                GridCell[] rowMeasurables = (GridCell[]) obj4;
                RowMeasurePolicy measurePolicy = (RowMeasurePolicy) obj3;
                int[] rowHorizontalPositions = (int[]) obj2;
                PlacementScope $this$layout3 = (PlacementScope) obj;
                int rowHeight = i;
                GridCell[] $this$forEachIndexed$iv = rowMeasurables;
                int i2 = 0;
                int index$iv = 0;
                int length = $this$forEachIndexed$iv.length;
                while (i2 < length) {
                    GridCell item$iv = $this$forEachIndexed$iv[i2];
                    int index2$iv = index$iv + 1;
                    item$iv.getClass();

                    // If the child's parent data is a RowParentData with a Measurable, that
                    // measurable's arrangement gives the y position. Otherwise the policy's
                    // vertical alignment decides. Both are given the child's C and the row height.
                    Object obj5 = item$iv.getParentData();
                    RowParentData rowParentData = obj5 instanceof RowParentData ? (RowParentData) obj5 : null;
                    Measurable measurable = rowParentData != null ? rowParentData.c : null;
                    int rowHeightPlaceable = measurable != null ? measurable.arrangement.arrange(item$iv.C, rowHeight, LayoutDirection.Ltr) : measurePolicy.verticalAlignment.align(item$iv.C, rowHeight);

                    // The x comes from rowHorizontalPositions at the child's own index, so that
                    // array must be at least as long as rowMeasurables.
                    PlacementScope.placeAt($this$layout3, item$iv, rowHorizontalPositions[index$iv], rowHeightPlaceable);
                    index$iv = index2$iv;
                    i2++;
                }
                return unit;
        }
    }
}
