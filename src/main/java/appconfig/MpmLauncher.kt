/*
 * Holds one process-wide component holder for MPM payment and exposes the entry points that open
 * the payment screen. start registers logging under the module name and then builds the holder
 * once. Every launch method first checks for that holder, and if it is absent it only logs and
 * returns without starting anything. The launch methods differ by input (a reservation id, a
 * scheme string, or overseas QR code values) and by how the screen is started (from a Fragment,
 * from an Activity with a request code, or through an ActivityResultLauncher). Scheme strings go
 * through MpmSchemeParser and toLaunchTarget, which choose a domestic, overseas or empty request,
 * so start must run before any launch or getContext call.
 */
package appconfig

import androidx.annotation.MainThread
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import app.logging4.LogInitializer
import logging.Logger
import app.mpm.alipay.MpmPaymentSdkResult
import app.telretro.ActivityCallback
import app.telretro.TelreTroRequest
import app.telretro.SecurityChecker
import com.pririnor.welritec.auth.keypad.authenticator.AppLinkIntentFactory
import com.pririnor.welritec.payments.mpm.overseas.OverseasMpmQrProvider
import com.pririnor.welritec.payments.mpm.overseas.WelriTecOverseasMpmPartnerType
import com.pririnor.welritec.payments.mpm.ui.MpmDisplay
import com.pririnor.welritec.payments.mpm.ui.MpmPaymentActivity
import android.app.Activity
import mpm.di.MpmComponentHolder
import mpm.scheme.MpmScheme
import mpm.scheme.MpmSchemeParser
import welritec.account.BankAccountStore
import pelnovex.PelnoVex
import androidx.activity.result.ActivityResultLauncher

/**
 * All state lives in this singleton, so one start call configures every later launch in the
 * process.
 */
object MpmLauncher {
    /**
     * MPM SDK를 사용하는데 필요한 모듈이 담겨져 있습니다. 초기화 전에는 null입니다.
     */
    private var _mpmContext: MpmComponentHolder? = null

    /**
     * 로그 모듈 정보를 등록한 뒤 _mpmContext를 초기화합니다.
     *
     * @param application        애플리케이션
     */
    @MainThread
    fun start(
        application: Application,
        nPayWebViewActivityContract: AppLinkIntentFactory,
        bankAccountContract: BankAccountStore,
        mpmUiDelegator: MpmDisplay,
        mpmLockContract: SecurityChecker,
        mpmInstallContract: ActivityCallback = ActivityCallback.NoOpActivityCallback,
        mpmResultCallback: (MpmPaymentSdkResult) -> Unit,
    ) {
        // Logging is registered before the holder is created, so log lines from component setup
        // already carry this module's name. This step runs on every start call, even when
        // createContext then returns early.
        LogInitializer.init(
            MODULE_NAME,
            "1.23.1",
            "local",
            PelnoVex.coreContext.appInfoProvider,
            PelnoVex.coreContext.authInfoProvider
        )

        // Only the first call builds the holder. Later calls with different contracts or callbacks
        // are ignored, so the result callback given first stays in effect.
        createContext(
            application,
            nPayWebViewActivityContract,
            bankAccountContract,
            mpmUiDelegator,
            mpmLockContract,
            mpmInstallContract,
            mpmResultCallback
        )
    }

    /**
     * _mpmContext를 초기화합니다. 이미 초기화된 경우에는 아무 것도 하지 않습니다.
     *
     * @param application        애플리케이션
     */
    private fun createContext(
        application: Application,
        nPayWebViewActivityContract: AppLinkIntentFactory,
        bankAccountContract: BankAccountStore,
        mpmUiDelegator: MpmDisplay,
        mpmLockContract: SecurityChecker,
        mpmInstallContract: ActivityCallback,
        mpmResultCallback: (MpmPaymentSdkResult) -> Unit,
    ) {
        // This guard makes initialization idempotent: a second start keeps the existing holder and
        // its components.
        if (isInitialized()) {
            return
        }

        // The holder is assigned only after apply returns. If initComponent throws, _mpmContext
        // stays null and the launch methods keep logging instead of starting the screen.
        _mpmContext = MpmComponentHolder().apply {
            initComponent(
                application,
                nPayWebViewActivityContract,
                bankAccountContract,
                mpmLockContract,
                mpmInstallContract,
                mpmUiDelegator,
                mpmResultCallback,
            )
        }
    }

