/*
 * Modifier element that hands out its source's existing node rather than building one, and treats
 * node updates as no-ops.
 */
package unnamed;

public final class ReferenceWrapper extends ModifierNodeElement {
  public final ReferenceSource source;

  public ReferenceWrapper(ReferenceSource source) {
    this.source = source;
  }

  @Override public ModifierNode2 getNode() {
    return source.node;
  }

  @Override public void updateNode(ModifierNode2 node) {
  }

  /**
   * Equality is by identity while the hash follows the node, so two wrappers over one source hash
   * alike yet stay unequal.
   */
  @Override public boolean equals(Object other) {
    return other == this;
  }

  @Override public int hashCode() {
    ReferenceSource row = source;
    return row.node.hashCode();
  }
}
