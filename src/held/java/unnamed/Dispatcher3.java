/*
 * Contract that hands an mf3 completion and a SuspendLambda2 to an implementation.
 */
package unnamed;

public interface Dispatcher3 {
    void dispatch(mf3 completion, SuspendLambda2 setter);
}
