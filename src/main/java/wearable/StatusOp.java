/*
 * Turns the status code delivered to onStatusResult into a new Status and passes it to setResult
 * without remapping the code.
 */
package wearable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

public final class StatusOp extends BaseCapabilityOp {
    public StatusOp(BaseImplementation.ResultHolder resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void onStatusResult(StatusRequest statusRequest) {
        setResult(new Status(statusRequest.statusCode));
    }
}
