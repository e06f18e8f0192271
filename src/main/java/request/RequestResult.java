package request;

/**
 * Answer of a participation request for one offer (its app key): the URL to open, and the message
 * to show after a completion.
 */
public class RequestResult {

    private final String url;
    private final String appKey;
    private final String message;

    public RequestResult(String url, String appKey) {
        this(url, appKey, "");
    }

    public RequestResult(String url, String appKey, String message) {
        this.url = url;
        this.appKey = appKey;
        this.message = message;
    }

    public String getUrl() {
        return url;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getMessage() {
        return message;
    }
}
