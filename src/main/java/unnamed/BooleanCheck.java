package unnamed;

/**
 * Functional interface for checking boolean conditions.
 */
public interface BooleanCheck {
    /**
     * Checks if the condition is satisfied.
     * @return true if satisfied, false otherwise
     */
    boolean isSatisfied();
}
