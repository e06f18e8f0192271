/*
 * Hilt entry point in the fragment component. HiltPaymentWidgetConfigFragment.injectIfNeeded casts
 * generatedComponent() to it during onAttach, at most once per fragment instance.
 */
package com.pririnor.payapp.feature.pay.ui.widget.config;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = PaymentWidgetConfigFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface PaymentWidgetConfigFragmentComponent {
    void injectFragment(PaymentWidgetConfigFragment fragment);
}
