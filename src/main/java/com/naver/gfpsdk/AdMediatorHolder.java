/*
 * Owns the single active adapter holder for a mediator and the listener it reports to. Installing
 * a new holder destroys the previous adapter first, release destroys and clears it, and attach
 * only wires the current holder to the mediator listener, so setAdapterHolder must come before
 * attach.
 */
package com.naver.gfpsdk;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.mediation.GfpAdAdapter;

public final class AdMediatorHolder {

    @NonNull
    public final AdEventListener2 mediatorListener;

    /**
     * Current {@link AdAdapterHolder}
     */
    @androidx.annotation.VisibleForTesting
    public AdAdapterHolder<? extends GfpAdAdapter> adapterHolder;

    public AdMediatorHolder(@NonNull AdEventListener2 mediatorListener) {
        this.mediatorListener = mediatorListener;
    }

    public void release() {
        if (adapterHolder != null) {
            adapterHolder.destroyAdapter();
        }
        adapterHolder = null;
    }

    @Nullable
    public String getProviderName() {
        return adapterHolder != null ? adapterHolder.getProviderName() : null;
    }

    @Nullable
    public GfpAdAdapter getAdapter() {
        return adapterHolder != null ? adapterHolder.getAdapter() : null;
    }

    public void attach() {
        if (adapterHolder != null) {
            adapterHolder.attachListener(mediatorListener);
        }
    }

    /**
     * The old adapter is destroyed before the new holder replaces it, so the earlier adapter is
     * not left running.
     */
    public void setAdapterHolder(@NonNull AdAdapterHolder<? extends GfpAdAdapter> adapterHolder) {
        if (this.adapterHolder != null) {
            this.adapterHolder.destroyAdapter();
        }
        this.adapterHolder = adapterHolder;
    }

}
