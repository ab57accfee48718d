/*
 * Represents a clickable link annotation as a value: a required tag plus an optional style and
 * listener, compared and hashed on all three, while toString shows only the tag.
 */
package unnamed;

public final class ClickableLinkAnnotation extends LinkAnnotation {
    public final String tag;
    public final LinkStyles style;
    public final LinkListener listener;

    public ClickableLinkAnnotation(String tag, LinkStyles style, LinkListener listener) {
        this.tag = tag;
        this.style = style;
        this.listener = listener;
    }

    @Override
    public final LinkListener getListener() {
        return this.listener;
    }

    @Override
    public final LinkStyles getStyle() {
        return this.style;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClickableLinkAnnotation)) {
            return false;
        }
        ClickableLinkAnnotation clickableLinkAnnotation = (ClickableLinkAnnotation) obj;
        return this.tag.equals(clickableLinkAnnotation.tag) && ObjectUtils2.areEqual(this.style, clickableLinkAnnotation.style) && ObjectUtils2.areEqual(this.listener, clickableLinkAnnotation.listener);
    }

    @Override
    public final int hashCode() {
        // Standard 31-based hash with a null part counted as 0: (tag*31 + style)*31 + listener;
        // e.g. tag hash 2, no style, listener hash 5 gives (62 + 0)*31 + 5 = 1927.
        int i = this.tag.hashCode() * 31;
        LinkStyles style = this.style;
        int hashCode = (i + (style != null ? style.hashCode() : 0)) * 31;
        LinkListener listener = this.listener;
        return hashCode + (listener != null ? listener.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return BuilderUtils.join("LinkAnnotation.Clickable(tag=", this.tag, ")");
    }
}
