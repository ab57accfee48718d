/*
 * Names the network conditions a requirement can take; declaration order fixes each constant's
 * ordinal.
 */
package unnamed;

public enum NetworkRequirement {
    NOT_REQUIRED,
    CONNECTED,
    UNMETERED,
    NOT_ROAMING,
    METERED,
    TEMPORARILY_UNMETERED
}
