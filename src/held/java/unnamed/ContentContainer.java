/*
 * A final BaseContainer subtype whose constructor just passes its Key upward.
 */
package unnamed;

public final class ContentContainer extends BaseContainer {

    public ContentContainer(Key key) {
        super(key);
    }
}
