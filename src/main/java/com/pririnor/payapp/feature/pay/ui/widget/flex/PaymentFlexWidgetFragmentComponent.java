/*
 * Hilt entry point on FragmentComponent; HiltPaymentFlexWidgetFragment casts its component to this
 * type before calling inject.
 */
package com.pririnor.payapp.feature.pay.ui.widget.flex;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

/**
 * Entry point through which {@link PaymentFlexWidgetFragment} is injected.
 */
@OriginatingElement(topLevelClass = PaymentFlexWidgetFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface PaymentFlexWidgetFragmentComponent {
    /**
     * Called at most once per fragment, because the injected flag guards the call.
     */
    void inject(final PaymentFlexWidgetFragment fragment);
}
