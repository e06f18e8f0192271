/*
 * Binder proxy for IAdLoader: each implemented call writes its arguments into a parcel and passes
 * it to X0 or w0 with a fixed code, 1 for loadAd, 5 for loadAdWithCount and 3 for isLoading.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.es_2;
import com.google.android.gms.internal.ads.gs_2;

public final class AdLoaderProxy extends es_2 implements IAdLoader {
    public AdLoaderProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAdLoader");
    }

    @Override
    public final String getAdapterClassName() throws RemoteException {
        throw null;
    }

    @Override
    public final void loadAd(AdRequest adRequest) throws RemoteException {
        Parcel parcel = h();
        gs_2.c(parcel, adRequest);
        X0(1, parcel);
    }

    @Override
    public final void loadAdWithCount(AdRequest adRequest, int count) throws RemoteException {
        Parcel parcel = h();
        gs_2.c(parcel, adRequest);
        // The count is written after the request, so the receiving side has to read them in that
        // order.
        parcel.writeInt(count);
        X0(5, parcel);
    }

    @Override
    public final boolean isLoading() throws RemoteException {
        // isLoading is the only call here that reads a reply; the reply parcel is recycled once
        // the boolean is taken out, so it must not be used afterwards.
        Parcel parcel = w0(3, h());
        boolean loading = gs_2.a(parcel);
        parcel.recycle();
        return loading;
    }

    @Override
    public final String getErrorMessage() throws RemoteException {
        throw null;
    }
}
