package com.pririnor.payapp.common.analytics.appsflyer

import android.content.Context

class AppsFlyerInitializer : pb.b_2<AppsFlyerHandler> {
    @dn0.a_2
    lateinit var appsFlyerHandler: AppsFlyerHandler

    override fun create(context: Context): AppsFlyerHandler {
        // Injects this initializer through the entry point of the application component
        context.applicationContext
            ?.run { gk0.e_2.d(this, InjectionEntryPoint::class.java).inject(this@AppsFlyerInitializer) }
            ?: throw IllegalStateException("Can ot find application context.")
        // Injection must come first because appsFlyerHandler is lateinit and unset until inject
        // runs; initialize precedes start, and the same handler is returned.
        return appsFlyerHandler.run {
            initialize()
            start()
            this
        }
    }

    override fun dependencies(): List<Class<out pb.b_2<*>>> = emptyList()

    @fk0.b_2
    @fk0.e_2(uk0.a_2::class)
    interface InjectionEntryPoint {
        fun inject(appsFlyerInitializer: AppsFlyerInitializer)
    }
}
