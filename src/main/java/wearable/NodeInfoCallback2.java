/*
 * Overrides onNodeResult to translate the response's status code through NodeIdMapper.map and
 * deliver it, with the response data, as an AssetResult.
 */
package wearable;

public final class NodeInfoCallback2 extends BaseCapabilityOp
{

    public NodeInfoCallback2(com.google.android.gms.common.api.internal.e_2.b_2 holder)
    {
        super(holder);
    }

    @Override
    public final void onNodeResult(ChannelClosedResponse channelclosedresponse)
    {
        deliverResult(new AssetResult(NodeIdMapper.map(channelclosedresponse.statusCode), channelclosedresponse.data));
    }
}