    /**
     * 예약 번호로 MPM 결제 화면을 실행합니다. 초기화되지 않은 경우 로그만 남깁니다.
     *
     * @param reserveId      예약 번호
     */
    fun launchMpm(context: Context, reserveId: String) {
        // This check returns with only a log line rather than throwing, unlike getContext, so a
        // launch before start does nothing visible to the caller.
        if (!isInitialized()) {
            logNotInitialized("launchMpm", reserveId)
            return
        }
        logLaunch("launchMpm", reserveId)
        // The reservation id is passed as given and an empty string is not rejected here, whereas
        // toLaunchTarget treats an empty id as absent.
        MpmPaymentActivity.start(context, TelreTroRequest.NPayRequest(reserveId))
    }

    //region Scheme on Fragment
    fun launchSchemeForFragmentResult(fragment: Fragment, scheme: String, requestCode: Int, extraFlags: Int = Intent.FLAG_ACTIVITY_NEW_TASK) {
        if (!isInitialized()) {
            logNotInitialized("launchMpmBySchemeForResult - Fragment", scheme)
            return
        }
        // Parsing happens before logging. If the parser returns null, or a scheme with neither a
        // reservation id nor a QR code, the screen is still started, with EmptyPayRequest.
        val telreTroRequest = toLaunchTarget(MpmSchemeParser.parse(scheme))
        logLaunch("launchMpmBySchemeForResult - Fragment", scheme)
        // extraFlags defaults to FLAG_ACTIVITY_NEW_TASK, and a caller that passes its own value
        // replaces that default rather than adding to it.
        MpmPaymentActivity.startForFragment(fragment, telreTroRequest, requestCode, extraFlags)
    }
    //endregion

    //region Scheme on Activity
    fun launchSchemeForActivityResult(activity: Activity, scheme: String, requestCode: Int, extraFlags: Int = Intent.FLAG_ACTIVITY_NEW_TASK) {
        if (!isInitialized()) {
            logNotInitialized("launchMpmBySchemeForResult - Activity", scheme)
            return
        }
        val telreTroRequest = toLaunchTarget(MpmSchemeParser.parse(scheme))
        logLaunch("launchMpmBySchemeForResult - Activity", scheme)
        MpmPaymentActivity.startForActivity(activity, telreTroRequest, requestCode, extraFlags)
    }
    //endregion

    //region Scheme on ActivityResultLauncher
    fun launchSchemeForLauncher(scheme: String, mpmResultLauncher: ActivityResultLauncher<TelreTroRequest>) {
        // The launcher variants take no request code or flags; the launcher's registered contract
        // turns the TelreTroRequest into the intent, and the result reaches the launcher's
        // callback.
        if (!isInitialized()) {
            logNotInitialized("launchMpmBySchemeForResult - ActivityResultLauncher", scheme)
            return
        }
        val telreTroRequest = toLaunchTarget(MpmSchemeParser.parse(scheme))
        logLaunch("launchMpmBySchemeForResult - ActivityResultLauncher", scheme)
        mpmResultLauncher.launch(telreTroRequest)
    }
    //endregion

    //region reserveId on Fragment
    fun launchReserveForFragmentResult(fragment: Fragment, reserveId: String, requestCode: Int, extraFlags: Int = Intent.FLAG_ACTIVITY_NEW_TASK) {
        if (!isInitialized()) {
            logNotInitialized("launchMpmForResult - Fragment", reserveId)
            return
        }
        logLaunch("launchMpmForResult - Fragment", reserveId)
        // This builds the same domestic request as launchMpm, but it is started for a result with
        // the caller's request code.
        MpmPaymentActivity.startForFragment(fragment, TelreTroRequest.NPayRequest(reserveId), requestCode, extraFlags)
    }
    //endregion

