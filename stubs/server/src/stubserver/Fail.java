// Stand-in for the app's backend API servers: a business error, answered as HTTP 200 with status "error".
package stubserver;

/** A business error: sent as HTTP 200 with status "error", the message, and optional data. */
final class Fail extends RuntimeException {
    private static final long serialVersionUID = 1L;

    final Object data;

    Fail(String message) {
        this(message, null);
    }

    Fail(String message, Object data) {
        super(message, null, false, false);
        this.data = data;
    }
}
