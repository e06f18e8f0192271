// Stand-in for androidx.appsearch.exceptions.AppSearchException (AppSearch, not served by the
// registry here).
package androidx.appsearch.exceptions;

public class AppSearchException extends Exception {
    private final int resultCode;

    public AppSearchException(int resultCode, String message) {
        super(message);
        this.resultCode = resultCode;
    }

    public int getResultCode() { return resultCode; }
}
