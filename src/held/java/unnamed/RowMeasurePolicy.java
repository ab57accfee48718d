/*
 * Measures and places children in a horizontal row. Intrinsic widths add the fixed children to the
 * weighted share that the largest per-weight child needs, plus spacing for each gap. Intrinsic
 * heights first give fixed children their width, split the remaining width by weight, and return
 * the tallest child. Full measurement is handed to DelayUtil.measureRowColumn together with this
 * policy, whose RowColumnPolicy methods treat width as the main axis and height as the cross axis,
 * build child constraints, compute x positions and build the placement. Equality and hashing use
 * the arrangement and the alignment.
 */
package unnamed;

import java.util.List;

public final class RowMeasurePolicy implements LayoutMeasurePolicy, RowColumnPolicy {

    /**
     * Supplies the spacing used by every intrinsic calculation and the x positions computed in
     * populateMainAxisPositions.
     */
    public final HorizontalArrangement horizontalArrangement;

    public final VerticalAlign verticalAlignment;

    public RowMeasurePolicy(HorizontalArrangement horizontalArrangement, VerticalAlign verticalAlignment) {
        this.horizontalArrangement = horizontalArrangement;
        this.verticalAlignment = verticalAlignment;
    }

    @Override
    public final int maxIntrinsicWidth(DensityBase density, List measurables, int height) {
        // The width is the fixed widths plus the weighted share, plus one spacing per gap.
        // Example: spacing 8, a fixed child 30 wide, a weight-1 child 40 wide and a weight-2 child
        // 50 wide; the per-unit sizes are 40 and 25, so content is round(40*3)+30 = 150 and the
        // result is 150+2*8 = 166.
        int spacing = density.roundToPx(this.horizontalArrangement.getSpacing());
        boolean empty = measurables.isEmpty();
        int index = 0;
        if (empty) {
            return 0;
        }
        int size = measurables.size();
        int maxWeightedSize = 0;
        int fixedSize = 0;
        float totalWeight = 0.0F;
        for (; index < size; index++) {
            CellLookup measurable = (CellLookup) measurables.get(index);
            float weight = LayoutWeights.weight(LayoutWeights.parentData(measurable));
            int childSize = measurable.maxIntrinsicWidth(height);
            // Weight 0 counts as fixed; a negative weight matches neither branch, so that child
            // adds nothing to the width.
            if (weight == 0.0F) {
                fixedSize += childSize;
            } else if (weight > 0.0F) {
                totalWeight += weight;
                // childSize / weight is a float division; taking the largest per-unit size lets
                // every weighted child reach its own intrinsic width when space is split by
                // weight.
                maxWeightedSize = Math.max(maxWeightedSize, Math.round(childSize / weight));
            }
        }
        int contentSize = Math.round(maxWeightedSize * totalWeight) + fixedSize;
        return (measurables.size() - 1) * spacing + contentSize;
    }

    @Override
    public final MeasureResult measure(LayoutMeasureScope scope, List measurables, long constraints) {
        // Unpacks min and max width and height from the packed constraints, and passes the spacing
        // in pixels with an empty GridCell array holding one slot per child, over the index range
        // 0 to size.
        return DelayUtil.measureRowColumn(this, CellKey.getMinWidth(constraints), CellKey.getMinHeight(constraints), CellKey.getMaxWidth(constraints), CellKey.getMaxHeight(constraints), scope.roundToPx(this.horizontalArrangement.getSpacing()), scope, measurables, new GridCell[measurables.size()], 0,
                measurables.size(), null, 0);
    }

