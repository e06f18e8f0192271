/*
 * Issues the service proxy's code 15 call, passing a NodeListCallback bound to this operation.
 */
package wearable;

import android.os.RemoteException;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;

public final class EmptyListOperation extends BaseWearableOp
{

    public EmptyListOperation(NodeApiClient nodeApiClient, com.google.android.gms.common.api.l_2 apiClient)
    {
        super(apiClient);
    }

    @Override
    public final Result createFailedResult(Status status)
    {
        // A failed run still yields a non-null, empty node list alongside the failing status.
        return new NodeListResult(status, new ArrayList());
    }

    /**
     * The client must be a ClientBase whose service is a WearableServiceProxy, otherwise the casts
     * throw ClassCastException.
     */
    @Override
    public final void doExecute(com.google.android.gms.common.api.a_2.b_2 client) throws RemoteException
    {
        ((WearableServiceProxy)(((ClientBase)client).getService())).cancelSubscription(new NodeListCallback(this));
    }
}
