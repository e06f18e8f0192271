/*
 * Turns an FdResponse into a result: a non-null descriptor is wrapped in an auto-closing input
 * stream and offered to the listener, and setResult stores that same wrapper with the response's
 * status code.
 */
package wearable;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.api.Status;

public final class FdResponseCallback extends BaseCapabilityOp {
    public final FdResultListener listener;

    public FdResponseCallback(com.google.android.gms.common.api.internal.e_2.b_2 resultHolder, FdResultListener fdResultListener) {
        super(resultHolder);
        // checkNotNull throws NullPointerException for a null listener, so onFdResponse never has
        // to check it.
        this.listener = com.google.android.gms.common.internal.Preconditions.checkNotNull(fdResultListener);
    }

    @Override
    public final void onFdResponse(FdResponse fdResponse) {
        InputStreamWrapper inputStream;
        if (fdResponse.fileDescriptor != null) {
            inputStream = new InputStreamWrapper(new ParcelFileDescriptor.AutoCloseInputStream(fdResponse.fileDescriptor));
            this.listener.onResult(new WebViewOptions(inputStream));
        } else {
            // With no descriptor the listener is skipped and the result carries a null stream, but
            // setResult still runs with the status code.
            inputStream = null;
        }
        setResult(new InputStreamResult(new Status(fdResponse.statusCode), inputStream));
    }
}
