/*
 * Sets the two injected fields, applicationScope and paymentEventBus, on a
 * WebViewBottomSheetFragment. The constructor stores the two providers, and injectMembers pulls
 * one value from each and writes it through the static setters. The static setters can also be
 * called directly with ready values, with no providers involved.
 */
package app.payment.webview;

import com.pririnor.payapp.common.eventbus.PaymentEventBus;

import coroutine.AppCoroutineScope;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class TermsBottomSheetFragment_MembersInjector implements MembersInjector<WebViewBottomSheetFragment> {

    /**
     * get is called on this provider on every injectMembers call; reuse of the value depends on
     * the provider's own scoping.
     */
    public final Provider<AppCoroutineScope> applicationScopeProvider;

    public final Provider<PaymentEventBus> paymentEventBusProvider;

    public TermsBottomSheetFragment_MembersInjector(Provider<AppCoroutineScope> applicationScopeProvider, Provider<PaymentEventBus> paymentEventBusProvider) {
        this.applicationScopeProvider = applicationScopeProvider;
        this.paymentEventBusProvider = paymentEventBusProvider;
    }

    /**
     * Factory entry point; equivalent to the constructor, with the same parameter order.
     */
    public static MembersInjector<WebViewBottomSheetFragment> create(Provider<AppCoroutineScope> applicationScopeProvider, Provider<PaymentEventBus> paymentEventBusProvider) {
        return new TermsBottomSheetFragment_MembersInjector(applicationScopeProvider, paymentEventBusProvider);
    }

    @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.terms.TermsBottomSheetFragment.applicationScope")
    public static void injectApplicationScope(WebViewBottomSheetFragment termsBottomSheetFragment, AppCoroutineScope appCoroutineScope) {
        // Plain field assignment: there is no null check, and any value already in the field is
        // overwritten.
        termsBottomSheetFragment.applicationScope = appCoroutineScope;
    }

    @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.terms.TermsBottomSheetFragment.paymentEventBus")
    public static void injectPaymentEventBus(WebViewBottomSheetFragment termsBottomSheetFragment, PaymentEventBus paymentEventBus) {
        termsBottomSheetFragment.paymentEventBus = paymentEventBus;
    }

    @Override
    public void injectMembers(WebViewBottomSheetFragment termsBottomSheetFragment) {
        // The scope is set before the event bus, so a failing paymentEventBusProvider still leaves
        // applicationScope written.
        injectApplicationScope(termsBottomSheetFragment, this.applicationScopeProvider.get());
        injectPaymentEventBus(termsBottomSheetFragment, this.paymentEventBusProvider.get());
    }
}
