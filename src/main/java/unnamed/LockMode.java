/*
 * Three constant choices, SYNCHRONIZED, PUBLICATION and NONE, with no behavior.
 */
package unnamed;

public enum LockMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE;

    LockMode() {}
}
