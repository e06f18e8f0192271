/*
 * Turns a DataItemResponse into a NodeInfoResult and hands it to deliverResult. The status code is
 * mapped through NodeIdMapper.map and the payload is passed on unchanged.
 */
package wearable;

public final class NodeInfoCallback extends BaseCapabilityOp {
    public NodeInfoCallback(com.google.android.gms.common.api.internal.e_2.b_2 resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void onDataItemResponse(DataItemResponse dataItemResponse) {
        deliverResult(new NodeInfoResult(NodeIdMapper.map(dataItemResponse.statusCode), dataItemResponse.payload));
    }
}
