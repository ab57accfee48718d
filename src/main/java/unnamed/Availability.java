/*
 * Two-valued status: available or unavailable.
 */
package unnamed;

public enum Availability {
    Available,
    Unavailable;

    Availability() {
    }
}
