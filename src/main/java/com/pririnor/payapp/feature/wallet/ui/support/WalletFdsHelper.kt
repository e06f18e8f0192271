package com.pririnor.payapp.feature.wallet.ui.support

import android.content.Intent
import androidx.fragment.app.Fragment
import com.pririnor.payapp.core.extension.resumeIfActive
import com.pririnor.payapp.feature.jalsano.core.domain.usecase.CreateSessionKeyUseCase
import com.pririnor.welritec.auth.keypad.authenticator.JalsaNoOption
import com.pririnor.welritec.auth.keypad.data.JalsaNoFailure
import com.pririnor.welritec.auth.keypad.data.JalsaNoType
import com.pririnor.welritec.payments.core.fds.WelriTecPaymentsFdsChecker
import app.http3.WebStorageProvider
import javax.inject.Inject
import javax.inject.Singleton
import velsatro.VelsaTroState
import velsatro.VerificationMethod
import auth.keypad.NaverPayAuthKeypad
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger
import welritec.payments.model.WelriTecAuthResult
import app.webview.nav.WebViewNavigator
import java.lang.ref.WeakReference
import androidx.activity.result.ActivityResultLauncher

/**
 * [지갑] FDS(Fraud Detection System) 검증 헬퍼.
 *
 * Paylib의 WelriTecPaymentsFdsChecker를 감싸는 래퍼 역할을 한다.
 *
 * 핵심 역할:
 * - bindFragment(): 호출 측 Fragment, 인증 키패드, ActivityResultLauncher 바인딩
 * - verifyFds(): FDS 검증 시작 — Paylib에서 인증 결과를 받아 분기 처리
 * - verifyWithKeypad(): 자체 PIN 키패드 인증
 * - verifyWithArs(): ARS 인증 (런처로 브라우저 실행)
 * - openInAppBrowser(): 브라우저 인증 (인앱 브라우저)
 * - getFdsSessionKey(): 세션 키 생성 후 키패드 인증
 *
 * bindFragment()를 반드시 호출해야 다른 메서드를 사용 가능하다.
 * 싱글톤으로 동작하므로 Fragment가 바뀌면 Fragment 참조를 갱신해야 한다.
 *
 * @property fdsChecker Paylib의 FDS 검증 관리자
 * @property payCookieProvider 결제 쿠키 저장소
 * @property inAppBrowser 인앱 브라우저 네비게이터
 * @property createSessionKeyUseCase 세션 키 생성 UseCase
 */
