/*
 * A single-method contract that turns a ResolveRequest into a ChildJobCanceller.
 */
package unnamed;

public interface Resolver {
    ChildJobCanceller resolve(ResolveRequest request);
}
