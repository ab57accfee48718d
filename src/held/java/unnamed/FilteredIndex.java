/*
 * Collects a tree's nodes through TreeNode.collect and keeps, in collected order, the index of
 * each node the filter accepts, along with the root's source.
 */
package unnamed;

import java.util.List;

public final class FilteredIndex {
    public final IndexSource source;
    public final IndexList indices;

    public FilteredIndex(TreeNode root, NodeFilter filter) {
        this.source = root.source;
        List nodes = TreeNode.collect(4, root);
        this.indices = new IndexList(nodes.size());
        int size = nodes.size();
        for (int i = 0; i < size; i++) {
            TreeNode node = (TreeNode) nodes.get(i);
            if (filter.accepts(node.index)) {
                this.indices.add(node.index);
            }
        }
    }
}