@Singleton
class WalletFdsHelper @Inject constructor(
    private val inAppBrowser: WebViewNavigator,
    private val payCookieProvider: WebStorageProvider,
    private val createSessionKeyUseCase: CreateSessionKeyUseCase
) {
    companion object {
        /** FDS 카테고리 코드 */
        const val fdsCategoryCode = "LCAT007"
        /** FDS 메서드 코드 */
        const val fdsMethodCode = "MCAT007018"
    }

    /** Fragment 참조 (WeakReference) */
    private lateinit var fragment: WeakReference<Fragment>
    /** 결제 인증 키패드 */
    private lateinit var naverPayAuthKeypad: NaverPayAuthKeypad
    /** ARS 인증 화면 결과를 받기 위한 런처 */
    private lateinit var arsResultLauncher: ActivityResultLauncher<Intent>

    /**
     * ARS 인증 대기 상태를 외부로 알려주기 위한 상태.
     *
     * 초기값은 null이며, ARS 인증을 시작할 때 Pending 상태를 내보낸다.
     */
    private val _authState = MutableStateFlow<VelsaTroState?>(null)
    /**
     * This changes on the ARS path and when a retry publishes its result. Keypad and browser
     * flows started directly never emit, so the value can still hold Pending from an earlier
     * ARS attempt.
     */
    val authState = _authState.asStateFlow()

    /** Paylib의 WelriTecPaymentsFdsChecker 직접 인스턴스 — FDS 상태 조회/검증 위임 */
    private val fdsChecker = WelriTecPaymentsFdsChecker.getInstance()

    /**
     * WalletFdsHelper를 Fragment에 바인딩한다.
     *
     * Fragment는 WeakReference로 보관한다.
     * bindFragment()를 반드시 호출해야 다른 메서드들이 사용 가능하다.
     *
     * @param fragment 바인딩할 Fragment
     * @param naverPayAuthKeypad 인증 키패드
     * @param arsResultLauncher ARS 화면 결과 수신 런처
     */
    fun bindFragment(
        fragment: Fragment,
        naverPayAuthKeypad: NaverPayAuthKeypad,
        arsResultLauncher: ActivityResultLauncher<Intent>
    ) {
        // Bind must run before any other call, because the lateinit fields otherwise throw on
        // first access. A rebind replaces all three fields. The fragment is held weakly, so a
        // destroyed screen can be collected and later calls then fail with IllegalStateException.
        this.fragment = WeakReference(fragment)
        this.naverPayAuthKeypad = naverPayAuthKeypad
        this.arsResultLauncher = arsResultLauncher
    }

    /** A locked balance: the FDS check runs again from [fragment]. */
    fun requestRetryBalance(fragment: Fragment) = requestRetry(fragment)

    /** A locked deposit: the FDS check runs again from [fragment]. */
    fun requestRetryDeposit(fragment: Fragment) = requestRetry(fragment)

    private fun requestRetry(fragment: Fragment) {
        this.fragment = WeakReference(fragment)
        fragment.lifecycleScope.launch { _authState.emit(verifyFds()) }
    }

    /**
     * 세션 키 생성 및 인증.
     *
     * 키패드 또는 생체 인증으로 세션을 검증하고, 실패 시 EmptyVerification을 반환한다.
     */
    suspend fun getFdsSessionKey(): VerificationMethod {
        // The fragment is checked before a session key is created, so no key is requested when
        // there is no screen to show the keypad on.
        val fragment = this.fragment.get() ?: throw IllegalStateException()
        val createSessionKeyRes = createSessionKeyUseCase.execute()
        val sessionKey = createSessionKeyRes.sessionKeyValue
        // Suspends until the keypad calls one of the two resumers. Success yields Keypad or
        // Biometric verification carrying the same session key, and any failure yields
        // EmptyVerification.
        return suspendCancellableCoroutine { cont ->
            naverPayAuthKeypad.tryPayUnlock(
                fragmentManager = fragment.childFragmentManager,
                lifecycleOwner = fragment,
                jalsaNoOption = JalsaNoOption(
                    sessionKey = sessionKey,
                    onGetCookieValue = payCookieProvider.reader,
                    onSetCookieValue = payCookieProvider.writer
                ),
                style = NaverPayAuthKeypad.Style.DefaultStyle,
                onGranted = AuthTypeResumer(sessionKey, cont),
                onNotGranted = AuthFailureResumer(cont)
            )
        }
    }

    /**
     * Welritec FDS 검증 진입점.
     *
     * Paylib에 FDS 인증 상태를 조회하고 결과에 따라 분기.
     * Paylib가 내부적으로 인증 방법을 결정하므로,
     * Request 응답의 [WelriTecAuthResult] 타입에 따라 적절한 인증 플로우 선택.
     */
    suspend fun verifyFds(): VelsaTroState {
        val authState = fdsChecker.getFdsAuthState(
            serviceLargeCategoryCode = fdsCategoryCode,
            organizationServiceMiddleCategoryCode = fdsMethodCode
        )

        Logger.log("Try to verify FDS: state=$authState")

        // This when has no else branch, so it must cover every WelriTecAuthResult subtype. Adding a
        // subtype stops this from compiling until it is handled here.
        return when (authState) {
            /** 이미 인증 완료 — bypass */
            is WelriTecAuthResult.Success -> {
                return VelsaTroState.Complete(
                    sessionKey = authState.sessionKey,
                    fdsUuid = authState.fdsUuid,
                )
            }

            /** 키패드(PIN/생체) 인증 필요 */
            is WelriTecAuthResult.JalsaNoRequired -> {
                // Only sessionKey and fdsUuid of the base type are read, and they are copied into
                // Complete on success.
                return verifyWithKeypad(authState)
            }

            /** ARS(전화) 인증 필요 */
            is WelriTecAuthResult.ArsAuthRequired -> {
                // Returns Pending at once. The real ARS outcome comes back through
                // arsResultLauncher, not through this call.
                return verifyWithArs(authState)
            }

            /** 브라우저 인증 필요 — 인앱 브라우저 처리 */
            is WelriTecAuthResult.Failure -> {
                // Returns Cancel immediately, so callers never get Complete from the browser path.
                return openInAppBrowser(authState)
            }
        }
    }

    /**
     * 키패드 인증을 시작하고 결과를 coroutine으로 반환한다.
     *
     * PayAuthKeypad.tryPayUnlock()를 suspendCancellableCoroutine으로 감싸 코루틴으로 사용 가능하다.
     */
    private suspend fun verifyWithKeypad(fdsAuthState: WelriTecAuthResult): VelsaTroState {
        val fragment = this.fragment.get() ?: throw IllegalStateException()
        return suspendCancellableCoroutine { cont ->
            naverPayAuthKeypad.tryPayUnlock(
                fragmentManager = fragment.childFragmentManager,
                lifecycleOwner = fragment,
                jalsaNoOption = JalsaNoOption(
                    sessionKey = fdsAuthState.sessionKey,
                    onGetCookieValue = payCookieProvider.reader,
                    onSetCookieValue = payCookieProvider.writer
                ),
                style = NaverPayAuthKeypad.Style.DefaultStyle,
                onGranted = AuthResultResumer(cont, fdsAuthState),
                onNotGranted = AuthCancelResumer(cont)
            )
        }
    }

    /**
     * ARS 인증 화면을 브라우저로 열고 Pending 상태를 반환한다.
     *
     * ARS 인증은 결과 처리를 위해 ActivityResultLauncher가 필요하다.
     */
    private suspend fun verifyWithArs(authState: WelriTecAuthResult.ArsAuthRequired): VelsaTroState {
        // requireContext throws if the fragment is detached, so a detached screen fails just like
        // a collected one.
        val context = this.fragment.get()?.requireContext() ?: throw IllegalStateException()
        val newAuthState = VelsaTroState.Pending(authState.sessionKey, authState.fdsUuid)
        // Pending is published before the browser opens, so authState already holds it when the
        // launcher result returns. The same instance is also returned to the caller.
        _authState.emit(newAuthState)
        inAppBrowser.openWithLauncher(
            context = context,
            url = authState.url,
            launcher = arsResultLauncher
        )
        return newAuthState
    }

    /**
     * 브라우저 인증 화면을 인앱 브라우저로 표시하고 Cancel 상태를 반환한다.
     */
    private fun openInAppBrowser(browserRequired: WelriTecAuthResult.Failure): VelsaTroState {
        val context = this.fragment.get()?.requireContext() ?: throw IllegalStateException()
        inAppBrowser.openWithReferer(
            context = context,
            url = browserRequired.url,
        )
        return VelsaTroState.Cancel
    }

    /**
     * 키패드 인증 성공 시 호출되는 콜백 resumer.
     */
    class AuthResultResumer(
        private val cont: CancellableContinuation<VelsaTroState>,
        private val fdsAuthState: WelriTecAuthResult
    ) : Function1<JalsaNoType, Unit> {
        override fun invoke(p1: JalsaNoType): Unit = resume(p1)

        /**
         * authType is ignored, so keypad and biometric success both produce the same Complete
         * built from the FDS state's keys.
         */
        fun resume(authType: JalsaNoType): Unit = cont.resumeIfActive(
            VelsaTroState.Complete(
                sessionKey = fdsAuthState.sessionKey,
                fdsUuid = fdsAuthState.fdsUuid,
            )
        )
    }

    /**
     * 키패드 인증 취소/실패 시 호출되는 콜백 resumer.
     *
     * Cancel 상태로 재개한다.
     */
    class AuthCancelResumer(private val cont: CancellableContinuation<VelsaTroState>) : Function1<JalsaNoFailure, Unit> {
        override fun invoke(p1: JalsaNoFailure): Unit = resume(p1)
        /**
         * Every failure cause maps to Cancel, so callers cannot tell a user cancel from an error.
         */
        fun resume(cause: JalsaNoFailure) = cont.resumeIfActive(VelsaTroState.Cancel)
    }

    /**
     * 세션 키 인증 성공 시 인증 방식에 따라 재개하는 콜백 resumer.
     */
    class AuthTypeResumer(
        val sessionKey: String,
        private val cont: CancellableContinuation<VerificationMethod>
    ) : Function1<JalsaNoType, Unit> {
        override fun invoke(p1: JalsaNoType): Unit = resume(p1)

        /**
         * This must list every JalsaNoType, because a new type breaks compilation here. Each
         * type picks the VerificationMethod subtype, and both keep the created session key.
         */
        fun resume(authType: JalsaNoType): Unit = when (authType) {
            JalsaNoType.Keypad -> cont.resumeIfActive(VerificationMethod.VerifiedByKeypad(sessionKey))
            JalsaNoType.Biometrics -> cont.resumeIfActive(VerificationMethod.VerifiedByBiometrics(sessionKey))
        }
    }

    /**
     * 세션 키 인증 취소/실패 시 호출되는 콜백 resumer.
     */
    class AuthFailureResumer(
        private val cont: CancellableContinuation<VerificationMethod>
    ) : Function1<JalsaNoFailure, Unit> {
        override fun invoke(p1: JalsaNoFailure): Unit = resume(p1)
        /**
         * Every failure becomes EmptyVerification, and the failure cause is dropped.
         */
        fun resume(cause: JalsaNoFailure): Unit = cont.resumeIfActive(VerificationMethod.EmptyVerification)
    }
}
