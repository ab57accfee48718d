/*
 * Abstract subclass of AbstractJob that adds no members of its own.
 */
package unnamed;

public abstract class BaseAbstractJob extends AbstractJob {
}
