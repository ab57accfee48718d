/*
 * Keeps pending requests grouped into lists inside an open-addressing RequestMap. cancelAll walks
 * the map's control words to reach every occupied slot. For each request in a slot's list, it
 * cancels any attached job, drops the job reference, and marks the handle state as cancelled and
 * inactive before notifying it.
 */
package unnamed;

public final class RequestCancelRegistry extends SourceBase {
    public final RequestMap requests;

    public RequestCancelRegistry() {
        RequestMap defaults = Defaults.EMPTY;
        this.requests = new RequestMap();
    }

    @Override
    public final void cancelAll() {
        MapBase requestMap = this.requests;
        int[] hashes = requestMap.hashes;
        Object[] values = requestMap.values;
        long[] controls = requestMap.controls;
        // length is the index of the last group to scan; a control array with fewer than 2 words
        // makes it negative, and nothing is scanned.
        int length = controls.length - 2;
        if (length >= 0) {
            int group = 0;
            while (true) {
                long control = controls[group];
                // skip groups whose eight control bytes hold no occupied slot
                if (((~(control << 7)) & control & (-9187201950435737472L)) != -9187201950435737472L) {
                    // Groups before the last cover 8 slots and the last covers 7. When group
                    // equals length, ~0 is -1 and its top bit gives 1, so slots is 7; any earlier
                    // group gives a non-negative ~(group - length), so the shift yields 0 and
                    // slots is 8.
                    int slots = 8 - ((~(group - length)) >>> 31);
                    for (int slot = 0; slot < slots; slot++) {
                        // The low byte of control is the current slot's control byte, and a value
                        // below 128 marks the slot as occupied. The shift at the end of the loop
                        // brings up the next slot's byte.
                        if ((control & 255) < 128) {
                            // The slot index is the group times 8 plus the slot, so group 2, slot
                            // 3 is index 19.
                            int index = (group << 3) + slot;
                            int hash = hashes[index];
                            RequestList requestList = (RequestList) values[index];
                            Object[] items = requestList.items;
                            int size = requestList.size;
                            for (int k = 0; k < size; k++) {
                                PendingRequest pendingRequest = (PendingRequest) items[k];
                                Job job = pendingRequest.job;
                                if (job != null) {
                                    job.cancel();
                                }
                                // The job reference is cleared even when it was already null, so
                                // no cancelled request keeps a job.
                                pendingRequest.job = null;
                                RequestState requestState = pendingRequest.handle.state;
                                requestState.cancelled = true;
                                requestState.active = false;
                                requestState.notifyCancel();
                            }
                        }
                        control >>= 8;
                    }
                    // A group with fewer than 8 slots can only be the last one, so the scan ends
                    // there.
                    if (slots != 8) {
                        return;
                    }
                }
                if (group == length) {
                    return;
                } else {
                    group++;
                }
            }
        }
    }
}
