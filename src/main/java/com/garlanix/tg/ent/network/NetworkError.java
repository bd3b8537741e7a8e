package com.garlanix.tg.ent.network;

/**
 * A failed request as the screens show it: its kind and a message for the user.
 */
public class NetworkError {

    private final ErrorType type;
    private final String message;

    public NetworkError(ErrorType type, String message) {
        this.type = type;
        this.message = message;
    }

    public ErrorType getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
