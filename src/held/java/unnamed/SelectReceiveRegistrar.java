/*
 * Function-reference object for BufferedChannel.registerSelectForReceive that registers a select
 * clause as a receiver on a channel. invoke claims the next receive index by incrementing the
 * channel's receivers counter, finds the segment and cell for that index starting from the current
 * receive segment, and tries to update that cell on behalf of the select. A closed channel yields
 * the CLOSED result; a suspended attempt records segment and cell on the select; RETRY loops with
 * a fresh index; any other value becomes the select's result. The third argument is not read.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class SelectReceiveRegistrar extends FunctionReferenceAdapter implements Interceptor {

    public static final SelectReceiveRegistrar INSTANCE = new SelectReceiveRegistrar(
        3, BufferedChannel.class, "registerSelectForReceive",
            "registerSelectForReceive(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    @Override
    public final Object invoke(Object channelArg, Object handle, Object ignored) {
        BufferedChannel channel = (BufferedChannel) channelArg;
        Dialog2 select = (Dialog2) handle;

        AtomicLongFieldUpdater nextSendField = BufferedChannel.SENDERS;

        // The start segment is read with a volatile load so a segment published by another thread
        // is seen.
        Segment startSegment = (Segment) UnsafeAccess.UNSAFE
                .getObjectVolatile(channel, BufferedChannel.RECEIVE_SEGMENT_OFFSET);

        while (true) {
            if (channel.isClosedForReceive()) {
                select.result = ChannelConstants.CLOSED;
            } else {
                // Each pass of the loop claims a new index, so a retried attempt never reuses a
                // cell. With a segment size of 32, index 70 maps to segment 2, cell 6.
                long receiveIdx = BufferedChannel.RECEIVERS.getAndIncrement(channel);
                long segmentSize = ChannelConstants.SEGMENT_SIZE;
                long segmentId = receiveIdx / segmentSize;
                int index = (int) (receiveIdx % segmentSize);

                Segment startFrom;
                if (startSegment.id != segmentId) {
                    startFrom = channel.findSegment(segmentId, startSegment);
                    if (startFrom == null) {
                        // No segment came back for this id; the loop starts over with a newly
                        // claimed index while keeping the old start segment.
                        continue;
                    }
                } else {
                    startFrom = startSegment;
                }

                Object result = channel.updateCellReceive(startFrom, index, receiveIdx, select);
                // Suspended: the segment and cell are recorded on the select, and Unit is returned
                // with no result set.
                if (result == ChannelConstants.SUSPEND) {
                    if (select == null) {
                        select = null;
                    }
                    if (select != null) {
                        select.segment = startFrom;
                        select.index = index;
                    }
                } else {
                    if (result == ChannelConstants.RETRY) {
                        // When this index is below the senders count, references to earlier
                        // segments are dropped before the retry, which then starts from the
                        // segment just found.
                        if (receiveIdx < channel.sendersCount()) {
                            startFrom.cleanPrevious();
                        }
                        startSegment = startFrom;
                        continue;
                    }
                    if (result == ChannelConstants.UNEXPECTED) {
                        InlineList.error("unexpected");
                        return null;
                    }
                    // A value was received: earlier segment references are cleared and the value
                    // becomes the select's result.
                    startFrom.cleanPrevious();
                    select.result = result;
                }
            }
            return Unit.INSTANCE;
        }
    }

    public SelectReceiveRegistrar(int arity, Class descriptor, String name, String signature, int flags) {
        super(arity,descriptor,name,signature,flags);
    }
}
