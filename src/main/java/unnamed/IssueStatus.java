/*
 * Enumerates three constants: ACTIVE, RESOLVED and WONT_FIX.
 */
package unnamed;

public enum IssueStatus { ACTIVE, RESOLVED, WONT_FIX }
