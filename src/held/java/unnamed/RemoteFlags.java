/*
 * Exposes one boolean flag made by the shared factory, defaulting to false.
 */
package unnamed;

public final class RemoteFlags {
  public static final BooleanFlag removeConflictingFirstPartyApis = FlagFactory.factory.booleanFlag("measurement.remove_conflicting_first_party_apis.dev", false);
}
