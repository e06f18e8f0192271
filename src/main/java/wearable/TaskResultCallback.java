/*
 * Completes an ApiCallback from a StringResult, or from a bare Status on failure.
 */
package wearable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

import gmscommon.StatusExceptions;
import tasks.ApiCallback;

public final class TaskResultCallback implements BaseImplementation.ResultHolder {
    public final ApiCallback callback;

    public TaskResultCallback(CapabilityClient capabilityClient, ApiCallback apiCallback) {
        this.callback = apiCallback;
    }

    @Override
    public final void setResult(Object obj) {
        StringResult stringResult = (StringResult) obj;
        // When A5() on the status returns true, the string value, possibly null, becomes the
        // success value. Otherwise the status is turned into an exception by
        // StatusExceptions.fromStatus, the same path setFailedResult takes.
        if (stringResult.getStatus().A5()) {
            this.callback.onSuccess(stringResult.getStringValue());
        } else {
            this.callback.onFailure(StatusExceptions.fromStatus(stringResult.getStatus()));
        }
    }

    @Override
    public final void setFailedResult(Status status) {
        this.callback.onFailure(StatusExceptions.fromStatus(status));
    }
}
