package errors;

/**
 * Thrown by ParamsFetcher when the parameters cannot be fetched: the HTTP status code and the
 * server's answer (may be null).
 */
public class FetchParamsException extends Exception {
    public final int statusCode;
    public final String response;

    public FetchParamsException(int statusCode, String response) {
        super("Fetching params failed with status " + statusCode);
        this.statusCode = statusCode;
        this.response = response;
    }
}
