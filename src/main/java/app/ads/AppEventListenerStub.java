/*
 * Receiving side of IAppEventListener: asInterface picks a direct object or a proxy, and xa
 * decodes incoming app events and calls onAppEvent.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.fs_2;
import com.google.android.gms.internal.ads.gs_2;

public abstract class AppEventListenerStub extends fs_2 implements AppEventListener {
    public AppEventListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAppEventListener");
    }

    public static AppEventListener asInterface(IBinder binder) {
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
        // If the binder lives in this process and already implements AppEventListener, it is
        // returned directly with no parcel round trip; otherwise calls go through a new
        // AppEventListenerProxy.
        return localInterface instanceof AppEventListener ? (AppEventListener) localInterface : new AppEventListenerProxy(binder);
    }

    @Override
    public final boolean xa(int code, Parcel parcel, Parcel parcel2, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        // The two strings are read in the order name and then data, and the sender must write them
        // in that same order.
        String name = parcel.readString();
        String data = parcel.readString();
        gs_2.h(parcel);
        onAppEvent(name, data);
        parcel2.writeNoException();
        return true;
    }
}
