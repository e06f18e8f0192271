/*
 * Builds a biometric-authentication facade for a host activity. The constructor builds an OkHttp
 * client with header, language and logging interceptors, wraps it in a Gson Retrofit instance for
 * the chosen API phase, and passes that through a repository and a BiometricsChecker into an
 * AuthBioWebViewMediator. Every public operation delegates to the mediator: most report results
 * through an onEvaluateJavascript string callback, while awaitResult and verifySignature suspend.
 * Instances come only from the nested Builder, and logging and analytics start once all these
 * objects exist.
 */
package com.pririnor.welritec.auth.bio

import androidx.fragment.app.FragmentActivity
import app.profile.MpmConfig
import app.profile.UserInfo
import retrofit2.converter.gson.GsonConverterFactory
import com.pririnor.welritec.auth.bio.authenticator.AuthBioWebViewMediator
import com.pririnor.welritec.auth.bio.authenticator.BiometricsChecker
import com.pririnor.welritec.auth.bio.data.BioAuthRepositoryImpl
import com.pririnor.welritec.auth.bio.data.mapper.BioIntegrityMapper
import com.pririnor.welritec.auth.bio.domain.entity.BioIntegrityState
import com.pririnor.welritec.auth.bio.domain.entity.PublicKeyFormat
import com.pririnor.welritec.auth.core.AuthType
import com.pririnor.welritec.core.retrofit.AcceptLanguageInterceptor
import com.pririnor.welritec.core.retrofit.HeaderInterceptor
import com.pririnor.welritec.core.retrofit.LoggingInterceptors
import com.pririnor.welritec.core.support.AppApiProvider
import com.pririnor.welritec.core.support.WelriTecApiPhase
import app.logging4.LogInitializer
import welritec.analytics.Analytics
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/**
 * The private constructor forces creation through Builder; the property initializers below read
 * these constructor parameters directly rather than the copies stored in the first init block.
 */
