/*
 * Enumerates two library settings, SORT_SAVE and RELEASE_DATES.
 */
package unnamed;

public enum LibrarySetting {
    SORT_SAVE,
    RELEASE_DATES;

    LibrarySetting() {
    }
}
