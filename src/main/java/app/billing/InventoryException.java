/*
 * Checked exception that carries an InAppResult. Both public constructors build it from a response
 * code and message, and that message also becomes the exception message.
 */
package app.billing;

public class InventoryException extends Exception {
    public InAppResult result;

    private InventoryException(InAppResult r, Exception cause) {
        super(r.message, cause);
        result = r;
    }

    public InventoryException(int response, String message) {
        this(new InAppResult(response, message), null);
    }

    public InventoryException(int response, String message, Exception cause) {
        this(new InAppResult(response, message), cause);
    }
}
