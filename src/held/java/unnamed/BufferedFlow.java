package unnamed;

public interface BufferedFlow extends sp2 {
    // Fills in the arguments whose bit in mask is set with their defaults.
    static sp2 bufferWithDefaults(BufferedFlow bufferedFlow, ContextHolder context, int capacity, zi0 onBufferOverflow, int mask) {
        if ((mask & 1) != 0) {
            context = ContextDefaults.DEFAULT;
        }
        if ((mask & 2) != 0) {
            capacity = -3;
        }
        if ((mask & 4) != 0) {
            onBufferOverflow = zi0.SUSPEND;
        }
        return bufferedFlow.buffer(context, capacity, onBufferOverflow);
    }

    sp2 buffer(ContextHolder context, int capacity, zi0 onBufferOverflow);
}
