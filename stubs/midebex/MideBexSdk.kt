// Stand-in for the MideBex ID-card recognition SDK's entry object (vendor library that no public
// registry serves). initialize() keeps the server phase and the providers it is given; the session
// joins the SDK's own parts as the SDK does inside: the recognition repository over the ID
// recognition server (recognitionapi.NetworkClient2 and the BFF public key under the phase's app
// API, called with the app's headers from the app and auth providers, as the app's other SDK
// entries call), which the scan and confirm screens ask for the image settings, the recognition
// and the verification. The recognition itself is the server's work. The session's config (screen
// capture let through) is on only while the developer setting the app hands over is.
package midebex

import android.app.Activity
import android.app.Application
import app.profile.MpmConfig
import app.profile.UserInfo
import com.pririnor.welritec.core.bff.cipher.asymmetric.remote.BFFPublicKeyApi
import com.pririnor.welritec.core.dispatcher.DispatcherProviderImpl
import com.pririnor.welritec.core.extension.defaultJson
import com.pririnor.welritec.core.retrofit.AcceptLanguageInterceptor
import com.pririnor.welritec.core.retrofit.HeaderInterceptor
import com.pririnor.welritec.core.support.AppApiProvider
import com.pririnor.welritec.core.support.WelriTecApiPhase
import com.pririnor.welritec.recognize.idcard.data.datasource.recognize.RecognitionRepositoryImpl
import com.pririnor.welritec.recognize.idcard.data.datasource.recognize.RemoteRecognitionDataSource
import devtools.DevSettingToggle
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import recognitionapi.NetworkClient2
import repository.IdCardRecognitionRepository
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

object MideBexSdk {
    const val ERROR_NOT_INITIALIZED = "errorNotInitialized"

    private var application: Application? = null
    private var baseUrl = ""
    private var appInfoProvider: MpmConfig? = null
    private var authInfoProvider: UserInfo? = null
    private var devSettingProvider: DevSettingToggle? = null
    private var session: Session? = null

    fun initialize(
        application: Application,
        appApiProvider: AppApiProvider,
        phase: WelriTecApiPhase,
        appInfoProvider: MpmConfig,
        authInfoProvider: UserInfo,
        devSettingProvider: DevSettingToggle
    ) {
        this.application = application
        baseUrl = phase.baseAppApiUrl
        this.appInfoProvider = appInfoProvider
        this.authInfoProvider = authInfoProvider
        this.devSettingProvider = devSettingProvider
        // A session from an earlier initialize keeps what that one was given; the next one takes these.
        session = null
    }

    fun isInitialized(): Boolean = application != null

    fun lastErrorCode(): String = if (isInitialized()) "" else ERROR_NOT_INITIALIZED

    fun session(): Session = session ?: Session(
        checkNotNull(application) { "MideBex SDK is not initialized" }, baseUrl, appInfoProvider!!, authInfoProvider!!, devSettingProvider!!
    ).also { session = it }

    /** A scan session: the screen's settings and the recognition repository of the SDK's server. */
    class Session internal constructor(
        application: Application, baseUrl: String, appInfoProvider: MpmConfig, authInfoProvider: UserInfo, devSettingProvider: DevSettingToggle
    ) {
        val configProvider = ConfigProvider(devSettingProvider)

        val recognitionRepository: IdCardRecognitionRepository by lazy {
            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(
                    OkHttpClient.Builder()
                        .addInterceptor(HeaderInterceptor(appInfoProvider, authInfoProvider))
                        .addInterceptor(AcceptLanguageInterceptor(application))
                        .build()
                )
                .addConverterFactory(defaultJson.asConverterFactory("application/json".toMediaType()))
                .build()
            val dispatcherProvider = DispatcherProviderImpl()
            RecognitionRepositoryImpl(
                dispatcherProvider,
                RemoteRecognitionDataSource(
                    application,
                    dispatcherProvider,
                    retrofit.create(BFFPublicKeyApi::class.java),
                    retrofit.create(NetworkClient2::class.java)
                )
            )
        }

        fun isConfigAvailable(): Boolean = configProvider.available

        fun startSession(application: Application): Session = this

        fun attachActivity(activity: Activity): Session = this

        fun clearSession() {
            configProvider.available = false
            session = null
        }
    }

    /** The session's config: screen capture is let through only while the app's developer setting says so. */
    class ConfigProvider(private val devSettingProvider: DevSettingToggle) {
        var available = false
            internal set

        fun initialize() {
            available = devSettingProvider.isDevSettingEnabled()
        }
    }
}
