/*
 * Sends two strings, a path and a payload, to the wearable service through the connected client.
 */
package wearable;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import gmscommon.ServiceClient;

public final class SendMessageOp extends BaseWearableOp {
    public final String path;
    public final String payload;

    public SendMessageOp(SendMessageHolder sendMessageHolder, GoogleApiClient client, String str, String str2) {
        super(client);
        this.path = str;
        this.payload = str2;
    }

    @Override
    public final Result createFailedResult(Status status) {
        // A failed op yields a StringResultHolder holding the status and a null value.
        return new StringResultHolder(status, null);
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        // The client must be a ClientBase whose service is a WearableServiceProxy. The reply goes
        // to a MessageCallback wrapping this op.
        ServiceClient serviceClient = (ClientBase) anyClient;
        ((WearableServiceProxy) serviceClient.getService()).sendTwoStrings(new MessageCallback(this), this.path, this.payload);
    }
}
