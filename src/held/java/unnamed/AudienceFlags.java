/*
 * Declares three boolean feature flags for audience filter evaluation. Each flag is registered
 * under its own string key with a default of false.
 */
package unnamed;

public final class AudienceFlags {
    public static final BooleanFlag REFRESH_EVENT_COUNT_FILTERS_TIMESTAMP;
    public static final BooleanFlag USE_BUNDLE_END_TIMESTAMP_FOR_NON_SEQUENCE_PROPERTY_FILTERS;
    public static final BooleanFlag USE_BUNDLE_TIMESTAMP_FOR_EVENT_COUNT_FILTERS;

    static {
        // All three handles are created during class initialization, so they exist before any of
        // the static fields can be read.
        MultiTypeHolder factory = FlagFactory.factory;
        REFRESH_EVENT_COUNT_FILTERS_TIMESTAMP = factory.createHandle("measurement.audience.refresh_event_count_filters_timestamp", false);
        USE_BUNDLE_END_TIMESTAMP_FOR_NON_SEQUENCE_PROPERTY_FILTERS = factory.createHandle("measurement.audience.use_bundle_end_timestamp_for_non_sequence_property_filters", false);
        USE_BUNDLE_TIMESTAMP_FOR_EVENT_COUNT_FILTERS = factory.createHandle("measurement.audience.use_bundle_timestamp_for_event_count_filters", false);
    }
}
