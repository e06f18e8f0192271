package callback;

/**
 * Result of loading the advertising id, on the main thread.
 */
public interface LoadListener {
    void onLoaded();

    void onFailed();
}
