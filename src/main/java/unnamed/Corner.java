package unnamed;

/**
 * Names the four corners of a rectangle.
 */
public enum Corner {

    /**
     * Identifies the top-left corner.
     */
    TopLeft,

    /**
     * Identifies the top-right corner.
     */
    TopRight,

    /**
     * Identifies the bottom-left corner.
     */
    BottomLeft,

    /**
     * Identifies the bottom-right corner.
     */
    BottomRight;
}
