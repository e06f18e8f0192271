/*
 * Sets the three injected fields of a PaymentHistorySearchFragment: the PaymentEventBus, the
 * UiReloadEventBus and the PaymentHistorySearchFactory. injectMembers asks each Provider for one
 * value per call and hands it to a static setter that writes straight into the fragment field. The
 * static setters can also be called on their own, without an injector instance. Each
 * InjectedFieldSignature annotation names the field its setter targets.
 */
package com.pririnor.payapp.feature.pay.ui.history.search;

import com.pririnor.payapp.common.app.event.UiReloadEventBus;
import com.pririnor.payapp.common.eventbus.PaymentEventBus;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class PaymentHistorySearchFragmentMembersInjector implements MembersInjector<PaymentHistorySearchFragment> {
    public final Provider<PaymentEventBus> paymentEventBusProvider;

    public final Provider<UiReloadEventBus> uiReloadEventBusProvider;

    public final Provider<PaymentHistorySearchFactory> paymentHistorySearchFactoryProvider;

    /**
     * Only the providers are stored here, so no dependency is created until injectMembers runs.
     */
    public PaymentHistorySearchFragmentMembersInjector(
            Provider<PaymentEventBus> paymentEventBusProvider,
            Provider<UiReloadEventBus> uiReloadEventBusProvider,
            Provider<PaymentHistorySearchFactory> paymentHistorySearchFactoryProvider) {
        this.paymentEventBusProvider = paymentEventBusProvider;
        this.uiReloadEventBusProvider = uiReloadEventBusProvider;
        this.paymentHistorySearchFactoryProvider = paymentHistorySearchFactoryProvider;
    }

    /**
     * Fields are set in this fixed order on each call. An unscoped provider therefore gives each
     * injected fragment its own object, and if a provider throws, the fields set before it keep
     * their values.
     */
    @Override
    public void injectMembers(PaymentHistorySearchFragment instance) {
        injectPaymentEventBus(instance, paymentEventBusProvider.get());
        injectUiReloadEventBus(instance, uiReloadEventBusProvider.get());
        injectPaymentHistorySearchFactory(instance, paymentHistorySearchFactoryProvider.get());
    }

    public static MembersInjector<PaymentHistorySearchFragment> create(
            Provider<PaymentEventBus> paymentEventBusProvider,
            Provider<UiReloadEventBus> uiReloadEventBusProvider,
            Provider<PaymentHistorySearchFactory> paymentHistorySearchFactoryProvider) {
        return new PaymentHistorySearchFragmentMembersInjector(paymentEventBusProvider, uiReloadEventBusProvider, paymentHistorySearchFactoryProvider);
    }

    /**
     * The field is assigned directly, so it has to be non-private and visible from this package. A
     * null argument is stored as given.
     */
    @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.history.search.PaymentHistorySearchFragment.paymentEventBus")
    public static void injectPaymentEventBus(PaymentHistorySearchFragment instance, PaymentEventBus paymentEventBus) {
        instance.paymentEventBus = paymentEventBus;
    }

    @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.history.search.PaymentHistorySearchFragment.uiReloadEventBus")
    public static void injectUiReloadEventBus(PaymentHistorySearchFragment instance, UiReloadEventBus uiReloadEventBus) {
        instance.uiReloadEventBus = uiReloadEventBus;
    }

    @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.history.search.PaymentHistorySearchFragment.paymentHistorySearchFactory")
    public static void injectPaymentHistorySearchFactory(PaymentHistorySearchFragment instance, PaymentHistorySearchFactory paymentHistorySearchFactory) {
        instance.paymentHistorySearchFactory = paymentHistorySearchFactory;
    }
}
