package ads.bootstrap

import android.content.Context
import appinfo.DeviceInfo2
import appinfo.Identity
import appinfo.PackageInfo2
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.naver.ads.deferred.Deferred
import com.naver.ads.deferred.DeferredTask
import com.naver.ads.deferred.getResultOrNull

/**
 * Holds the application context of the ads SDK and what is read from it: the advertising
 * identity, the app's package information and the device properties.
 */
object AppContextHolder {
    @Volatile
    private var applicationContext: Context? = null

    @Volatile
    private var identity: Deferred<Identity>? = null

    /**
     * Keeps the application context, loads the manifest flags and starts reading the advertising
     * identity. Later calls only refresh the identity.
     */
    @JvmStatic
    fun initialize(context: Context) {
        val appContext = context.applicationContext ?: context
        applicationContext = appContext
        FeatureFlags.initialize(appContext)
        requestIdentity()
    }

    @JvmStatic
    fun getApplicationContext(): Context? = applicationContext

    @JvmStatic
    fun getContext(): Context? = applicationContext

    private fun requireContext(): Context =
        checkNotNull(applicationContext) { "AppContextHolder is not initialized." }

    /**
     * Reads the advertising identity again in the background.
     */
    @JvmStatic
    fun requestIdentity(): Deferred<Identity> =
        DeferredTask.call { readIdentity(requireContext()) }.also { identity = it }

    /**
     * The advertising identity, read at most once unless [requestIdentity] is called again.
     */
    @JvmStatic
    val deferredConfig: Deferred<Identity>
        get() = identity ?: requestIdentity()

    /**
     * The advertising identity if it is already read, else [FallbackAds].
     */
    @JvmStatic
    val config: Identity
        get() = deferredConfig.getResultOrNull() ?: FallbackAds.defaultIdentity()

    @JvmStatic
    val sessionInfo: PackageInfo2
        get() = ApplicationPropertiesImpl.create(requireContext())

    /**
     * A snapshot of the device properties taken at each read.
     */
    @JvmStatic
    val eventSender: DeviceInfo2
        get() = DevicePropertiesImpl.create(requireContext())

    @JvmStatic
    val logSender: DeviceInfo2
        get() = eventSender

    private fun readIdentity(context: Context): Identity {
        val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
        return AdvertisingIdentity(
            isEnabled = info.isLimitAdTrackingEnabled,
            adId = null,
            sessionId = info.id,
        )
    }

    private data class AdvertisingIdentity(
        override val isEnabled: Boolean,
        override val adId: String?,
        override val sessionId: String?,
    ) : Identity
}
