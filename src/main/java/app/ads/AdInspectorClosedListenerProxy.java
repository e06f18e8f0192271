/*
 * Client-side proxy that sends an ad-inspector-closed notification through a binder under the
 * IOnAdInspectorClosedListener descriptor.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.es_2;
import com.google.android.gms.internal.ads.gs_2;

public final class AdInspectorClosedListenerProxy extends es_2 implements AdInspectorClosedListener {
    public AdInspectorClosedListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
    }

    @Override
    public final void onAdInspectorClosed(AdResult adResult) throws RemoteException {
        Parcel parcel = h();
        // The AdResult goes into the parcel before the parcel is handed to X0 with code 1, and the
        // stub reads it back under that same code.
        gs_2.c(parcel, adResult);
        X0(1, parcel);
    }
}
