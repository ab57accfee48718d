/*
 * Receiving side of a channel: immediate tryReceive, continuation-based receive and
 * receiveCatching, a select clause, iteration and cancellation.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface MessageChannel {
    SelectReceiveClause getReceiveClause();

    Object tryReceive();

    Object receive(SuspendContinuation continuation);

    ChannelItemIterator iterator();

    void cancel(CancellationException cancellationException);

    Object receiveCatching(ContinuationFrame continuation);
}
