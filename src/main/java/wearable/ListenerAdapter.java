package wearable;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ListenerAdapter implements RemoteCall {
    public final com.google.android.gms.wearable.DataClient.OnDataChangedListener listener;

    public ListenerAdapter(com.google.android.gms.wearable.DataClient.OnDataChangedListener listener) {
        this.listener = listener;
    }

    /**
     * obj must be a ClientBase and obj2 a TaskCompletionSource. The stored listener is registered through
     * addListener with a BooleanResultCallback wrapping obj2.
     */
    @Override
    public final void accept(Object obj, Object obj2) throws RemoteException {
        com.google.android.gms.wearable.DataClient.OnDataChangedListener listener = this.listener;
        ((ClientBase) obj).addListener(new BooleanResultCallback((TaskCompletionSource) obj2), listener);
    }
}
