/*
 * Five log levels whose ordinal() runs in declaration order, from 0 for DEBUG to 4 for NONE.
 */
package unnamed;

public enum LogLevel2 {
    DEBUG, INFO, WARNING, ERROR, NONE
}
