/*
 * Ad loader builder that keeps only the ad listener: every option and listener setter except
 * setAdListener has an empty body, so those settings are dropped. Both createAdLoader and
 * newAdLoader return a new EmptyAdLoader, passing this builder as its first argument and null as
 * its second, and getAdListener reads back whatever listener was last stored.
 */
package app.ads;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.a60_2;
import com.google.android.gms.internal.ads.d60_2;
import com.google.android.gms.internal.ads.g60_2;
import com.google.android.gms.internal.ads.gb0_2;
import com.google.android.gms.internal.ads.j60_2;
import com.google.android.gms.internal.ads.o60;
import com.google.android.gms.internal.ads.q40_2;
import com.google.android.gms.internal.ads.qb0_2;
import com.google.android.gms.internal.ads.r60_2;

public final class AdLoaderBuilder extends AdLoaderBuilderStub {
    /**
     * Starts as null and stays null until setAdListener is called; a later call replaces the
     * earlier listener.
     */
    public AdListener adListener;

    @Override
    public final void setOnAdManagerAdViewLoadedListener(o60 listener, AdSize adSize) throws RemoteException {}

    @Override
    public final IAdLoader createAdLoader() throws RemoteException {
        return new EmptyAdLoader(this, null);
    }

    @Override
    public final void setNativeAdOptions(q40_2 options) throws RemoteException {}

    @Override
    public final void addCustomTemplate(String templateId, j60_2 loadedListener, @androidx.annotation.Nullable g60_2 clickListener) throws RemoteException {}

    @Override
    public final void setContentAdOptions(d60_2 options) throws RemoteException {}

    @Override
    public final void setAppInstallAdOptions(a60_2 options) throws RemoteException {}

    @Override
    public final void setAdManagerAdViewOptions(qb0_2 options) throws RemoteException {}

    @Override
    public final void setAdViewOptions(formats.AdViewOptions options) throws RemoteException {}

    @Override
    public final void setCustomClickListener(AdClickListener listener) throws RemoteException {}

    @Override
    public final void setPublisherViewOptions(formats.PublisherViewOptions options) throws RemoteException {}

    @Override
    public final void setAdListener(AdListener listener) throws RemoteException {
        adListener = listener;
    }

    @Override
    public final void setOnCustomFormatAdLoadedListener(gb0_2 listener) throws RemoteException {}

    @Override
    public final void setCustomTemplateAdOptions(r60_2 options) throws RemoteException {}

    /**
     * Gives the same kind of result as createAdLoader but declares no RemoteException, so callers
     * need no try block.
     */
    public final IAdLoader newAdLoader() {
        return new EmptyAdLoader(this, null);
    }

    public final AdListener getAdListener() {
        return adListener;
    }
}
