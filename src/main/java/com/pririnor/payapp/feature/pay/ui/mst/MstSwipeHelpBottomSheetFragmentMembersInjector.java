/*
 * Sets the PaymentEventBus and StackableToastClient fields of a MstSwipeHelpBottomSheetFragment.
 * injectMembers takes one value from each stored Provider and passes it to a static setter that
 * writes the fragment field directly. The setters can also be used without an injector instance.
 */
package com.pririnor.payapp.feature.pay.ui.mst;

import com.pririnor.payapp.common.app.toast.StackableToastClient;
import com.pririnor.payapp.common.eventbus.PaymentEventBus;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

import dagger.MembersInjector;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class MstSwipeHelpBottomSheetFragmentMembersInjector implements MembersInjector<MstSwipeHelpBottomSheetFragment> {
    public final Provider<PaymentEventBus> paymentEventBusProvider;

    public final Provider<StackableToastClient> stackableToastClientProvider;

    /**
     * Holds the providers unresolved; values are fetched only when injectMembers is called.
     */
    public MstSwipeHelpBottomSheetFragmentMembersInjector(
            Provider<PaymentEventBus> paymentEventBusProvider,
            Provider<StackableToastClient> stackableToastClientProvider) {
        this.paymentEventBusProvider = paymentEventBusProvider;
        this.stackableToastClientProvider = stackableToastClientProvider;
    }

    /**
     * Each call fetches fresh values from both providers in this order. If the second provider
     * throws, paymentEventBus stays set.
     */
    @Override
    public void injectMembers(MstSwipeHelpBottomSheetFragment instance) {
        injectPaymentEventBus(instance, paymentEventBusProvider.get());
        injectStackableToastClient(instance, stackableToastClientProvider.get());
    }

    /**
     * Returns a new injector on each call, typed as the MembersInjector interface.
     */
    public static MembersInjector<MstSwipeHelpBottomSheetFragment> create(
            Provider<PaymentEventBus> paymentEventBusProvider,
            Provider<StackableToastClient> stackableToastClientProvider) {
        return new MstSwipeHelpBottomSheetFragmentMembersInjector(paymentEventBusProvider, stackableToastClientProvider);
    }

    @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.mst.MstSwipeHelpBottomSheetFragment.paymentEventBus")
    public static void injectPaymentEventBus(MstSwipeHelpBottomSheetFragment instance, PaymentEventBus paymentEventBus) {
        instance.paymentEventBus = paymentEventBus;
    }

    /**
     * Direct field write, so the field must be accessible from this package. A null value is
     * stored as it is.
     */
    @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.mst.MstSwipeHelpBottomSheetFragment.stackableToastClient")
    public static void injectStackableToastClient(MstSwipeHelpBottomSheetFragment instance,
                                                  StackableToastClient stackableToastClient) {
        instance.stackableToastClient = stackableToastClient;
    }
}
