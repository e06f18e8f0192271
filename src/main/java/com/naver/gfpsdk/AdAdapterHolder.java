/*
 * Wraps one mediation adapter for its whole life, exposes its provider name and tears it down;
 * subclasses add the adapter-specific callbacks. The mediator listener stays null until
 * attachListener runs, so no callback can reach the mediator before that call.
 */
package com.naver.gfpsdk;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.internal.AdStateListener;
import com.naver.gfpsdk.mediation.GfpAdAdapter;

public abstract class AdAdapterHolder<T extends GfpAdAdapter> implements AdStateListener {

    @NonNull
    public final T adapter;
    /**
     * Null until attachListener runs; subclasses check it before forwarding anything.
     */
    public AdEventListener2 listener;

    public AdAdapterHolder(@NonNull T adapter) {
        this.adapter = adapter;
    }

    @androidx.annotation.CallSuper
    public void destroyAdapter() {
        adapter.destroy();
    }

    public final String getProviderName() {
        return adapter.getAdProviderName();
    }

    public final GfpAdAdapter getAdapter() {
        return adapter;
    }

    /*
     * Stores the listener and registers this holder as the adapter's log listener.
     */
    @androidx.annotation.CallSuper
    public void attachListener(@NonNull AdEventListener2 mediatorListener) {
        this.listener = mediatorListener;
        adapter.setAdapterLogListener(this);
    }
}
