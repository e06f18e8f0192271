/*
 * Entry point that Hilt installs in the singleton component, letting a view's generated component
 * inject a PaymentRecyclerView's members.
 */
package recycler;

import com.pririnor.payapp.common.app.recyclerview.payment.PaymentRecyclerView;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.components.SingletonComponent;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

@OriginatingElement(topLevelClass = PaymentRecyclerView.class)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface PaymentRecyclerViewComponent {
    /**
     * Fills the view's injected fields in place.
     */
    void inject(PaymentRecyclerView recyclerView);
}
