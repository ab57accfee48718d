package unnamed;

/** A concrete subclass of {@link BaseHolder} that adds nothing. */
public final class EmptyBase extends BaseHolder {
}
