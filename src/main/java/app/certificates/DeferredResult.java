/*
 * Invalid CertResult whose message comes from a Callable, run again on each getMessage call, for
 * example inside logResult.
 */
package app.certificates;

import java.util.concurrent.Callable;

public final class DeferredResult extends CertResult {
    public final Callable callable;

    public DeferredResult(Callable callable, byte[] bArr) {
        super(false, 1, 5, null, null, -1L, null);
        this.callable = callable;
    }

    @Override // app.certificates.CertResult
    public final String getMessage() {
        try {
            return (String) this.callable.call();
        } catch (Exception e) {
            // Wraps checked exceptions from the callable, since getMessage cannot declare them.
            throw new RuntimeException(e);
        }
    }
}
