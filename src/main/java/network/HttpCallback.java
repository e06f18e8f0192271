package network;

/**
 * Result of an offerwall server request made with {@link HttpClient}. Called on the client's
 * worker thread: onSuccess with the response body of a 2xx answer, onFailure with the HTTP status
 * (or -1 when no answer came) and a description.
 */
public interface HttpCallback {
    void onSuccess(String data);

    void onFailure(int statusCode, String desc);
}
