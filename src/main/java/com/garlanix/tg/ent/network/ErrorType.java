package com.garlanix.tg.ent.network;

/**
 * Where a request failed: on this side (no connection, timeout), at the server (HTTP error status),
 * or elsewhere (a failed result, a parse error).
 */
public enum ErrorType {
    CLIENT,
    SERVER,
    UNKNOWN
}
