// Stand-in for the MideBex ID-card recognition SDK's entry object (vendor library that no public
// registry serves). initialize() keeps the server phase it is given; the session joins the SDK's
// own parts as the SDK does inside: the recognition repository over the ID recognition server
// (recognitionapi.NetworkClient2 and the BFF public key under the phase's app API), which the
// scan and confirm screens ask for the image settings, the recognition and the verification.
// The recognition itself is the server's work.
package midebex

import android.app.Activity
import android.app.Application
import app.profile.MpmConfig
import app.profile.UserInfo
import com.pririnor.welritec.core.bff.cipher.asymmetric.remote.BFFPublicKeyApi
import com.pririnor.welritec.core.dispatcher.DispatcherProviderImpl
import com.pririnor.welritec.core.extension.defaultJson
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
    }

    fun isInitialized(): Boolean = application != null

    fun lastErrorCode(): String = if (isInitialized()) "" else ERROR_NOT_INITIALIZED

    fun session(): Session = session ?: Session(checkNotNull(application) { "MideBex SDK is not initialized" }, baseUrl).also { session = it }

    /** A scan session: the screen's settings and the recognition repository of the SDK's server. */
    class Session internal constructor(application: Application, baseUrl: String) {
        val configProvider = ConfigProvider()

        val recognitionRepository: IdCardRecognitionRepository by lazy {
            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(OkHttpClient())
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

    class ConfigProvider {
        var available = false
            internal set

        fun initialize() {
            available = true
        }
    }
}
