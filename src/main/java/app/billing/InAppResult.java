/*
 * A plain public pair, built by IabHelper when a purchase is started and passed to inventory
 * listeners beside the Inventory.
 */
package app.billing;

/**
 * The outcome of a billing call: the billing service's response code (0 is success, a negative code
 * is the helper's own failure) and a message that tells it.
 */
public class InAppResult {
    public int response;
    public String message;

    public InAppResult(int response, String message) {
        this.response = response;
        this.message = message;
    }
}
