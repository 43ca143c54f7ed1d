package app.badger;

/**
 * Badge exception.
 */
public class BadgeException extends Exception {

    /**
     * Construct a new exception.
     *
     * @param message Message.
     */
    public BadgeException(String message) {
        // Use when there is no underlying exception to chain.
        super(message);
    }

    /**
     * Construct a new exception.
     *
     * @param message Message.
     * @param error Error.
     */
    public BadgeException(String message, Exception error) {
        // Keeps the underlying error as the cause, so its stack trace travels with this exception.
        super(message, error);
    }
}
