/*
 * Draws a row of text segments behind a composable, centered and shrunk so the measured maximum
 * width fits the available width. Each segment whose text starts with a digit can roll like an
 * odometer: an animation progress below 1 turns its step count into a number of whole digit steps
 * plus a partial offset, and the two digits on either side of that offset are drawn inside a clip
 * one line tall. Segments that do not roll draw their end text. After each segment the canvas
 * moves right by that segment's entry in spacings, and the canvas state is restored at the end.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import java.util.ArrayList;
import java.util.List;

public final class TextLineDrawer implements SuspendFunction1 {
    public final boolean animated;
    public final Long animationDuration;
    public final Animator scaleProvider;
    public final float maxWidth;
    public final float maxHeight;
    public final TextLayoutMetrics textStyle;
    public final Paint.FontMetrics fontMetrics;
    public final float lineHeight;
    public final ArrayList lines;
    public final TextPaint textPaint;
    public final List spacings;
    public final MutableState2 digitSource;

    public TextLineDrawer(boolean animated, Long animationDuration, Animator scaleProvider, float maxWidth, float maxHeight, TextLayoutMetrics textStyle, Paint.FontMetrics fontMetrics, float lineHeight, ArrayList lines, TextPaint textPaint, List spacings, MutableState2 digitSource) {
        
        this.animated = animated;
        this.animationDuration = animationDuration;
        this.scaleProvider = scaleProvider;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.textStyle = textStyle;
        this.fontMetrics = fontMetrics;
        this.lineHeight = lineHeight;
        this.lines = lines;
        this.textPaint = textPaint;
        this.spacings = spacings;
        this.digitSource = digitSource;
    }

    @Override
    public final Object invoke(Object obj) {
        
        DrawScope $this$drawBehind = (DrawScope) obj;
        float lineHeight = this.lineHeight;
        ArrayList lines = this.lines;
        List spacings = this.spacings;
        FlowHolder digitSource = this.digitSource;
        float scaleProgress;
        // Without animation or a duration the progress is 1, which sends every segment to the
        // static branch below.
        if (this.animated && this.animationDuration != null) {
            scaleProgress = ((Number) scaleProvider.getCurrentValue()).floatValue();
        } else {
            scaleProgress = 1.0f;
        }
        Canvas canvas = CanvasHelper.getNativeCanvas($this$drawBehind.getDrawContext().getCanvas());
        float scaledTextWidth = this.maxWidth;
        float scale2;
        // Shrinks to fit but never enlarges: maxWidth 200 in a 100-wide area gives 0.5, in a
        // 300-wide area 1.0; a non-positive maxWidth leaves the scale at 1.
        if (scaledTextWidth > 0) {
            // getSize packs the width's float bits in the high 32 bits and the height's in the low
            // 32 bits.
            float width = Float.intBitsToFloat((int) (($this$drawBehind.getSize() >> 32))) / scaledTextWidth;
            scale2 = Math.min(1.0f, width);
        } else {
            scale2 = 1.0f;
        }
        // Centers the scaled block; e.g. width 100, maxWidth 200 and scale 0.5 give offsetX (100 -
        // 100) / 2 = 0.
        float offsetX = (Float.intBitsToFloat((int) (($this$drawBehind.getSize() >> 32))) - scaledTextWidth * scale2) / 2.0f;
        float offsetY = (Float.intBitsToFloat((int) (($this$drawBehind.getSize() & 0xffffffffL))) - this.maxHeight * scale2) / 2.0f;
        float startY = offsetY + (textStyle.baseline + fontMetrics.top) * scale2;
        int save = canvas.save();
        canvas.translate(offsetX, startY);
        try {
            canvas.scale(scale2, scale2);
            // The clip is one lineHeight tall in unscaled units, so rolling digits outside the
            // line are hidden; the translate after it moves the origin down to the baseline by
            // -top.
            canvas.clipRect(0.0f, 0.0f, scaledTextWidth, lineHeight);
            canvas.translate(0.0f, -fontMetrics.top);
            int count = lines.size();
            int i2 = 0;
            int position = 0;
            while (position < count) {
                Object element = lines.get(position);
                position++;
                int index = i2 + 1;
                Integer shiftDigits = null;
                if (i2 < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }
                DigitSegment item = (DigitSegment) element;
                Character firstChar = StringUtils.firstOrNull(item.value);
                if (firstChar != null) {
                    shiftDigits = CharUtils.digitToIntOrNull(firstChar);
                }
                TextPaint textPaint = this.textPaint;
                int shiftDigits2;
                // Rolls only when the segment starts with a digit, has a non-zero step count and
                // progress is below 1; at progress 1 the segment's end text is drawn.
                if (shiftDigits != null && (shiftDigits2 = item.steps) != 0 && !(scaleProgress >= 1.0f)) {
                    double height = lineHeight;
                    // The lineHeight factors cancel, so this is progress times steps; e.g. steps
                    // 7, progress 0.5 and lineHeight 40 give 3.5, that is 3 whole steps and an
                    // offset of 0.5 * 40 = 20.
                    double scaled = (double) scaleProgress * (shiftDigits2 * lineHeight) / height;
                    int scaledSteps = (int) scaled;
                    float offset = (float) ((scaled - scaledSteps) * height);
                    // With countUp a start digit of 8 and 3 steps give (3 + 8) % 10 = 1; counting
                    // down gives (-3 + 8) % 10 = 5.
                    int direction = ((DigitSettings) digitSource.getValue()).countUp ? 1 : -1;
                    int digitValue = (scaledSteps * direction + shiftDigits.intValue()) % 10;
                    // floor modulo: negative remainders are moved into 0..9
                    digitValue = digitValue + (((digitValue ^ 10) & (-digitValue | digitValue)) >> 31 & 10);
                    // The current digit slides by offset in the rolling direction, and the next
                    // digit is drawn one line further on, so the two meet at the clip edge.
                    canvas.drawText(MediaTrackUtilsKt.shiftDigitChar(item, digitValue), 0.0f, -direction * offset, textPaint);
                    // e.g. counting down from 0 gives (0 - 1) % 10 = -1, which the same correction
                    // turns into 9.
                    int nextDigit = (digitValue + direction) % 10;
                    canvas.drawText(MediaTrackUtilsKt.shiftDigitChar(item, nextDigit + (((nextDigit ^ 10) & (-nextDigit | nextDigit)) >> 31 & 10)), 0.0f, (lineHeight - offset) * direction, textPaint);
                } else {
                    canvas.drawText(item.end, 0.0f, 0.0f, textPaint);
                }
                // Advances by this segment's spacing; spacings needs at least as many entries as
                // lines.
                canvas.translate(((Number) spacings.get(i2)).floatValue(), 0.0f);
                i2 = index;
            }
        } finally {
            // restoreToCount undoes the translate, scale and clip even if drawing throws.
            canvas.restoreToCount(save);
        }
        return Unit.INSTANCE;
    }
}
