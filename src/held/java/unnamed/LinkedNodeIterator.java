package unnamed;

import java.util.Iterator;

/**
 * Walks backwards through prev links from cursor and stops after head.
 */
public final class LinkedNodeIterator extends RemovalListener implements Iterator {
  public LinkedNode cursor;
  public LinkedNode head;

  /**
   * Keeps this iterator valid when the given node is removed from the underlying list.
   */
  @Override
  public final void unlink(LinkedNode node) {
    LinkedNode first = head;
    if (first == node && node == cursor) {
      // removing the only remaining node
      cursor = null;
      head = null;
      first = null;
    }
    if (first == node) {
      // removing head
      first = first.next;
      head = first;
    }

    LinkedNode current = cursor;
    if (current == node) {
      // If the removed node is the cursor, iteration moves to its prev node, or ends if it was
      // head.
      cursor = current != first && first != null ? current.prev : null;
    }
  }

  @Override
  public boolean hasNext() {
    return cursor != null;
  }

  @Override
  public Object next() {
    LinkedNode current = cursor;
    // Returning head sets the cursor to null, which ends iteration.
    cursor = current != head && head != null ? current.prev : null;
    return current;
  }
}