    @Override
    public final int minIntrinsicWidth(DensityBase density, List measurables, int height) {
        int spacing = density.roundToPx(this.horizontalArrangement.getSpacing());
        boolean empty = measurables.isEmpty();
        int index = 0;
        if (empty) {
            return 0;
        }
        int size = measurables.size();
        int maxWeightedSize = 0;
        int fixedSize = 0;
        float totalWeight = 0.0F;
        for (; index < size; index++) {
            CellLookup measurable = (CellLookup) measurables.get(index);
            float weight = LayoutWeights.weight(LayoutWeights.parentData(measurable));
            int childSize = measurable.minIntrinsicWidth(height);
            if (weight == 0.0F) {
                fixedSize += childSize;
            } else if (weight > 0.0F) {
                totalWeight += weight;
                maxWeightedSize = Math.max(maxWeightedSize, Math.round(childSize / weight));
            }
        }
        int contentSize = Math.round(maxWeightedSize * totalWeight) + fixedSize;
        return (measurables.size() - 1) * spacing + contentSize;
    }

    @Override
    public final int minIntrinsicHeight(DensityBase density, List measurables, int width) {
        int spacing = density.roundToPx(this.horizontalArrangement.getSpacing());
        boolean empty = measurables.isEmpty();
        int index = 0;
        if (empty) {
            return 0;
        }
        // Gaps are charged before any child and capped at the width. Example: width 100, spacing
        // 10, a fixed child with max intrinsic width 40 and one child of weight 2; usedWidth goes
        // 10 then 50, the unit space is round(50/2) = 25, and the weighted child's height is asked
        // at width 50.
        int usedWidth = Math.min((measurables.size() - 1) * spacing, width);
        int size = measurables.size();
        int crossSize = 0;
        float totalWeight = 0.0F;
        // Fixed children first; they consume width before weighted children share the rest.
        for (int i = 0; i < size; i++) {
            CellLookup measurable = (CellLookup) measurables.get(i);
            float weight = LayoutWeights.weight(LayoutWeights.parentData(measurable));
            if (weight == 0.0F) {
                // Integer.MAX_VALUE means unbounded, so it is kept rather than reduced by the used
                // width.
                int remaining = width == Integer.MAX_VALUE ? Integer.MAX_VALUE : width - usedWidth;
                int childWidth = Math.min(measurable.maxIntrinsicWidth(Integer.MAX_VALUE), remaining);
                usedWidth += childWidth;
                crossSize = Math.max(crossSize, measurable.minIntrinsicHeight(childWidth));
            } else if (weight > 0.0F) {
                totalWeight += weight;
            }
        }
        int weightUnitSpace;
        // With no weighted children the unit space goes unused, since the second loop only
        // measures children with positive weight.
        if (totalWeight == 0.0F) {
            weightUnitSpace = 0;
        } else if (width == Integer.MAX_VALUE) {
            weightUnitSpace = Integer.MAX_VALUE;
        } else {
            weightUnitSpace = Math.round(Math.max(width - usedWidth, 0) / totalWeight);
        }
        int weightedCount = measurables.size();
        for (; index < weightedCount; index++) {
            CellLookup measurable = (CellLookup) measurables.get(index);
            float weight = LayoutWeights.weight(LayoutWeights.parentData(measurable));
            if (weight > 0.0F) {
                crossSize = Math.max(crossSize, measurable.minIntrinsicHeight(weightUnitSpace != Integer.MAX_VALUE ? Math.round(weightUnitSpace * weight) : Integer.MAX_VALUE));
            }
        }
        return crossSize;
    }

