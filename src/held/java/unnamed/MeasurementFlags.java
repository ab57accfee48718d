/*
 * Registers one boolean measurement flag with the shared factory, off by default.
 */
package unnamed;

public final class MeasurementFlags {
    public static final BooleanFlag fixServiceRequestOrdering = FlagRegistry.factory.booleanFlag("measurement.set_default_event_parameters.fix_service_request_ordering", false);
}
