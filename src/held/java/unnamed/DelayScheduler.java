package unnamed;

/**
 * Schedules delayed work.
 */
public interface DelayScheduler {

    /**
     * Resumes the given continuation after the given delay.
     */
    public void scheduleResumeAfterDelay(long timeMillis, Transaction continuation);

        /**
         * Runs the block after the given delay by delegating to the default scheduler.
         */
        public default Disposable invokeOnTimeout(long timeMillis, Runnable block, ContextHolder context) {
            // Implementers that do not override this get the default scheduler's timing.
            return DefaultDelay.instance.invokeOnTimeout(timeMillis, block, context);
        }

}
