package unnamed;

/**
 * Receives one ResultPayload when a result is ready.
 */
public interface ResultCallback {
    void onResult(ResultPayload result);
}