    //region reserveId on Activity
    fun launchReserveForActivityResult(activity: Activity, reserveId: String, requestCode: Int, extraFlags: Int = Intent.FLAG_ACTIVITY_NEW_TASK) {
        if (!isInitialized()) {
            logNotInitialized("launchMpmForResult - Activity", reserveId)
            return
        }
        logLaunch("launchMpmForResult - Activity", reserveId)
        MpmPaymentActivity.startForActivity(activity, TelreTroRequest.NPayRequest(reserveId), requestCode, extraFlags)
    }
    //endregion

    //region reserveId on ActivityResultLauncher
    fun launchReserveForLauncher(reserveId: String, mpmResultLauncher: ActivityResultLauncher<TelreTroRequest>) {
        if (!isInitialized()) {
            logNotInitialized("launchMpmForResult - ActivityResultLauncher", reserveId)
            return
        }
        logLaunch("launchMpmForResult - ActivityResultLauncher", reserveId)
        mpmResultLauncher.launch(TelreTroRequest.NPayRequest(reserveId))
    }
    //endregion

    //region Overseas on Fragment
    fun launchOverseasForFragmentResult(
        fragment: Fragment,
        qrCodeValue: String,
        qrProviderType: OverseasMpmQrProvider?,
        partnerType: WelriTecOverseasMpmPartnerType,
        requestCode: Int,
        extraFlags: Int = Intent.FLAG_ACTIVITY_NEW_TASK,
    ) {
        // Like the launcher variant below, this takes an already typed, nullable provider and a
        // partner type and passes both through unchanged.
        if (!isInitialized()) {
            logNotInitialized("launchOverseasMpmForResult - fragment", qrCodeValue)
            return
        }
        logLaunch("launchOverseasMpmForResult - fragment", qrCodeValue)
        MpmPaymentActivity.startForFragment(
            fragment,
            TelreTroRequest.SelbeLorRequest(
                qrCode = qrCodeValue,
                qrProviderType = qrProviderType,
                partnerType = partnerType
            ),
            requestCode,
            extraFlags
        )
    }
    //endregion

    //region Overseas on Activity
    fun launchOverseasForActivityResult(
        activity: Activity,
        qrCodeValue: String,
        qrProviderType: String?,
        partnerType: String?,
        countryCode: String?,
        qrAffiliationName: String?,
        requestCode: Int,
        extraFlags: Int = Intent.FLAG_ACTIVITY_NEW_TASK,
    ) {
        if (!isInitialized()) {
            logNotInitialized("launchOverseasMpmForResult - activity", qrCodeValue)
            return
        }
        logLaunch("launchOverseasMpmForResult - activity", qrCodeValue)
        // Unlike the Fragment variant, this takes raw string codes. The factory and
        // WelriTecOverseasMpmPartnerType.from turn them into typed values, including when they are
        // null.
        MpmPaymentActivity.startForActivity(
            activity,
            TelreTroRequest.SelbeLorRequest(
                qrCode = qrCodeValue,
                qrProviderType = OverseasMpmQrProvider.createProviderFromCodes(
                    qrProviderType = qrProviderType,
                    countryCode = countryCode,
                    qrAffiliationName = qrAffiliationName
                ),
                partnerType = WelriTecOverseasMpmPartnerType.from(paymentType = partnerType)
            ),
            requestCode,
            extraFlags
        )
    }
    //endregion

    //region Overseas on ActivityResultLauncher
    fun launchOverseasForLauncher(
        qrCodeValue: String,
        qrProviderType: OverseasMpmQrProvider?,
        partnerType: WelriTecOverseasMpmPartnerType,
        mpmResultLauncher: ActivityResultLauncher<TelreTroRequest>,
    ) {
        if (!isInitialized()) {
            logNotInitialized("launchOverseasMpmForResult - ActivityResultLauncher", qrCodeValue)
            return
        }
        logLaunch("launchOverseasMpmForResult - ActivityResultLauncher", qrCodeValue)
        mpmResultLauncher.launch(
            TelreTroRequest.SelbeLorRequest(
                qrCode = qrCodeValue,
                qrProviderType = qrProviderType,
                partnerType = partnerType
            )
        )
    }

