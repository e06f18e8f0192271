package wearable;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;

import jn.j_2;

public final class ListenerAdapter implements RemoteCall {
    public final kn.h_2.c_2 listener;

    public ListenerAdapter(kn.h_2.c_2 listener) {
        this.listener = listener;
    }

    /**
     * obj must be a ClientBase and obj2 a j_2. The stored listener is registered through
     * addListener with a BooleanResultCallback wrapping obj2.
     */
    @Override
    public final void accept(Object obj, Object obj2) throws RemoteException {
        kn.h_2.c_2 listener = this.listener;
        ((ClientBase) obj).addListener(new BooleanResultCallback((j_2) obj2), listener);
    }
}
