/*
 * Depth-first read-only iterator over a trie, keeping one cursor per level in stacks, with index
 * naming the level whose cursor holds the next entry. A node's children array has bitCount(bitmap)
 * * 2 entry slots first and child nodes after them. findNext descends through child nodes until a
 * level has entries, and advance climbs back to parents when a level runs dry; hasMore turns false
 * once no level has anything left.
 */
package unnamed;

import java.util.Iterator;

public abstract class TrieMapBaseIterator implements Iterator, ReadOnlyMarker {
    public final TrieNodeCursor[] stacks;
    public boolean hasMore;
    public int index;

    public TrieMapBaseIterator(TrieNode extension, TrieNodeCursor[] iteratorStack) {
        this.stacks = iteratorStack;
        this.hasMore = true;
        // The root cursor covers the first bitCount(bitmap) * 2 slots as entries; advance then
        // positions on the first entry, descending when the root has no entries of its own.
        iteratorStack[0].reset(extension.children, Integer.bitCount(extension.bitmap) * 2, 0);
        this.index = 0;
        this.advance();
    }

    public final void advance() {
        int index = this.index;
        TrieNodeCursor cursor = this.stacks[index];
        // Nothing to do while the current cursor still has entries before its size.
        if (cursor.index < cursor.size) {
            return;
        }
        while (-1 < index) {
            int next = findNext(index);
            // If no entry is found below, the cursor steps over the current child slot once and
            // tries the next one.
            if (next == -1) {
                var currentStack = this.stacks[index];
                if (currentStack.index < currentStack.items.length) {
                    currentStack.index++;
                    next = this.findNext(index);
                }
            }
            if (next != -1) {
                this.index = next;
                return;
            }
            // Going up a level, the parent's cursor steps past the child just exhausted, and this
            // level is reset to the empty node.
            if (index > 0) {
                var previousStack = this.stacks[index - 1];
                previousStack.index++;
            }
            this.stacks[index].reset(TrieNode.EMPTY.children, 0, 0);
            index--;
        }
        // Every level from index down to 0 was exhausted.
        this.hasMore = false;
    }

    public final int findNext(int index) {
        TrieNodeCursor cursor = this.stacks[index];
        if (cursor.index < cursor.size) {
            return index;
        }
        var bufferUsage = this.stacks[index];
        if (bufferUsage.index < bufferUsage.items.length) {
            Object node = bufferUsage.items[bufferUsage.index];
            TrieNode subtreeNode = (TrieNode) node;
            // at the last level the whole buffer of the node is used
            if (index == 6) {
                var nextUsage = this.stacks[index + 1];
                nextUsage.reset(subtreeNode.children, subtreeNode.children.length, 0);
            } else {
                var nextUsage = this.stacks[index + 1];
                int size = Integer.bitCount(subtreeNode.bitmap) * 2;
                nextUsage.reset(subtreeNode.children, size, 0);
            }
            // Returns the first level at or below this one with entries, descending through the
            // current child node; -1 means this chain ended without one.
            return this.findNext(index + 1);
        }
        return -1;
    }

    public final boolean hasNext() {
        return this.hasMore;
    }

    public Object next() {
        if (this.hasMore) {
            var stack = this.stacks[this.index];
            // The entry is taken before advance moves the position, so next returns what hasNext
            // promised.
            var ret = stack.next();
            this.advance();
            return ret;
        } else {
            IteratorErrors.throwNoSuchElement();
            return null;
        }
    }

    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
