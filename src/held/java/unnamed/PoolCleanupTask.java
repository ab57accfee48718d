/*
 * Named task with three behaviors picked by a kind byte: kind 0 pings an HTTP/2 session, kind 1
 * evicts idle pooled connections, and any other kind invokes its target once. Kinds 0 and other
 * return -1, while kind 1 returns a delay worked out from nanosecond timings.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class PoolCleanupTask extends TaskItem {
    public final byte kind;
    public final Object target;

    public PoolCleanupTask(String string, Object object, byte by) {
        super(string, true);
        this.kind = by;
        this.target = object;
    }

    @Override
    public final long runOnce() {
        byte by = this.kind;
        int idleCount = 0;
        long delay = -1L;
        switch (by) {
            case 0: {
                Http2Session session = (Http2Session) this.target;
                session.getClass();
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    session.writer.ping(2, 0, false);
                } catch (IOException iOException) {
                    // A failed ping closes the session and passes along the IOException.
                    session.close(2, 2, iOException);
                }
                return -1L;
            }
            case 1: {
                PooledConnections pool = (PooledConnections) this.target;
                long now = System.nanoTime();
                long longestIdle = Long.MIN_VALUE;
                PooledConnection longestIdleConnection = null;
                int inUseCount = 0;
                for (PooledConnection connection : (ConcurrentLinkedQueue<PooledConnection>) pool.connections) {
                    connection.getClass();
                    synchronized (connection) {
                        // Connections with live allocations count as in use. The rest are idle,
                        // and the one idle longest is kept as the eviction candidate.
                        if (pool.pruneAndGetAllocationCount(connection, now) > 0) {
                            inUseCount++;
                        } else {
                            idleCount++;
                            long idle = now - connection.idleAtNanos;
                            if (idle > longestIdle) {
                                longestIdleConnection = connection;
                                longestIdle = idle;
                            }
                        }
                    }
                }
                long keepAlive = pool.keepAliveNanos;
                // Nothing is evicted while the longest idle time is under keepAlive and at most
                // five connections are idle. Example: a keepAlive of 5 minutes and a longest idle
                // of 2 minutes returns 3 minutes. With none idle but some in use, it waits a full
                // keepAlive, and with no connections it returns -1.
                if (longestIdle < keepAlive && idleCount <= 5) {
                    if (idleCount > 0) {
                        delay = keepAlive - longestIdle;
                    } else if (inUseCount > 0) {
                        delay = keepAlive;
                    }
                } else {
                    // This branch is reached only with at least one idle connection, so the
                    // candidate is set.
                    longestIdleConnection.getClass();
                    synchronized (longestIdleConnection) {
                        delay = 0L;
                        if (!longestIdleConnection.calls.isEmpty()) {
                            return delay;
                        }
                        // Rechecked under the connection's lock: new calls, or an idle time that
                        // changed since the scan, mean the connection was reused, so 0 is returned
                        // without closing it.
                        if (longestIdleConnection.idleAtNanos + longestIdle != now) {
                            return delay;
                        }
                        longestIdleConnection.noNewExchanges = true;
                        ((ConcurrentLinkedQueue) pool.connections).remove(longestIdleConnection);
                    }
                    // The socket is closed after the lock is released, and once the pool is empty
                    // its cleanup queue is cancelled.
                    Socket socket = longestIdleConnection.socket;
                    socket.getClass();
                    SocketUtils.closeQuietly(socket);
                    if (((ConcurrentLinkedQueue) pool.connections).isEmpty()) {
                        ((TaskRunnerQueue) pool.cleanupQueue).cancelAll();
                    }
                }
                return delay;
            }
            default: {
                ((Invokable) this.target).invoke();
                return -1L;
            }
        }
    }

    /**
     * Shortcut for the pool-cleanup kind.
     */
    public PoolCleanupTask(PooledConnections pool, String string) {
        super(string, true);
        this.kind = 1;
        this.target = pool;
    }
}
