/*
 * Root Dagger graph that joins CoreModule and NetworkModule in singleton scope and exposes the API
 * phase, event sender and phase support. Its builder takes five runtime instances, including the
 * user info and config that NetworkModule's header interceptor needs.
 */
package component

import android.content.Context
import com.pririnor.welritec.core.analytics.dradarel.DradaRelEventSender
import com.pririnor.welritec.core.support.AppApiProvider
import com.pririnor.welritec.core.support.WelriTecApiPhase
import core.CoreModule
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Component(modules = [CoreModule::class, NetworkModule::class])
@Singleton
interface WelriTecComponent {
    val apiPhase: WelriTecApiPhase
    val traceEventSender: DradaRelEventSender
    val phaseSupport: AppApiProvider

    /**
     * Each setter binds its argument into the graph, and build() fails if a required setter was
     * not called.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun setAppContext(appContext: Context): Builder

        @BindsInstance
        fun setApiPhase(phase: WelriTecApiPhase): Builder

        @BindsInstance
        fun setPhaseSupport(phase: AppApiProvider): Builder

        @BindsInstance
        fun setAuthInfoProvider(authInfoProvider: app.profile.UserInfo): Builder

        @BindsInstance
        fun setAppInfoProvider(appInfoProvider: app.profile.MpmConfig): Builder

        fun build(): WelriTecComponent
    }
}
