/*
 * Builds a one-shot operation that registers a message listener, its ListenerHolder and its intent
 * filters with the connected ClientBase. The three references are kept only until the op either
 * runs or fails. Both paths clear them, so a finished op does not keep the listener reachable.
 */
package wearable;

import android.content.IntentFilter;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ListenerHolder;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.wearable.MessageApi;

public final class AddMessageListenerOp extends BaseWearableOp {
    public MessageApi.MessageListener listener;
    public ListenerHolder<MessageApi.MessageListener> listenerHolder;
    public IntentFilter[] intentFilters;

    public AddMessageListenerOp(GoogleApiClient client, MessageApi.MessageListener messageListener,
            ListenerHolder<MessageApi.MessageListener> holder, IntentFilter[] intentFilterArr, AddMessageListenerTag tag) {
        super(client);
        // The constructor rejects a null listener, holder or filter array through
        // Preconditions.checkNotNull, so the first doExecute never forwards a null.
        this.listener = Preconditions.checkNotNull(messageListener);
        this.listenerHolder = Preconditions.checkNotNull(holder);
        this.intentFilters = Preconditions.checkNotNull(intentFilterArr);
    }

    @Override
    public final Result createFailedResult(Status status) {
        // Status itself implements Result, so the failure result is the given status. The fields
        // are dropped first because the op will not run.
        this.listener = null;
        this.listenerHolder = null;
        this.intentFilters = null;
        return status;
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((ClientBase) anyClient).addListener(this, this.listener, this.listenerHolder, this.intentFilters);
        // Cleared after the call, so only the first doExecute forwards the real listener. A repeat
        // would pass nulls.
        this.listener = null;
        this.listenerHolder = null;
        this.intentFilters = null;
    }
}
