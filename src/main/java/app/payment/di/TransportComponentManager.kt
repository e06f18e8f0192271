/*
 * Keeps one TransportComponent, built in init from the context, the SDK manager, its hceService
 * and the core PaymentGraph.
 */
package app.payment.di

import android.content.Context
import com.pririnor.welritec.payments.transport.sdk.EzlSdkManager
import pelnovex.PelnoVex

class TransportComponentManager {
    private var component: TransportComponent? = null

    fun init(
        context: Context,
        ezkSdkManager: EzlSdkManager,
    ) {
        // Calling init again replaces the component; objects already injected keep the old graph's
        // singletons.
        component = DaggerTransportComponent
            .builder()
            .setContext(context)
            .setSdkManager(ezkSdkManager)
            .setProxy(ezkSdkManager.hceService)
            .setDependencies(PelnoVex.coreContext.requireComponent())
            .build()
    }

    fun getComponent(): TransportComponent {
        // Throws NullPointerException if init has not run yet.
        return component!!
    }
}
