/*
 * Reports a Status to an ApiCallback as a Boolean success or as an ApiException failure.
 */
package wearable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

import tasks.ApiCallback;

public final class BooleanResultCallback implements BaseImplementation.ResultHolder {
    public final ApiCallback callback;

    public BooleanResultCallback(ApiCallback apiCallback) {
        this.callback = apiCallback;
    }

    @Override
    public final void setResult(Object obj) {
        Status status = (Status) obj;
        int statusCode = status.getStatusCode();
        // Code 0 yields success with true and code 4002 yields success with false. Every other
        // code, for example 8, goes through setFailedResult and reaches onFailure.
        if (statusCode == 0) {
            this.callback.onSuccess(Boolean.TRUE);
        } else if (statusCode == 4002) {
            this.callback.onSuccess(Boolean.FALSE);
        } else {
            setFailedResult(status);
        }
    }

    @Override
    public final void setFailedResult(Status status) {
        this.callback.onFailure(new ApiException(status));
    }
}
