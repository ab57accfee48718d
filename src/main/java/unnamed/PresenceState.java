/*
 * Four constants: present and absent, each with an optional variant.
 */
package unnamed;

public enum PresenceState {
   PRESENT,
   ABSENT,
   PRESENT_OPTIONAL,
   ABSENT_OPTIONAL;
}
