/*
 * The two phases of a transition, intro and then outro.
 */
package unnamed;

public enum TransitionPhase {
    INTRO,
    OUTRO;

    TransitionPhase() {
    }
}
