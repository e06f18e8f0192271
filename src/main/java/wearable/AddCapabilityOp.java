/*
 * Turns the RPC reply delivered to onAddLocalCapability into a BytesResult and passes it to
 * setResult inherited from BaseCapabilityOp.
 */
package wearable;

import com.google.android.gms.common.api.internal.BaseImplementation;

public final class AddCapabilityOp extends BaseCapabilityOp {
    public AddCapabilityOp(BaseImplementation.ResultHolder resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void onAddLocalCapability(RpcResponse rpcResponse) {
        // The request id goes through NodeIdMapper.map first, while the response code and payload
        // are copied as they arrive.
        setResult(new BytesResult(NodeIdMapper.map(rpcResponse.requestId), rpcResponse.responseCode, rpcResponse.payload));
    }
}
