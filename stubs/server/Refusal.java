// Stand-in for the app's backend (which can't be had): a request the backend turns down.
package server;

/**
 * Thrown by a route to answer with the envelope's failure form: success false, this code and msg.
 */
public class Refusal extends RuntimeException {
    /** Code of a request that needs a logged-in user but has no valid token. */
    public static final String NOT_LOGGED_IN = "401";
    /** Code of a request the backend turns down for what it asks (wrong password, unknown id...). */
    public static final String REFUSED = "-1";

    final String code;

    public Refusal(String code, String msg) {
        super(msg);
        this.code = code;
    }

    public Refusal(String msg) {
        this(REFUSED, msg);
    }
}
