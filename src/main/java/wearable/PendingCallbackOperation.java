/*
 * Registers a listener with the client when executed, and drops its own reference to that listener
 * on both the success and the failure path.
 */
package wearable;

import android.os.RemoteException;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import wearableapi.ListenerApi;

public final class PendingCallbackOperation extends BaseWearableOp
{

    public ListenerApi.Listener callback;

    public PendingCallbackOperation(com.google.android.gms.common.api.l_2 apiClient, ListenerApi.Listener listener, CallbackOwner owner)
    {
        super(apiClient);
        callback = listener;
    }

    @Override
    public final Result createFailedResult(Status status)
    {
        // Clearing here as well keeps a failed operation from holding the listener. The Status
        // itself serves as the failure Result.
        callback = null;
        return status;
    }

    // The listener reference is released once it has been handed to the client.
    @Override
    public final void doExecute(com.google.android.gms.common.api.a_2.b_2 client) throws RemoteException
    {
        ((ClientBase)client).registerListener(this, callback);
        callback = null;
    }
}
