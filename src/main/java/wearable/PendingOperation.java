/*
 * An operation that carries an item and a listener holder to a ClientBase. create passes obj to
 * the client's D, builds the operation from obj, the holder it returns and adError, and passes
 * that to the client's l. w runs the callback with both values; k returns the given status; either
 * path clears both references afterwards.
 */
package wearable;

import android.os.RemoteException;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class PendingOperation extends BaseWearableOp {
    /**
     * Not final because w and k set it to null once it has been handed on.
     */
    public Object item;
    public com.google.android.gms.common.api.internal.o_2 listenerHolder;
    public final AdError callback;

    public PendingOperation(com.google.android.gms.common.api.l_2 apiClient, Object obj,
            com.google.android.gms.common.api.internal.o_2 holder, AdError adError) {
        super(apiClient);
        this.item = com.google.android.gms.common.internal.Preconditions.checkNotNull(obj);
        this.listenerHolder = com.google.android.gms.common.internal.Preconditions.checkNotNull(holder);
        this.callback = com.google.android.gms.common.internal.Preconditions.checkNotNull(adError);
    }

    public static com.google.android.gms.common.api.p_2 create(com.google.android.gms.common.api.l_2 apiClient, AdError adError, Object obj) {
        com.google.android.gms.common.api.internal.o_2 holder = apiClient.D(obj);
        return apiClient.l(new PendingOperation(apiClient, obj, holder, adError));
    }

    @Override
    public final Result k(Status status) {
        // Status implements Result, so the given status itself is returned as the result, after
        // both references are dropped.
        this.item = null;
        this.listenerHolder = null;
        return status;
    }

    @Override
    public final void w(com.google.android.gms.common.api.a_2.b_2 client) throws RemoteException {
        ClientBase clientBase = (ClientBase) client;
        // The fields are read here, before the lines below null them, so run receives the stored
        // item and holder.
        this.callback.run(clientBase, this, this.item, this.listenerHolder);
        this.item = null;
        this.listenerHolder = null;
    }
}
