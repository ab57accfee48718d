/*
 * Lists six pool states, from shut down and shutting down, through inactive and idle, to having
 * pending work.
 */
package unnamed;

public enum PoolState {
   ShutDown,
   ShuttingDown,
   Inactive,
   InactivePendingWork,
   Idle,
   PendingWork;

   PoolState() {}
}
