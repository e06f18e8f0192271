// Stand-in for the MideBex ID-card recognition SDK's entry object (vendor library that no public
// registry serves). It holds no recognition engine: initialize() records that the engine could not
// be started, so isInitialized() stays false, lastErrorCode() names the reason, and the scan screen
// finishes with its initialization error (the caller gets RESULT_CANCELED, an unsuccessful result).
package midebex

import android.app.Activity
import android.app.Application
import app.profile.MpmConfig
import app.profile.UserInfo
import com.pririnor.welritec.core.support.AppApiProvider
import com.pririnor.welritec.core.support.WelriTecApiPhase
import devtools.DevSettingToggle

object MideBexSdk {
    const val ERROR_ENGINE_UNAVAILABLE = "errorEngineUnavailable"

    private var lastErrorCode = ""

    fun initialize(
        application: Application,
        appApiProvider: AppApiProvider,
        phase: WelriTecApiPhase,
        appInfoProvider: MpmConfig,
        authInfoProvider: UserInfo,
        devSettingProvider: DevSettingToggle
    ) {
        lastErrorCode = ERROR_ENGINE_UNAVAILABLE
    }

    fun isInitialized(): Boolean = false

    fun lastErrorCode(): String = lastErrorCode

    fun session(): Session = throw IllegalStateException("MideBex SDK is not initialized ($lastErrorCode)")

    /** A scan session; none is ever handed out, as the SDK never initializes. */
    class Session private constructor() {
        val configProvider = ConfigProvider()

        fun isConfigAvailable(): Boolean = configProvider.available

        fun startSession(application: Application): Session = this

        fun attachActivity(activity: Activity): Session = this

        fun clearSession() {
            configProvider.available = false
        }
    }

    class ConfigProvider {
        var available = false
            internal set

        fun initialize() {
            available = true
        }
    }
}
