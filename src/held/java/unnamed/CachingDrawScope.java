/*
 * A DrawScope that passes each drawing call, unit conversion and density or size query on to a
 * DrawDelegate, and that can also replay or cache the child layers of a DrawRecording. Draw calls
 * go to the delegate itself, while most conversions and queries go one level deeper, to the
 * delegate's own delegate field. drawLayers shifts the canvas by the recording's packed offset. It
 * then gives each recorded node its computed matrix on a saved canvas and draws the node's layer
 * if the layer is visible. getLayerCache builds a list of (node, layer, position, matrix, size)
 * entries for the same visible layers and stores it on the recording against the recording's
 * version. It hands that list back until any visible layer, or the version, stops matching.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class CachingDrawScope implements DrawScope {
    public final DrawRecording recording;
    public final DrawDelegate delegate;

    /**
     * The settings argument is only null-checked and is not kept; the scope's behaviour comes from
     * drawScope and recording alone.
     */
    public CachingDrawScope(DrawDelegate drawScope, DrawRecording recording, DrawSettings settings) {
        // getClass() on a null reference throws NullPointerException, so this line and the later
        // bare getClass() calls reject null arguments before any work is done.
        settings.getClass();
        this.delegate = drawScope;
        this.recording = recording;
    }

    @Override  // unnamed.DrawScope
    public final void drawPaint(Shader brush, long longBitsToDouble, long doubleToRawLongBits, long start, float end, NumberUtils cx) {
        brush.getClass();
        this.delegate.drawPaint(brush, longBitsToDouble, doubleToRawLongBits, start, end, cx);
    }

    @Override  // unnamed.DrawScope
    public final void drawArc(Shader brush, long start, long topLeft, float size, NumberUtils cx, int useCenter) {
        brush.getClass();
        this.delegate.drawArc(brush, start, topLeft, size, cx, useCenter);
    }

    @Override  // unnamed.DrawScope
    public final void drawRect(Image image, ColorFilterHolder colorFilter) {
        this.delegate.drawRect(image, colorFilter);
    }

    @Override  // unnamed.DrawScope
    public final void drawPath(long itemId, long size, long colorFilter, float alpha, int style) {
        this.delegate.drawPath(itemId, size, colorFilter, alpha, style);
    }

    @Override  // unnamed.DrawScope
    public final void drawBlendedImage(Brush source, Shader image, float leftImage, NumberUtils topImage, int alpha) {
        source.getClass();
        image.getClass();
        topImage.getClass();
        this.delegate.drawBlendedImage(source, image, leftImage, topImage, alpha);
    }

    @Override  // unnamed.DrawScope
    public final float toPxFromDp(float dp) {
        return this.delegate.toPxFromDp(dp);
    }

    @Override  // unnamed.DrawScope
    public final float toDp(float px) {
        return this.delegate.toDp(px);
    }

    /**
     * From here on, the conversions go to delegate.delegate rather than to delegate, unlike
     * toPxFromDp and toDp above.
     */
    @Override  // unnamed.DrawScope
    public final float toDpFromPx(long px) {
        return this.delegate.delegate.toDpFromPx(px);
    }

    @Override  // unnamed.DrawScope
    public final float toSp(long fontSize) {
        return this.delegate.delegate.toSp(fontSize);
    }

    @Override  // unnamed.DrawScope
    public final float toPxFromSp(int value) {
        return this.delegate.delegate.toPxFromSp(value);
    }

    @Override  // unnamed.DrawScope
    public final int toIntPx(long size) {
        return this.delegate.delegate.toIntPx(size);
    }

    @Override  // unnamed.DrawScope
    public final int roundToPx(float dp) {
        return this.delegate.delegate.roundToPx(dp);
    }

    @Override  // unnamed.DrawScope
    public final long toPackedSizeFromDp(float start) {
        return this.delegate.delegate.toPackedSizeFromDp(start);
    }

    @Override  // unnamed.DrawScope
    public final long toSpFromDp(float value) {
        return this.delegate.delegate.toSpFromDp(value);
    }

    @Override  // unnamed.DrawScope
    public final long toPackedSize(long px) {
        return this.delegate.delegate.toPackedSize(px);
    }

    @Override  // unnamed.DrawScope
    public final long toUnits(long itemId) {
        return this.delegate.delegate.toUnits(itemId);
    }

    @Override  // unnamed.DrawScope
    public final void drawSomething(Stroke color, float width, long from) {
        this.delegate.drawSomething(color, width, from);
    }

    @Override  // unnamed.DrawScope
    public final void drawImage(Image image, long topLeft, long size, long dstOffset, float dstSize, ColorFilterHolder alpha, int style) {
        image.getClass();
        this.delegate.drawImage(image, topLeft, size, dstOffset, dstSize, alpha, style);
    }

    @Override  // unnamed.DrawScope
    public final void drawLine(long start, long type, long id, float stroke, int delta) {
        this.delegate.drawLine(start, type, id, stroke, delta);
    }

    @Override  // unnamed.DrawScope
    public final void drawCircle(long start, float offset, long radius, float id) {
        this.delegate.drawCircle(start, offset, radius, id);
    }

    @Override  // unnamed.DrawScope
    public final void drawText(long result, float start, float latLngs, long end, long distance, float strokeColor, NumberUtils cx) {
        this.delegate.drawText(result, start, latLngs, end, distance, strokeColor, cx);
    }

    @Override  // unnamed.DrawScope
    public final void drawRoundRect(Brush brush, long topLeft, float size, NumberUtils cx) {
        brush.getClass();
        this.delegate.drawRoundRect(brush, topLeft, size, cx);
    }

    /**
     * Returns the inner delegate's canvasContext field directly, so drawLayers and the canvas it
     * transforms both go through this same context.
     */
    @Override  // unnamed.DrawScope
    public final DrawContext getDrawContext() {
        return this.delegate.delegate.canvasContext;
    }

    @Override  // unnamed.DrawScope
    public final LayoutDirection getLayoutDirection() {
        return this.delegate.getLayoutDirection();
    }

    @Override  // unnamed.DrawScope
    public final long getCenter() {
        return this.delegate.delegate.getCenter();
    }

    @Override  // unnamed.DrawScope
    public final long getPackedSize() {
        return this.delegate.delegate.getPackedSize();
    }

    @Override  // unnamed.DrawScope
    public final float getDensity() {
        return this.delegate.delegate.getDensity();
    }

    @Override  // unnamed.DrawScope
    public final float getFontScale() {
        return this.delegate.delegate.getFontScale();
    }

    @Override  // unnamed.DrawScope
    public final void drawWithContent(long descriptor, SingleArgFunction index, DrawLayer consumer) {
        consumer.getClass();
        this.delegate.drawWithContent(descriptor, index, consumer);
    }

    /**
     * Draws the recording's children onto scope in list order. Each child is drawn under its own
     * matrix, and the canvas and size are restored after each one.
     */
    public final void drawLayers(DrawScope scope) {
        DrawRecording rec = this.recording;
        // The offset packs x into the high 32 bits and y into the low 32 bits as float bits, e.g.
        // 0x3F800000_40000000 gives x = 1.0 and y = 2.0.
        float offsetX = Float.intBitsToFloat((int) (rec.offset >> 32));
        float offsetY = Float.intBitsToFloat((int) (rec.offset & 0xffffffffL));
        ((DrawTransform) scope.getDrawContext().transform).translate(offsetX, offsetY);
        // The matching translate by the negated offset sits in the outer finally, so the transform
        // is shifted back even when a node throws.
        try {
            Iterator iterator = rec.children.iterator();
            while (iterator.hasNext()) {
                RecordedNode node = (RecordedNode) iterator.next();
                // The current snapshot and its read observer are captured before switching, so
                // restoreNonObservable in the finally can put both back even if computeTransform
                // throws.
                StateSnapshot snapshot = SnapshotScope.current();
                SingleArgFunction observer = snapshot != null ? snapshot.getReadObserver() : null;
                StateSnapshot previous = SnapshotScope.makeCurrentNonObservable(snapshot);
                float[] matrix;
                try {
                    matrix = rec.computeTransform(node);
                } finally {
                    SnapshotScope.restoreNonObservable(snapshot, previous, observer);
                }
                DrawContext context = scope.getDrawContext();
                // The size is saved beside the canvas save() so that both are put back after each
                // node, whatever drawLayer changes.
                long savedSize = context.getSize();
                context.getCanvas().save();
                try {
                    ((DrawContext) ((DrawTransform) context.transform).drawContext).getCanvas().concat(matrix);
                    // only layers that are not released and have a positive width and height are drawn
                    DrawLayer layer = node.getLayer();
                    if (layer != null && !layer.released) {
                        long size = layer.size;
                        // The layer size packs width in the high 32 bits and height in the low 32
                        // bits; a zero or negative value in either skips the node.
                        if ((int) (size >> 32) > 0 && (int) (size & 0xffffffffL) > 0) {
                            LayerDrawing.drawLayer(scope, layer);
                        }
                    }
                } finally {
                    // Pairs with save() above and runs even if concat or drawLayer throws, so one
                    // node's matrix never carries over to the next.
                    context.getCanvas().restore();
                    context.setSize(savedSize);
                }
            }
        } finally {
            ((DrawTransform) scope.getDrawContext().transform).translate(-offsetX, -offsetY);
        }
    }

    /**
     * Returns the recording's cached LayerCache if it is still valid; otherwise rebuilds it,
     * stores it on the recording and returns it. The result is null when no child has a visible
     * layer.
     */
    public final LayerCache getLayerCache() {
        DrawRecording rec = this.recording;
        LayerCache cached = rec.layerCache;
        LayerCache result = null;
        if (cached != null) {
            long version = rec.version;
            List entries = cached.entries;
            // the cache is reused only while every visible layer still matches its entry in order
            validate: {
                // A version mismatch skips the loop and falls through to clearing cached, which
                // forces a rebuild.
                if (cached.version == version) {
                    Iterator iterator = rec.children.iterator();
                    int index = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            // The children are exhausted at this point. If fewer entries matched
                            // than the cache holds, e.g. 2 matches against 3 entries, the cache is
                            // dropped; an exact count keeps it.
                            if (index != entries.size()) {
                                break;
                            }
                            break validate;
                        }
                        RecordedNode node = (RecordedNode) iterator.next();
                        DrawLayer layer = node.getLayer();
                        // Released and empty layers are skipped exactly as in drawLayers and in
                        // the rebuild below, so index counts only visible layers and lines up with
                        // entry positions.
                        if (layer == null || layer.released) {
                            continue;
                        }
                        long size = layer.size;
                        if ((int) (size >> 32) <= 0 || (int) (size & 0xffffffffL) <= 0) {
                            continue;
                        }
                        StateSnapshot snapshot = SnapshotScope.current();
                        SingleArgFunction observer = snapshot != null ? snapshot.getReadObserver() : null;
                        StateSnapshot previous = SnapshotScope.makeCurrentNonObservable(snapshot);
                        float[] matrix;
                        try {
                            matrix = rec.computeTransform(node);
                        } finally {
                            SnapshotScope.restoreNonObservable(snapshot, previous, observer);
                        }
                        LayerCacheEntry entry = (LayerCacheEntry) CollectionContains.getOrNull(index, entries);
                        // No entry at this index means there are now more visible layers than
                        // cached entries, so the cache is dropped.
                        if (entry == null) {
                            break;
                        }
                        long position = node.position;
                        long nodeSize = node.getSize();
                        // A match needs the same node and layer instances, the same position, a
                        // matrix with equal contents and an equal packed size.
                        if (entry.node == node && entry.layer == layer && entry.position == position
                                && Arrays.equals(entry.matrix, matrix) && PackedSizes.areEqual(entry.size, nodeSize)) {
                            index++;
                            continue;
                        }
                        break;
                    }
                }
                // Reached on a version mismatch or on any entry that differs, so the code below
                // builds a fresh list.
                cached = null;
            }
            if (cached != null) {
                return cached;
            }
        }
        // The capacity is the child count, an upper bound, since invisible layers are left out.
        ArrayList list = new ArrayList<>(rec.children.size());
        for (RecordedNode node : (List<RecordedNode>) rec.children) {
            DrawLayer layer = node.getLayer();
            if (layer == null || layer.released) {
                continue;
            }
            long size = layer.size;
            if ((int) (size >> 32) <= 0 || (int) (size & 0xffffffffL) <= 0) {
                continue;
            }
            StateSnapshot snapshot = SnapshotScope.current();
            SingleArgFunction observer = snapshot != null ? snapshot.getReadObserver() : null;
            StateSnapshot previous = SnapshotScope.makeCurrentNonObservable(snapshot);
            float[] matrix;
            try {
                matrix = rec.computeTransform(node);
            } finally {
                SnapshotScope.restoreNonObservable(snapshot, previous, observer);
            }
            list.add(new LayerCacheEntry(node, layer, node.position, matrix, node.getSize()));
        }
        // With no visible layers the result stays null rather than an empty cache.
        if (list.isEmpty()) {
            list = null;
        }
        if (list != null) {
            result = new LayerCache(list, rec.version);
        }
        // Written even when null, so a stale cache on the recording is replaced rather than kept.
        rec.layerCache = result;
        return result;
    }
}
