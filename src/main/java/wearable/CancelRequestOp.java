/*
 * Asks the wearable service to cancel a request, and reports the outcome back through a
 * CancelResultCallback bound to this op.
 */
package wearable;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class CancelRequestOp extends BaseWearableOp {
    /**
     * requestApi is not kept; only client reaches the base class.
     */
    public CancelRequestOp(WearableRequestApi requestApi, com.google.android.gms.common.api.l_2 client) {
        super(client);
    }

    @Override
    public final com.google.android.gms.common.api.u_2 k(Status status) {
        // A result built from a status alone carries null as its second value.
        return new CancelResult(status, null);
    }

    /**
     * anyClient must be a ClientBase whose M() is a WearableServiceProxy, or the casts throw
     * ClassCastException.
     */
    @Override
    public final void w(com.google.android.gms.common.api.a_2.b_2 anyClient) throws RemoteException {
        ((WearableServiceProxy) ((ClientBase) anyClient).M()).cancelRequest(new CancelResultCallback(this));
    }
}
