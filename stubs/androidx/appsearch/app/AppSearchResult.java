// Stand-in for androidx.appsearch.app.AppSearchResult (AppSearch, not served by the registry here):
// the outcome of one document's operation, a result code and an error message on failure.
package androidx.appsearch.app;

public final class AppSearchResult<V> {
    public static final int RESULT_OK = 0;
    public static final int RESULT_NOT_FOUND = 6;

    private final int resultCode;
    private final String errorMessage;

    AppSearchResult(int resultCode, String errorMessage) {
        this.resultCode = resultCode;
        this.errorMessage = errorMessage;
    }

    public int getResultCode() { return resultCode; }

    public String getErrorMessage() { return errorMessage; }

    public boolean isSuccess() { return resultCode == RESULT_OK; }
}
