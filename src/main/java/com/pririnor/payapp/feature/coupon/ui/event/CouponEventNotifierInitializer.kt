/*
 * Builds the app-wide CouponEventNotifier during AndroidX App Startup. A Hilt entry point fills
 * the injected field from the singleton component, then the notifier is initialized and returned.
 */
package com.pririnor.payapp.feature.coupon.ui.event

import android.content.Context
import androidx.startup.Initializer
import com.pririnor.payapp.core.log.LoggerInitializer
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject

class CouponEventNotifierInitializer : Initializer<CouponEventNotifier> {

    @Inject
    lateinit var couponEventNotifier: CouponEventNotifier

    override fun create(context: Context): CouponEventNotifier {
        context.applicationContext?.run {
            // Injection must finish before initialize() is called, or reading the lateinit field
            // throws UninitializedPropertyAccessException.
            EntryPointAccessors.fromApplication(this, Injector::class.java).inject(this@CouponEventNotifierInitializer)
        } ?: error("Can ot find application context.")

        couponEventNotifier.initialize()
        return couponEventNotifier
    }

    /**
     * App Startup runs LoggerInitializer before this create().
     */
    override fun dependencies(): List<Class<out Initializer<*>?>> {
        return listOf(LoggerInitializer::class.java)
    }

    @InstallIn(SingletonComponent::class)
    @EntryPoint
    interface Injector {
        fun inject(initializer: CouponEventNotifierInitializer)
    }
}