    @Override
    public final int maxIntrinsicHeight(DensityBase density, List measurables, int width) {
        int spacing = density.roundToPx(this.horizontalArrangement.getSpacing());
        boolean empty = measurables.isEmpty();
        int index = 0;
        if (empty) {
            return 0;
        }
        int usedWidth = Math.min((measurables.size() - 1) * spacing, width);
        int size = measurables.size();
        int crossSize = 0;
        float totalWeight = 0.0F;
        // Fixed children first; they consume width before weighted children share the rest.
        for (int i = 0; i < size; i++) {
            CellLookup measurable = (CellLookup) measurables.get(i);
            float weight = LayoutWeights.weight(LayoutWeights.parentData(measurable));
            if (weight == 0.0F) {
                int remaining = width == Integer.MAX_VALUE ? Integer.MAX_VALUE : width - usedWidth;
                int childWidth = Math.min(measurable.maxIntrinsicWidth(Integer.MAX_VALUE), remaining);
                usedWidth += childWidth;
                crossSize = Math.max(crossSize, measurable.maxIntrinsicHeight(childWidth));
            } else if (weight > 0.0F) {
                totalWeight += weight;
            }
        }
        int weightUnitSpace;
        if (totalWeight == 0.0F) {
            weightUnitSpace = 0;
        } else if (width == Integer.MAX_VALUE) {
            weightUnitSpace = Integer.MAX_VALUE;
        } else {
            weightUnitSpace = Math.round(Math.max(width - usedWidth, 0) / totalWeight);
        }
        int weightedCount = measurables.size();
        for (; index < weightedCount; index++) {
            CellLookup measurable = (CellLookup) measurables.get(index);
            float weight = LayoutWeights.weight(LayoutWeights.parentData(measurable));
            if (weight > 0.0F) {
                crossSize = Math.max(crossSize, measurable.maxIntrinsicHeight(weightUnitSpace != Integer.MAX_VALUE ? Math.round(weightUnitSpace * weight) : Integer.MAX_VALUE));
            }
        }
        return crossSize;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RowMeasurePolicy)) {
            return false;
        }
        RowMeasurePolicy policy = (RowMeasurePolicy) other;
        return this.horizontalArrangement.equals(policy.horizontalArrangement) && ObjectUtils2.areEqual(this.verticalAlignment, policy.verticalAlignment);
    }

    @Override
    public final void populateMainAxisPositions(int totalSize, int[] sizes, int[] outPositions, LayoutMeasureScope scope) {
        // The arrangement fills outPositions from the child widths in sizes and the total width,
        // and it also gets the scope's layout direction.
        this.horizontalArrangement.arrange(scope, totalSize, sizes, scope.getLayoutDirection(), outPositions);
    }

    @Override
    public final long createConstraints(int mainAxisMin, int mainAxisMax, int crossAxisMax, boolean isPrioritizing) {
        // The main axis is width: children get the given min and max width and a height from 0 up
        // to the cross-axis maximum; when prioritizing, the same bounds are built through
        // DividerBox.prioritizingWidth.
        if (!isPrioritizing) {
            return ConstraintsFactory.create(mainAxisMin, mainAxisMax, 0, crossAxisMax);
        }
        return DividerBox.prioritizingWidth(mainAxisMin, mainAxisMax, 0, crossAxisMax);
    }

    @Override
    public final MeasureResult placeHelper(GridCell[] placeables, LayoutMeasureScope scope, int[] mainAxisPositions, int mainAxisLayoutSize, int crossAxisLayoutSize, int[] crossAxisOffset, int currentLineIndex, int startIndex, int endIndex) {
        // The placement block carries the placed children, this policy, the row height and the x
        // positions computed earlier; the layout gets the main size as width, the cross size as
        // height, and an empty map.
        BranchedLambda placement = new BranchedLambda(placeables, this, crossAxisLayoutSize, mainAxisPositions);
        return scope.layout(mainAxisLayoutSize, crossAxisLayoutSize, EmptyMap.INSTANCE, placement);
    }

    @Override
    public final int hashCode() {
        // Multiplies the arrangement hash by 31 and adds the hash of the alignment's bias value.
        int result = this.horizontalArrangement.hashCode() * 31;
        return Float.hashCode(this.verticalAlignment.bias) + result;
    }

    @Override
    public final int mainAxisSize(GridCell placeable) {
        // In a row, width is the main axis and height is the cross axis.
        return placeable.width;
    }

    @Override
    public final int crossAxisSize(GridCell placeable) {
        return placeable.height;
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder().append("RowMeasurePolicy(horizontalArrangement=").append(this.horizontalArrangement).append(", verticalAlignment=").append(this.verticalAlignment).append(')');
        return append.toString();
    }
}
