package com.pririnor.payapp.feature.pay.ui.widget.config;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects PaymentSmallWidgetConfigActivity's own fields through its own component entry point.
 */
public abstract class HiltPaymentSmallWidgetConfigActivity extends AbstractPaymentWidgetConfigActivity {
    /**
     * Constructor to initialize the activity and register context availability listener.
     */
    public HiltPaymentSmallWidgetConfigActivity() {
        super();
        this.addContextListener();
    }

    /**
     * Adds a listener to inject dependencies when the context becomes available.
     */
    private void addContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HiltPaymentSmallWidgetConfigActivity.this.inject();
            }
        });
    }

    // Flag to track if the activity has already been injected.
    public boolean injected4 = false;

    /**
     * Injects dependencies into the activity if they haven't been injected yet.
     */
    @Override
    public void inject() {
        // The base constructor's listener and this class's listener both call this override. The
        // separate flag makes the second call a no-op.
        if (!injected4) {
            this.injected4 = true;
            ((PaymentSmallWidgetConfigActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectPaymentSmallWidgetConfigActivity((PaymentSmallWidgetConfigActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
