/*
 * Seven plain constants with no fields or labels; getEntries returns them as one list, built once
 * in declaration order.
 */
package com.soltetor.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Status {
    OK,
    NOT_FOUND,
    SERVER_ERROR,
    BAD_REQUEST,
    TOO_MANY_REQUESTS,
    FORBIDDEN,
    UNAUTHORIZED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {

        return $ENTRIES;
    }
}
