/*
 * Hilt entry point in the activity component. HiltPaymentSmallWidgetConfigActivity.inject casts
 * the generated component to this type and calls the method at most once, guarded by injected4.
 */
package com.pririnor.payapp.feature.pay.ui.widget.config;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = PaymentSmallWidgetConfigActivity.class)
@GeneratedEntryPoint
public interface PaymentSmallWidgetConfigActivityComponent {
    public void injectPaymentSmallWidgetConfigActivity(PaymentSmallWidgetConfigActivity activity);
}
