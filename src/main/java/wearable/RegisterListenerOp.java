/*
 * Keeps a set of intent filters. When register is called, it forwards the result holder, listener,
 * listener holder and those filters to ClientBase.registerListener.
 */
package wearable;

import android.content.IntentFilter;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.ListenerHolder;

import wearableapi.EventApi;

public final class RegisterListenerOp implements ListenerRegistrar {
    public final IntentFilter[] intentFilters;

    public RegisterListenerOp(IntentFilter[] intentFilterArr) {
        this.intentFilters = intentFilterArr;
    }

    @Override
    public final void register(ClientBase clientBase, BaseImplementation.ResultHolder resultHolder, Object obj,
            ListenerHolder listenerHolder) throws RemoteException {
        // obj must be an EventApi.Listener, or the cast throws ClassCastException before anything
        // is registered.
        clientBase.registerListener(resultHolder, (EventApi.Listener) obj, listenerHolder, this.intentFilters);
    }
}
