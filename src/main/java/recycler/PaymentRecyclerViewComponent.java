package recycler;

import com.pririnor.payapp.common.app.recyclerview.payment.PaymentRecyclerView;

import codegen.OriginatingElement;

import components.SingletonComponent;

import generated.GeneratedEntryPoint;

import install.InstallIn;

/**
 * Entry point installed in the singleton component, through which the base view injects a
 * PaymentRecyclerView.
 */
@OriginatingElement(topLevelClass = PaymentRecyclerView.class)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface PaymentRecyclerViewComponent {
    void inject(PaymentRecyclerView recyclerView);
}
