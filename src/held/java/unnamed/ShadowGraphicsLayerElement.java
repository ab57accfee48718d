/*
 * Modifier element describing a shadow by elevation, shape, clip flag, and ambient and spot
 * colors. create builds a ShadowNode around a provider that captures this element. update puts a
 * fresh provider on an existing node and passes both to ArrayUtils.runIfMounted. equals and
 * hashCode use all five fields, so elements with equal values compare equal.
 */
package unnamed;

public final class ShadowGraphicsLayerElement extends ModifierNodeElement {
   public final float elevation;
   public final PaddingSpec shape;
   public final boolean clip;
   public final long ambientColor;
   public final long spotColor;

   public ShadowGraphicsLayerElement(float elevation, PaddingSpec shape, boolean clip, long ambientColor, long spotColor) {
      this.elevation = elevation;
      this.shape = shape;
      this.clip = clip;
      this.ambientColor = ambientColor;
      this.spotColor = spotColor;
   }

   @Override
   public final ModifierNode2 create() {
      // Provider variant 6 wraps this element.
      return new ShadowNode(new ShadowProvider(this, (byte) 6));
   }

   @Override
   public final void update(ModifierNode2 node) {
      ShadowNode shadowNode = (ShadowNode) node;
      // The node's provider is replaced first, and the new provider is then handed on together
      // with the node.
      ArrayUtils.runIfMounted(shadowNode, shadowNode.provider = new ShadowProvider(this, (byte) 6));
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ShadowGraphicsLayerElement) {
            ShadowGraphicsLayerElement element = (ShadowGraphicsLayerElement) other;
            // Elevation is compared through ColorScheme3.floatEquals rather than ==, and the
            // colors through PackedLongs.equal.
            if (ColorScheme3.floatEquals(this.elevation, element.elevation) && Intrinsics.areEqual(this.shape, element.shape) && this.clip == element.clip) {
               long otherAmbient = element.ambientColor;
               // Read for its side effect of initializing the color holder.
               int colorMarker = ColorFormat.staticMarker;
               if (PackedLongs.equal(this.ambientColor, otherAmbient) && PackedLongs.equal(this.spotColor, element.spotColor)) {
                  return true;
               }
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Each field is folded in with multiplier 31; the spot color is added last with no further
      // multiply.
      int result = Float.hashCode(this.elevation) * 31;
      int withClip = HashCombiner.combineBoolean((this.shape.hashCode() + result) * 31, 31, this.clip);
      // Read for its side effect of initializing the color holder.
      int colorMarker = ColorFormat.staticMarker;
      int withAmbient = HashCombiner.combineLong(withClip, this.ambientColor, 31);
      return Long.hashCode(this.spotColor) + withAmbient;
   }

   @Override
   public final String toString() {
      // Elevation and colors go through formatting helpers, while shape and clip use default
      // string conversion.
      String elevationText = ColorScheme3.formatDp(this.elevation);
      String ambientText = ColorFormat.toDisplayString(this.ambientColor);
      String spotText = ColorFormat.toDisplayString(this.spotColor);
      StringBuilder builder = new StringBuilder("ShadowGraphicsLayerElement(elevation=");
      builder.append(elevationText);
      builder.append(", shape=");
      builder.append(this.shape);
      builder.append(", clip=");
      builder.append(this.clip);
      builder.append(", ambientColor=");
      builder.append(ambientText);
      builder.append(", spotColor=");
      return StringFormatter.finish(builder, spotText, ")");
   }
}
