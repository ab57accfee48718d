/*
 * Mutable holder for one PendingTracker reference, null until assigned.
 */
package unnamed;

public final class PendingHolder {
    public PendingTracker tracker;
}
