// Stand-in for the old in-house wiw SDK (not in the tree, not served): only the members this app calls.
package wiw;

/** A failed API call: the server's message (or the I/O error's) and the HTTP status (0 when none came back). */
public class WiwException extends Exception {
    private final int statusCode;

    public WiwException(String message, int statusCode) {
        super(message);
        this.statusCode = statusCode;
    }

    public String getServerMessage() {
        return getMessage();
    }

    public int getStatusCode() {
        return statusCode;
    }
}
