/*
 * Wraps the reply delivered to onCapabilityCount in a CapabilityCountResult and passes it to
 * setResult.
 */
package wearable;

import com.google.android.gms.common.api.internal.BaseImplementation;

public final class GetCapabilityCountOp extends BaseCapabilityOp {
    public GetCapabilityCountOp(BaseImplementation.ResultHolder resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void onCapabilityCount(CapabilityRequest capabilityRequest) {
        // The status code goes through NodeIdMapper.map, and the request id is stored as the
        // count.
        setResult(new CapabilityCountResult(NodeIdMapper.map(capabilityRequest.statusCode), capabilityRequest.requestId));
    }
}
