package unnamed;

/**
 * Base type for one-argument function objects.
 */
public abstract class AbstractLambda implements UnaryFunction {
}
