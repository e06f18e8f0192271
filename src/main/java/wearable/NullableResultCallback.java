/*
 * Reports a Status to an ApiCallback either as success with a null value or as an ApiException
 * failure.
 */
package wearable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

import tasks.ApiCallback;

public final class NullableResultCallback implements BaseImplementation.ResultHolder {
    public final ApiCallback callback;

    public NullableResultCallback(ApiCallback apiCallback) {
        this.callback = apiCallback;
    }

    @Override
    public final void setResult(Object obj) {
        Status status = (Status) obj;
        int statusCode = status.getStatusCode();
        // Codes 0 and 4001 both count as success. Any other code, for example 13, becomes an
        // ApiException through setFailedResult.
        if (statusCode == 0 || statusCode == 4001) {
            this.callback.onSuccess(null);
        } else {
            setFailedResult(status);
        }
    }

    @Override
    public final void setFailedResult(Status status) {
        this.callback.onFailure(new ApiException(status));
    }
}