    /**
     * This is the code-based counterpart of launchOverseasForLauncher and builds the typed values
     * the same way as launchOverseasForActivityResult. It logs under the same function name as
     * launchOverseasForLauncher, so log lines do not tell the two apart.
     */
    fun launchOverseasByCodesForLauncher(
        qrCodeValue: String,
        qrProviderType: String?,
        partnerType: String?,
        countryCode: String?,
        qrAffiliationName: String?,
        mpmResultLauncher: ActivityResultLauncher<TelreTroRequest>,
    ) {
        if (!isInitialized()) {
            logNotInitialized("launchOverseasMpmForResult - ActivityResultLauncher", qrCodeValue)
            return
        }
        logLaunch("launchOverseasMpmForResult - ActivityResultLauncher", qrCodeValue)
        mpmResultLauncher.launch(
            TelreTroRequest.SelbeLorRequest(
                qrCode = qrCodeValue,
                qrProviderType = OverseasMpmQrProvider.createProviderFromCodes(
                    qrProviderType = qrProviderType,
                    countryCode = countryCode,
                    qrAffiliationName = qrAffiliationName
                ),
                partnerType = WelriTecOverseasMpmPartnerType.from(paymentType = partnerType)
            )
        )
    }
    //endregion

    private fun logNotInitialized(funcName: String, reserveId: String) {
        // The parameter is named reserveId, but callers pass whichever identifier they received: a
        // reservation id, a raw scheme string or a QR code value.
        Logger.info("[MPM] _mpmContext is null. funcName: $funcName, reserveId: $reserveId")
    }

    private fun logLaunch(funcName: String, reserveId: String) {
        // This is written after the initialization check, and for scheme methods after parsing,
        // just before the screen or launcher is started.
        Logger.info("[MPM] MPM 실행 funcName: $funcName, reserveId: $reserveId")
    }

    /**
     * 스킴을 MPM 실행 요청으로 변환합니다.
     * 예약 번호가 있으면 국내 결제, QR 코드 값이 있으면 해외 결제 요청을 만들고, 둘 다 없으면 빈 요청을 반환합니다.
     */
    private fun toLaunchTarget(mpmScheme: MpmScheme?): TelreTroRequest {
        // A null parse result becomes EmptyPayRequest rather than an exception, so a malformed
        // scheme still opens the screen.
        mpmScheme ?: return TelreTroRequest.EmptyPayRequest
        return when {
            // Order matters here: a reservation id wins over a QR code. For example, a scheme with
            // reserveId "R1" and qrCode "Q1" becomes an NPayRequest for "R1", and the QR code is
            // dropped.
            mpmScheme.reserveId.isNotEmpty() ->
                TelreTroRequest.NPayRequest(reserveId = mpmScheme.reserveId)

            mpmScheme.qrCode.isNotEmpty() -> {
                TelreTroRequest.SelbeLorRequest(
                    qrCode = mpmScheme.qrCode,
                    qrProviderType = if (mpmScheme.qrType != null) {
                        OverseasMpmQrProvider.createProviderFromCodes(
                            qrProviderType = mpmScheme.qrType
                        )
                    } else {
                        // qrType이 없으면 대문자로 바꾼 payType과 국가 코드로 판단
                        OverseasMpmQrProvider.createProviderFromCodes(
                            qrProviderType = mpmScheme.payType?.uppercase(),
                            countryCode = mpmScheme.country
                        )
                    },
                    partnerType = WelriTecOverseasMpmPartnerType.from(paymentType = mpmScheme.payType)
                )
            }

            else ->
                TelreTroRequest.EmptyPayRequest
        }
    }

    /**
     * This throws IllegalStateException before start, or when initComponent failed. Callers that
     * cannot be sure of the call order should check isInitialized first.
     */
    fun getContext(): MpmComponentHolder = _mpmContext
        ?: throw IllegalStateException("MPM context has not been initialized yet.")

    /**
     * getContext() in property form; throws the same way before start.
     */
    val context: MpmComponentHolder
        @JvmName("context") get() = getContext()

    /**
     * This becomes true as soon as createContext assigns the holder, and it is the condition every
     * launch method checks.
     */
    fun isInitialized(): Boolean = _mpmContext != null

    @JvmStatic
    fun reset() {

    }

    /**
     * Used as the module name when start registers logging. As a const in an object, it is a
     * compile-time constant that Java code reads as a static field.
     */
    const val MODULE_NAME = "payments-mpm"
}
