/*
 * Receives StateSnapshot updates through bindState; onDetached does nothing unless overridden.
 */
package unnamed;

public interface StateListener extends RetryPolicy2 {
    default void onDetached() {}

    void bindState(StateSnapshot state);
}
