/*
 * Contract for placing a list of items under given constraints and two float dimensions.
 */
package unnamed;

import java.util.List;

public interface ItemLayoutStrategy {
    void layoutItems(List items, LayoutConstraints options, float width, float height);
}
