package app.logging4

import app.profile.MpmConfig
import app.profile.UserInfo
import java.util.concurrent.ConcurrentHashMap
import timber.log.Timber

/**
 * Log set-up of the payment SDK modules (transport, MPM, MST, biometrics, card recognition...):
 * each module registers under its name the version and build it runs, the host app's info and
 * the user info it logs for, and extra fields (e.g. the API phase) to attach to its reports.
 * A later init of the same module replaces its entry.
 */
object LogInitializer {

    /** What a module registered. */
    data class ModuleLogContext(
        val moduleName: String,
        val version: String,
        val gitHash: String,
        val appInfoProvider: MpmConfig,
        val authInfoProvider: UserInfo,
        val additionalData: Map<String, String>,
    ) {
        /** The fields attached to each report of the module (user info is read when asked). */
        fun attributes(): Map<String, String> = buildMap {
            put("module", moduleName)
            put("moduleVersion", version)
            put("gitHash", gitHash)
            put("appName", appInfoProvider.name)
            put("appCode", appInfoProvider.code)
            authInfoProvider.idNo?.let { put("idNo", it) }
            putAll(additionalData)
        }
    }

    private val modules = ConcurrentHashMap<String, ModuleLogContext>()

    @JvmStatic
    @JvmOverloads
    fun init(
        moduleName: String,
        version: String,
        gitHash: String,
        appInfoProvider: MpmConfig,
        authInfoProvider: UserInfo,
        additionalData: Map<String, String> = emptyMap(),
    ) {
        modules[moduleName] = ModuleLogContext(moduleName, version, gitHash, appInfoProvider, authInfoProvider, additionalData)
        Timber.tag(moduleName).i("log initialized: version=%s, build=%s", version, gitHash)
    }

    /** The registration of moduleName, or null before its init. */
    @JvmStatic
    fun contextOf(moduleName: String): ModuleLogContext? = modules[moduleName]

    @JvmStatic
    fun isInitialized(moduleName: String): Boolean = modules.containsKey(moduleName)
}
