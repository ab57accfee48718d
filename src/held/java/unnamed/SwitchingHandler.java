/*
 * One class implements several single-method interfaces, and the byte kind chosen at construction
 * changes behavior only in resolveRange. Every other interface method does the same thing for
 * every kind. transform maps a fraction through a sampled curve table with linear interpolation.
 * The static helpers build a message by appending values to a prefix and then throw.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class SwitchingHandler implements DoubleOperator, EasingCurve, Consumer2, ValueReceiver, PairCondition {

    /**
     * Only resolveRange reads this value: 21 to 24 select fixed strategies, and any other value
     * takes the default path.
     */
    public final byte $r8$classId;

    public SwitchingHandler(byte kind) {
        this.$r8$classId = kind;
    }

    // Shared throw helpers.
    public static void throwClassCast() {
        throw new ClassCastException();
    }

    public static void throwIllegalArgument(int value, String message) {
        // Note the parameter order: the value comes first but is appended after the message, so
        // (5, "size: ") produces "size: 5".
        String text = new StringBuilder(message).append(value).toString();
        throw new IllegalArgumentException(text);
    }

    public static void throwIllegalState(Object value, String message) {
        String text = new StringBuilder(message).append(value).toString();
        throw new IllegalStateException(text.toString());
    }

    public static void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void throwIllegalArgument(String message, float first, Object firstSuffix, float second, Object secondSuffix) {
        // Appends in order: message, first, firstSuffix, second, secondSuffix. For example, ("bad
        // ", 1.5, "x", 2.0, "y") gives "bad 1.5x2.0y".
        throw new IllegalArgumentException(new StringBuilder(message).append(first).append(firstSuffix).append(second).append(secondSuffix).toString());
    }

    public static void throwTagged(String message, Object first, Object second) {
        throw new TaggedException(new StringBuilder(message).append(first).append(second).toString(), (byte) 1);
    }

    public static void throwIllegalArgument(String message, Object first, Object second, Object third, Object fourth) {
        String text = new StringBuilder(message).append(first).append(second).append(third).append(fourth).toString();
        throw new IllegalArgumentException(text.toString());
    }

    public static void throwRuntime(String message, Object value, Throwable cause) {
        String text = new StringBuilder(message).append(value).toString();
        throw new RuntimeException(text, cause);
    }

    public static void throwRuntime(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    public static void throwIllegalState(int value, String message) {
        String text = new StringBuilder(message).append(value).toString();
        throw new IllegalStateException(text.toString());
    }

    public static void throwIllegalArgument(Object value, String message) {
        String text = new StringBuilder(message).append(value).toString();
        throw new IllegalArgumentException(text.toString());
    }

    public static void throwNoSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    public static void throwIllegalArgument(String message, Object first, Object second) {
        String text = new StringBuilder(message).append(first).append(second).toString();
        throw new IllegalArgumentException(text.toString());
    }

    public static void failState(int value, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(value).toString().toString());
    }

    public static void throwIllegalArgumentWithPeriod(Object value, String message) {
        // Same as the other value helpers, but with a trailing period: (3, "count ") gives "count
        // 3.".
        throw new IllegalArgumentException(new StringBuilder(message).append(value).append('.').toString());
    }

    public static void failArgument(String message, Object first, Object second) {
        throw new IllegalArgumentException(new StringBuilder(message).append(first).append(second).toString());
    }

    public static void failState(Object value, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(value).toString());
    }

    public static void stateError(Object value, String message) {
        String text = new StringBuilder(message).append(value).toString().toString();
        throw new IllegalStateException(text);
    }

    @Override
    public float transform(float f) {
        // Inputs at or beyond the ends return exact endpoints without touching the table.
        if (f <= 0.0f) {
            return 0.0f;
        }
        if (f >= 1.0f) {
            return 1.0f;
        }
        // Linear interpolation between table samples spaced 0.005 apart.
        int x = (int) (f * 200.0f);
        if (x > 199) {
            x = 199;
        }
        float f2 = (f - x * 0.005f) / 0.005f;
        float[] $this$fastInterpolate$iv = ObjectUtils.curve;
        float f3 = $this$fastInterpolate$iv[x];
        return StringFormatter.lerp($this$fastInterpolate$iv[x + 1], f3, f2, f3);
    }

    @Override
    public void accept(Object obj) {
        ((ReleasableHandle) obj).handle.release();
    }

    @Override
    public double apply(double d) {
        // Identity operator: returns its input unchanged.
        return d;
    }

    @Override
    public boolean areSame(Comparand first, Comparand second) {
        return first.isSameAs(second);
    }

    @Override
    public void invoke(Object p1) {
        ((ActionTarget) p1).perform();
    }

    public final TextSelection resolveRange(TextSelectionLayout layout) {
        return switch (this.$r8$classId) {
            // Kinds 23 and 24 snap to word and paragraph boundaries respectively. Kinds 21 and 22
            // take the current entry's raw start and end offsets, and 22 additionally enforces a
            // non-empty result.
            case 23 -> SelectionAdjustments.adjustToBoundary(layout, WordBoundaryHolder.WORD);
            case 24 -> SelectionAdjustments.adjustToBoundary(layout, ParagraphBoundaryHolder.PARAGRAPH);
            case 21 -> {
                SelectableEntry info = (SelectableEntry) layout.currentInfo;
                yield new TextSelection(info.anchorAt(info.startOffset), info.anchorAt(info.endOffset), layout.crossStatus() == CrossState.CROSSED);
            }
            case 22 -> {
                SelectableEntry info = (SelectableEntry) layout.currentInfo;
                yield SelectionAdjustments.ensureNonEmpty(new TextSelection(info.anchorAt(info.startOffset), info.anchorAt(info.endOffset), layout.crossStatus() == CrossState.CROSSED), layout);
            }
            default -> {
                TextSelection previous = (TextSelection) layout.previousSelection;
                SelectableEntry info = (SelectableEntry) layout.currentInfo;
                // Without a previous selection there is no anchor to move, so it falls back to
                // word snapping.
                if (previous == null) {
                    yield SelectionAdjustments.adjustToBoundary(layout, WordBoundaryHolder.WORD);
                }
                SelectionAnchor end = previous.end;
                SelectionAnchor start = previous.start;
                SelectionAnchor updated;
                SelectionAnchor original;
                SelectionAnchor newStart;
                SelectionAnchor newEnd;
                // Only the anchor of the handle being moved is updated.
                if (layout.startHandleMoving) {
                    updated = SelectionAdjustments.updateAnchor(layout, info, start);
                    original = start;
                    newStart = updated;
                    newEnd = end;
                } else {
                    updated = SelectionAdjustments.updateAnchor(layout, info, end);
                    original = end;
                    newStart = start;
                    newEnd = updated;
                }
                // When the moved anchor is unchanged, the previous selection instance itself is
                // returned rather than a new equal object.
                if (!ObjectUtils2.areEqual(updated, original)) {
                    // Counts as crossed if the layout reports a crossing, or if the layout reports
                    // a collapse and the new start lies past the new end; for example, start 8 and
                    // end 5 under COLLAPSED is crossed.
                    boolean crossed = layout.crossStatus() == CrossState.CROSSED
                            || (layout.crossStatus() == CrossState.COLLAPSED && newStart.offset > newEnd.offset);
                    yield SelectionAdjustments.ensureNonEmpty(new TextSelection(newStart, newEnd, crossed), layout);
                }
                yield previous;
            }
        };
    }
}
