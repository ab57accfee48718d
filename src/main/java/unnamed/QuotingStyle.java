/*
 * Three quoting choices as enum constants; the code here gives them no behavior.
 */
package unnamed;

public enum QuotingStyle {

    QUOTED_WHEN_REQUIRED,

    QUOTED_ALWAYS,

    URI_ENCODE;
}
