/*
 * Receiving side of the ad-inspector-closed interface: xa unpacks an incoming transaction and
 * calls the subclass's onAdInspectorClosed with the decoded AdResult.
 */
package app.ads;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.fs_2;
import com.google.android.gms.internal.ads.gs_2;

public abstract class AdInspectorClosedListenerStub extends fs_2 implements AdInspectorClosedListener {
    public AdInspectorClosedListenerStub() {
        super("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
    }

    @Override
    public final boolean xa(int code, Parcel parcel, Parcel parcel2, int flags) throws RemoteException {
        // Only code 1 is handled; returning false for any other code leaves that transaction
        // unhandled here.
        if (code != 1) {
            return false;
        }
        // Reads the AdResult through its CREATOR, matching the single value the proxy writes for
        // code 1.
        AdResult adResult = (AdResult) gs_2.b(parcel, AdResult.CREATOR);
        gs_2.h(parcel);
        onAdInspectorClosed(adResult);
        // The reply reports no exception only after the callback returns normally; a
        // RemoteException from the callback propagates instead.
        parcel2.writeNoException();
        return true;
    }
}
