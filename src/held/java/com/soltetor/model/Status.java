package com.soltetor.model;

import unnamed.sv1;
import unnamed.t80;

/**
 * Outcome codes with no labels; callers compare constants directly.
 */
public enum Status {
    OK,
    NOT_FOUND,
    SERVER_ERROR,
    BAD_REQUEST,
    TOO_MANY_REQUESTS,
    FORBIDDEN,
    UNAUTHORIZED;

    private static final sv1 $ENTRIES = t80.D(values());

    public static sv1 getEntries() {

        return $ENTRIES;
    }
}
