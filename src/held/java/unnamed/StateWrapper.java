/*
 * Value wrapper that gives a StateSnapshot equality and hashing from its text-styling fields.
 * equals compares style, paragraph, brush, alpha, enabled, line height, font family, decoration,
 * alignment and version pair by pair. hashCode folds the same fields, plus many span-style details
 * of the paragraph, into one int with multiplier 31.
 */
package unnamed;

public final class StateWrapper {
   public final StateSnapshot snapshot;

   public StateWrapper(StateSnapshot snapshot) {
      this.snapshot = snapshot;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof StateWrapper) {
            StateSnapshot mine = this.snapshot;
            // The paragraph is compared through matches rather than equals, and the version
            // through CellKey.equalsKey.
            TextStyle style = mine.style;
            StateSnapshot theirs = ((StateWrapper) other).snapshot;
            if (Intrinsics.areEqual(style, theirs.style) && mine.paragraph.matches(theirs.paragraph) && Intrinsics.areEqual(mine.brush, theirs.brush)
                  && mine.alpha == theirs.alpha && mine.enabled == theirs.enabled && mine.lineHeight == theirs.lineHeight
                  && Intrinsics.areEqual(mine.fontFamily, theirs.fontFamily) && mine.textDecoration == theirs.textDecoration
                  && mine.textAlign == theirs.textAlign && CellKey.equalsKey(mine.version, theirs.version)) {
               return true;
            }
         }

         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      StateSnapshot state = this.snapshot;
      // styleHash is computed here but only added at the end of the paragraph chain below.
      int styleHash = state.style.hashCode() * 31;
      ParagraphData paragraph = state.paragraph;
      SpanStyle span = paragraph.spanStyle;
      long fontSize = span.fontSize;
      // Read for its side effect of initializing the defaults holder.
      UnitKind[] unitKinds = TextDefaults.defaults;
      int afterFontSize = Long.hashCode(fontSize) * 31;
      FontWeightValue fontWeight = span.fontWeight;
      // Each nullable span field adds 0 when absent, so the chain never dereferences null.
      int afterWeight = (afterFontSize + (fontWeight != null ? fontWeight.weight : 0)) * 31;
      FontStyleValue fontStyle = span.fontStyle;
      int afterStyle = (afterWeight + (fontStyle != null ? Integer.hashCode(fontStyle.value) : 0)) * 31;
      FontSynthesisValue fontSynthesis = span.fontSynthesis;
      int afterSynthesis = (afterStyle + (fontSynthesis != null ? Integer.hashCode(fontSynthesis.value) : 0)) * 31;
      FontFamilies fontFamilies = span.fontFamilies;
      int afterFamilies = (afterSynthesis + (fontFamilies != null ? fontFamilies.hashCode() : 0)) * 31;
      String fontSettings = span.fontSettings;
      // Letter spacing is folded in through combineLong after the font settings.
      int afterSpacing = HashCombiner.combineLong((afterFamilies + (fontSettings != null ? fontSettings.hashCode() : 0)) * 31, span.letterSpacing, 31);
      BaselineShiftValue baselineShift = span.baselineShift;
      int afterShift = (afterSpacing + (baselineShift != null ? Float.hashCode(baselineShift.value) : 0)) * 31;
      TextGeometricTransform transform = span.textGeometricTransform;
      int afterTransform = (afterShift + (transform != null ? transform.hashCode() : 0)) * 31;
      LocaleListValue localeList = span.localeList;
      int afterLocales = (afterTransform + (localeList != null ? localeList.items.hashCode() : 0)) * 31;
      long background = span.background;
      // Read for its side effect of initializing the color holder.
      int colorMarker = ColorFormat.staticMarker;
      // Background is folded in with multiplier 961, which is 31 squared.
      int afterBackground = HashCombiner.combineLong(afterLocales, background, 961);
      int afterData = (paragraph.data.hashCode() + afterBackground) * 31;
      LineStyle lineStyle = paragraph.lineStyle;
      // The line style closes the paragraph part, then styleHash is added and the sum multiplied
      // by 31.
      int afterParagraph = (afterData + (lineStyle != null ? lineStyle.hashCode() : 0) + styleHash) * 31;
      // The brush is mixed in through HashMixer, alpha is added directly, and the enabled flag
      // goes in through combineBoolean.
      int afterEnabled = HashCombiner.combineBoolean((HashMixer.combine(state.brush, afterParagraph, 31) + state.alpha) * 31, 31, state.enabled);
      int afterLineHeight = HashCombiner.combineFloat(state.lineHeight, afterEnabled, 31);
      int afterFontFamily = (state.fontFamily.hashCode() + afterLineHeight) * 31;
      int afterDecoration = (state.textDecoration.hashCode() + afterFontFamily) * 31;
      int afterAlign = (state.textAlign.hashCode() + afterDecoration) * 31;
      // Version is added last with no further multiply.
      return Long.hashCode(state.version) + afterAlign;
   }
}
