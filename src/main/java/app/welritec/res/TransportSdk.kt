/*
 * Global entry point for the payments-transport module. initialize stores a new
 * TransportComponentManager in context, sets it up with the application context and EzlSdkManager,
 * then starts logging with the given config and user providers. requireContext and proxy read that
 * stored manager, so they throw until initialize has run. launch and launchForResult open
 * TransportActivity directly or through a caller-registered launcher, with an empty input by
 * default.
 */
package app.welritec.res

import android.app.Application
import android.content.Context

import app.logging4.LogInitializer
import app.payment.di.TransportComponentManager
import app.profile.MpmConfig
import app.profile.UserInfo

import com.pririnor.welritec.payments.transport.proxy.TransportService
import com.pririnor.welritec.payments.transport.sdk.EzlSdkManager
import com.pririnor.welritec.payments.transport.ui.home.TransportActivity
import com.pririnor.welritec.payments.transport.ui.home.TransportActivityInput

import androidx.activity.result.ActivityResultLauncher

object TransportSdk {

    const val moduleName = "payments-transport"

    data class InitParams(
        val application: Application,
        val appInfoProvider: MpmConfig,
        val authInfoProvider: UserInfo
    )

    @JvmField
    var context: TransportComponentManager? = null

    fun requireContext(): TransportComponentManager {
        return context ?: throw RuntimeException("TransportContext has not been initialized yet.")
    }

    /**
     * Looked up through the component graph on each access, not cached here.
     */
    val proxy: TransportService
        get() = requireContext().getComponent().transportService()

    fun initialize(params: InitParams) {
        // The context is published before it is initialized.
        context = TransportComponentManager()
        val manager = requireContext()
        manager.init(params.application.applicationContext, EzlSdkManager)

        LogInitializer.init(
            moduleName,
            "1.23.1",
            "local",
            params.appInfoProvider,
            params.authInfoProvider
        )
    }

    fun launch(context: Context, request: TransportActivityInput = TransportActivityInput.Empty) {
        TransportActivity.start(context, request)
    }

    fun launchForResult(
        resultLauncher: ActivityResultLauncher<TransportActivityInput>,
        request: TransportActivityInput = TransportActivityInput.Empty
    ) {
        resultLauncher.launch(request)
    }

}
