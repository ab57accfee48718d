/*
 * Value object pairing text, a selection packed into a long, a platform TextClassification and an
 * icon list. Equality, hashing and printing all cover these four fields.
 */
package unnamed;

import android.view.textclassifier.TextClassification;

import java.util.ArrayList;

public final class TextClassificationResult {
    public final CharSequence text;
    public final long selection;
    public final TextClassification textClassification;
    public final ArrayList icons;

    public TextClassificationResult(CharSequence text, long selection, TextClassification textClassification, ArrayList icons) {
        super();
        this.text = text;
        this.selection = selection;
        this.textClassification = textClassification;
        this.icons = icons;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof TextClassificationResult)) {
            return false;
        }

        if(!ObjectUtils2.areEqual(this.text, ((TextClassificationResult)other).text)) {
            return false;
        }

        // The selection is compared through PackedRange rather than as a raw long.
        if(!PackedRange.isSameRange(this.selection, ((TextClassificationResult)other).selection)) {
            return false;
        }

        if(!ObjectUtils2.areEqual(this.textClassification, ((TextClassificationResult)other).textClassification)) {
            return false;
        }

        return this.icons.equals(((TextClassificationResult)other).icons);
    }

    @Override
    public final int hashCode() {
        // The text hash is multiplied by 31, and HashCombiner folds in the selection with the same
        // multiplier. The classification and icon hashes are then added with one more multiply by
        // 31 between them.
        int hash = this.text.hashCode() * 0x1F;
        int rangeDefault = PackedRange.DEFAULT_VALUE;
        int combined = HashCombiner.combine(hash, this.selection, 0x1F);
        return (this.textClassification.hashCode() + combined) * 0x1F + this.icons.hashCode();
    }

    @Override
    public final String toString() {
        // The selection is printed through PackedRange.formatRange instead of as its raw long.
        return "TextClassificationResult(text=" + this.text + ", selection=" + PackedRange.formatRange(this.selection) + ", textClassification=" + this.textClassification + ", icons=" + this.icons + ")";
    }
}