class NaverPayAuthBiometrics private constructor(
    activity: FragmentActivity,
    appType: AppApiProvider,
    apiPhase: WelriTecApiPhase,
    appInfoProvider: MpmConfig,
    authInfoProvider: UserInfo,
) {

    val appType: AppApiProvider
    val apiPhase: WelriTecApiPhase
    val appInfoProvider: MpmConfig
    val authInfoProvider: UserInfo

    init {
        this.appType = appType
        this.apiPhase = apiPhase
        this.appInfoProvider = appInfoProvider
        this.authInfoProvider = authInfoProvider
    }

    /**
     * Property initializers and init blocks run top to bottom, so this client must come before
     * retrofit, which must come before biometricsChecker and webViewMediator. OkHttp runs these
     * interceptors in the order added (headers, then Accept-Language, then logging), with a
     * 20-second connect timeout and a 10-second read timeout.
     */
    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .addInterceptor(HeaderInterceptor(appInfoProvider, authInfoProvider))
        .addInterceptor(AcceptLanguageInterceptor(activity.applicationContext))
        .addInterceptor(LoggingInterceptors.passThroughInterceptor)
        .build()

    /**
     * The base URL comes from the selected phase, so Builder.setApiPhase decides which server
     * every repository call reaches.
     */
    internal val retrofit = Retrofit.Builder()
        .baseUrl(apiPhase.baseAppApiUrl)
        .client(httpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * onRequestIdNo is a lambda, so the user id is read from authInfoProvider on each use rather
     * than captured once at construction; without a signed-in user it throws.
     */
    val biometricsChecker = BiometricsChecker(
        context = activity.applicationContext,
        bioAuthRepo = BioAuthRepositoryImpl.create(
            retrofit = retrofit,
            appType = appType
        ),
        onRequestIdNo = {
            checkNotNull(authInfoProvider.idNo) { "No signed-in user" }
        }
    )

    private val webViewMediator = AuthBioWebViewMediator(
        activity = activity,
        biometricsChecker = biometricsChecker,
    )

    /**
     * Runs only after every property above is built; each build() call creates a new instance and
     * repeats both initialisations.
     */
    init {
        LogInitializer.init(MODULE_NAME, "1.23.1", "local", appInfoProvider, authInfoProvider)
        Analytics.init(activity.applicationContext, appType, apiPhase, appInfoProvider, authInfoProvider)
    }

    /**
     * Starts the mediator's integrity check; the result reaches the caller through the callback
     * rather than as a return value.
     */
    fun evaluateJavascript(onEvaluateJavascript: (String) -> Unit) {
        webViewMediator.checkIntegrity(onEvaluateJavascript)
    }

    /**
     * Suspends until the mediator yields the session key; null when none could be created.
     */
    suspend fun awaitResult(): String? {
        return webViewMediator.fetchSessionKey()
    }

    /**
     * 무결성(integrity) 검사를 수행합니다.
     * @param publicKeyFormat 요청 시 포함할 공개 키 포맷
     * @return 무결성 검사 상태
     */
    fun checkIntegrity(publicKeyFormat: PublicKeyFormat): BioIntegrityState {
        // The mediator returns a raw integrity message, and BioIntegrityMapper turns it into the
        // BioIntegrityState returned to the caller.
        return webViewMediator.getIntegrityResult(publicKeyFormat).let { integrityMessage ->
            BioIntegrityMapper.map(integrityMessage)
        }
    }

    /**
     * 생체 인증 사용 가능 여부를 확인합니다.
     * @return 생체 인증 사용 가능 여부
     */
    fun isAvailable(): Boolean {
        return webViewMediator.isBiometricsAvailable()
    }

    /**
     * 생체 인증 서명 요청
     * @param challenge 서명 대상 챌린지 문자열
     */
    fun authenticate(
        challenge: String,
        onEvaluateJavascript: (String) -> Unit,
        onShowing: (() -> Unit)? = null
    ) {
        webViewMediator.requestAuthentication(
            challenge = challenge,
            onEvaluateJavascript = onEvaluateJavascript,
            onShowing = onShowing
        )
    }

    /**
     * @param onEvaluateJavascript 결과 전달 콜백
     */
    fun startEnrollment(onEvaluateJavascript: (String) -> Unit) {
        // Delegates to the mediator's deregistration request; the outcome reaches the caller
        // through onEvaluateJavascript.
        webViewMediator.requestDeregistration(onEvaluateJavascript)
    }

    /**
     * @param onEvaluateJavascript 결과 전달 콜백
     */
    fun startVerification(onEvaluateJavascript: (String) -> Unit) {
        // Delegates to the mediator's device-information request.
        webViewMediator.requestDeviceInfo(onEvaluateJavascript)
    }

    /**
     * @param onEvaluateJavascript 결과 전달 콜백
     * @param onShowing 프롬프트 표시 시 콜백
     */
    fun authenticateSession(
        sessionKey: String,
        onEvaluateJavascript: (String) -> Unit,
        onShowing: (() -> Unit)? = null
    ) {
        // Passes the session key to the mediator's registration request and forwards onShowing so
        // the caller can react when the prompt appears.
        webViewMediator.requestRegistration(
            sessionKey = sessionKey,
            onEvaluateJavascript = onEvaluateJavascript,
            onShowing = onShowing
        )
    }

    /**
     * 콜백으로 받은 서명값을 검증합니다.
     */
    suspend fun verifySignature(
        sessionKey: String,
        authType: AuthType,
        challenge: String,
        encodedSign: String,
    ): Boolean {
        return webViewMediator.verifySignature(
            sessionKey = sessionKey,
            authType = authType,
            challenge = challenge,
            encodedSign = encodedSign
        )
    }

    class Builder(
        private val activity: FragmentActivity,
        private val appInfoProvider: MpmConfig,
        private val authInfoProvider: UserInfo,
        private val appType: AppApiProvider = AppApiProvider.PortalApp,
    ) {
        /**
         * Stays Real unless setApiPhase is called before build.
         */
        private var apiPhase: WelriTecApiPhase = WelriTecApiPhase.Real

        /**
         * apply returns this builder, so calls can chain straight into build().
         */
        fun setApiPhase(apiPhase: WelriTecApiPhase) = apply {
            this.apiPhase = apiPhase
        }

        fun build(): NaverPayAuthBiometrics {
            return NaverPayAuthBiometrics(
                activity = activity,
                appType = appType,
                apiPhase = apiPhase,
                appInfoProvider = appInfoProvider,
                authInfoProvider = authInfoProvider
            )
        }
    }

    companion object {
        /**
         * Passed to LogInitializer as the module name.
         */
        const val MODULE_NAME = "auth-biometrics"
        const val PAY_BIOMETRICS_NAME = "payBiometrics"
    }

}
