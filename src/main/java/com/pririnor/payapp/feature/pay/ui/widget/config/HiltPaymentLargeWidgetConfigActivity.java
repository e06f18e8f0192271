package com.pririnor.payapp.feature.pay.ui.widget.config;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects PaymentLargeWidgetConfigActivity's own fields through its own component entry point.
 */
public abstract class HiltPaymentLargeWidgetConfigActivity extends AbstractPaymentWidgetConfigActivity {
    /**
     * Constructor to initialize the activity and register context availability listener.
     */
    public HiltPaymentLargeWidgetConfigActivity() {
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
                HiltPaymentLargeWidgetConfigActivity.this.inject();
            }
        });
    }

    // Flag to track if the activity has already been injected.
    public boolean injected3 = false;

    /**
     * Injects dependencies into the activity if they haven't been injected yet.
     */
    @Override
    public void inject() {
        // The base constructor's listener and this class's listener both call this override. The
        // separate flag makes the second call a no-op.
        if (!injected3) {
            this.injected3 = true;
            ((PaymentLargeWidgetConfigActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectPaymentLargeWidgetConfigActivity((PaymentLargeWidgetConfigActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
