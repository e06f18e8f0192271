/*
 * Starts the membership event notifier at app startup: App Startup creates this class itself, so
 * create pulls the notifier from the Hilt singleton graph through an entry point, activates it and
 * returns it.
 */
package com.pririnor.payapp.feature.membership.ui.event

import android.content.Context
import com.pririnor.payapp.core.log.LoggerInitializer
import javax.inject.Inject
import androidx.startup.Initializer

class MembershipEventNotifierInitializer : Initializer<MembershipEventNotifier> {

    /**
     * Set only by the inject call in create, so reading it before create has run throws.
     */
    @Inject
    lateinit var membershipEventNotifier: MembershipEventNotifier

    override fun create(context: Context): MembershipEventNotifier {
        // Injects the notifier through the entry point bound to the application context
        val applicationContext = context.applicationContext
            ?: throw IllegalStateException("Can ot find application context.")
        dagger.hilt.android.EntryPointAccessors.fromApplication(applicationContext, Injector::class.java).inject(this)
        membershipEventNotifier.activate()
        return membershipEventNotifier
    }

    /**
     * App Startup runs LoggerInitializer before it calls create on this initializer.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        LoggerInitializer::class.java,
    )

    @dagger.hilt.EntryPoint
    @dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
    interface Injector {
        fun inject(initializer: MembershipEventNotifierInitializer)
    }
}
