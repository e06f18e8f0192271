/*
 * Injects the event bus field of a PaymentRecyclerView. injectMembers() takes one PaymentEventBus
 * from the provider and passes it to the static injectPaymentEventBus(), which assigns the field
 * directly.
 */
package recycler;

import com.pririnor.payapp.common.app.recyclerview.payment.PaymentRecyclerView;
import com.pririnor.payapp.common.eventbus.PaymentEventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class PaymentRecyclerViewMembersInjector implements MembersInjector<PaymentRecyclerView> {
    public final Provider<PaymentEventBus> eventBusProvider;

    public PaymentRecyclerViewMembersInjector(Provider<PaymentEventBus> paymentEventBusProvider) {
        this.eventBusProvider = paymentEventBusProvider;
    }

    public static MembersInjector<PaymentRecyclerView> create(Provider<PaymentEventBus> paymentEventBusProvider) {
        return new PaymentRecyclerViewMembersInjector(paymentEventBusProvider);
    }

    @Override
    public void injectMembers(PaymentRecyclerView instance) {
        // The provider is queried on every call, so each injected view receives whatever instance
        // that binding supplies.
        injectPaymentEventBus(instance, eventBusProvider.get());
    }

    /**
     * Names the target field. The direct assignment below requires that field to be reachable from
     * this package.
     */
    @InjectedFieldSignature("com.pririnor.payapp.common.app.recyclerview.payment.PaymentRecyclerView.paymentEventBus")
    public static void injectPaymentEventBus(PaymentRecyclerView instance, PaymentEventBus paymentEventBus) {
        instance.paymentEventBus = paymentEventBus;
    }
}
