/*
 * Builds a TextSelection request for the packed start and end of text, asks the classifier for a
 * suggested selection, and returns that selection as a PackedRange. Before returning, it refreshes
 * the classification held by holder, either by classifying the new range itself or by converting
 * the classification that came with the selection.
 */
package unnamed

import android.os.Build
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection

/**
 * Functionality for retrieving user selection suggestions for text using TextClassifier.
 */
internal suspend fun suggestSelectionSuspend(
    classifier: TextClassifier,
    packedRange: Long,
    text: CharSequence,
    holder: BrushColor,
): PackedRange {
    val selection =
        TextSelection.Request.Builder(
            text,
            PackedRange.start(packedRange),
            PackedRange.end(packedRange),
        ).setDefaultLocales(holder.locales()).apply {
            // Only on Android S and later is the builder passed to jk4.t; older releases skip that
            // call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                jk4.t(this)
            }
        }.build().let {
            classifier.suggestSelection(it)
        }
    val packedRangeForSelection = PackedRange(
        start = selection.selectionStartIndex,
        end = selection.selectionEndIndex,
    )
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
        selection.textClassification == null
    ) {
        // No TextClassification came with the selection: classify the range separately.
        holder.classify(text, packedRangeForSelection, classifier)
    } else {
        // Use the TextClassification returned with the selection.
        val results = holder.toTextClassification(
            text,
            packedRangeForSelection,
            selection.textClassification!!
        )
        // The state write is bracketed by a() and b(null), with b in finally so it runs even if
        // the assignment throws.
        val lock = holder.dataSource
        lock.a()
        try {
            holder.state.value = results
        } finally {
            lock.b(null)
        }
    }
    // The suggested bounds are returned whichever classification branch ran.
    return packedRangeForSelection
}
