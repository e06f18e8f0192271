/*
 * Turns a MessageResponse into a NodeListResult with a mapped status code and a copy of its items,
 * then delivers it.
 */
package wearable;

import java.util.ArrayList;
import java.util.List;

public final class NodeListCallback extends BaseCapabilityOp {
    public NodeListCallback(com.google.android.gms.common.api.internal.e_2.b_2 resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void onMessageResponse(MessageResponse messageResponse) {
        List items = new ArrayList();
        List list = messageResponse.items;
        // A null items list becomes an empty list, so the result never holds null.
        if (list != null) {
            items.addAll(list);
        }
        deliverResult(new NodeListResult(NodeIdMapper.map(messageResponse.statusCode), items));
    }
}
