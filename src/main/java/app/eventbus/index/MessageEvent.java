/*
 * Immutable carrier of one string, which each shown subscriber logs with its own prefix.
 */
package app.eventbus.index;

/**
 * The event that the app's subscribers receive.
 */
public class MessageEvent {
    private final String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
