/*
 * Flow collector that passes its stored message to ConnectErrorReporter.report for every emitted
 * value and then returns Unit, ignoring the value and the continuation.
 */
package unnamed;

public final class ErrorReportingCollector implements FlowCollector2 {
    public final byte level;
    public final String message;

    public ErrorReportingCollector(String message, byte level) {
        this.level = level;
        this.message = message;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        var unit = Unit.INSTANCE;
        var message = this.message;
        // Level 0 and every other level report the same message and return Unit, so level does not
        // change the outcome.
        switch (level) {
            default:
                var resultState = ConnectErrorReporter.INSTANCE;
                ConnectErrorReporter.report(message);
                return unit;

            case 0:
                var resultState2 = ConnectErrorReporter.INSTANCE;
                ConnectErrorReporter.report(message);
                break;
        }
        return unit;
    }
}
