/*
 * Takes the reply delivered to onRemoveListener and hands its status code, passed through
 * NodeIdMapper.map, its result and the stored callback to TaskUtil.a.
 */
package wearable;

import com.google.android.gms.common.api.internal.TaskUtil;

import tasks.ApiCallback;

public final class RemoveListenerOp extends CapabilityOpBase {
    public final ApiCallback callback;

    public RemoveListenerOp(CapabilityClient capabilityClient, ApiCallback apiCallback) {
        this.callback = apiCallback;
    }

    @Override
    public final void onRemoveListener(RemoveListenerRequest removeListenerRequest) {
        TaskUtil.a(NodeIdMapper.map(removeListenerRequest.statusCode), removeListenerRequest.result, this.callback);
    }
}
