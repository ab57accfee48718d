/*
 * Abstract container holding a raw list of children, with subclasses supplying add, remove and
 * copy.
 */
package unnamed;

import java.util.ArrayList;

public abstract class CompositeNode {
    public ArrayList children;

    public abstract boolean add(Node node);

    public abstract CompositeNode copy();

    public abstract boolean remove(Node node);
}
