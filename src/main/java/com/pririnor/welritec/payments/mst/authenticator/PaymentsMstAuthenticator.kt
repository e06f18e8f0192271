/*
 * Wraps the Samsung Pay SDK to check availability, fetch a token encryption key, and start or stop
 * MST transmission, turning each listener callback into a suspend result. initialize() builds the
 * SamsungPay and MstManager clients and then sets started; until then every public entry point
 * returns early or gives a NotBind-type result. spayStatus changes only through
 * reloadSpayStatus(), so requestEncryptionKey(), startMst() and stopMst() stop at their guards
 * until a reload has returned Ready. authState works as a cancellation flag: startMst() sets
 * NotStarted after its own reset, and stopMst(), release() and cancelAuth() set Ready, so a later
 * start success is reported as SignalCanceled.
 */
package com.pririnor.welritec.payments.mst.authenticator

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.pririnor.welritec.payments.mst.MstAvailabilityState
import com.pririnor.welritec.payments.mst.MstState
import com.pririnor.welritec.payments.mst.effect.VibrationEffector
import com.samsung.android.sdk.samsungpay.v2.PartnerInfo
import com.samsung.android.sdk.samsungpay.v2.SamsungPay
import com.samsung.android.sdk.samsungpay.v2.SpaySdk
import com.samsung.android.sdk.samsungpay.v2.StatusListener
import com.samsung.android.sdk.samsungpay.v2.payment.EncryptionKeyListener
import com.samsung.android.sdk.samsungpay.v2.payment.MstManager
import com.samsung.android.sdk.samsungpay.v2.payment.MstPaymentInfo
import com.samsung.android.sdk.samsungpay.v2.payment.MstPaymentListener
import com.samsung.android.sdk.samsungpay.v2.payment.SpayPublicKey
import com.samsung.android.sdk.samsungpay.v2.payment.SpayResponseInfo
import com.pririnor.payapp.core.extension.resumeIfActive
import app.util4.encryptRsa
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger

/**
 * uiEffector is started only when a current, resumed startMst() succeeds, and each stopMst() call
 * cancels it, both before the SDK request and again after the SDK answers.
 */
class PaymentsMstAuthenticator(
    private val uiEffector: VibrationEffector
) {

    /**
     * The start callback only checks NotStarted against anything else. Unavailable is the initial
     * value and is never assigned again.
     */
    sealed class AuthState {
        object Unavailable : AuthState()
        object NotStarted : AuthState()
        object Ready : AuthState()
    }

    /**
     * initialize() assigns this before building the clients, because createSdkClients() reads it
     * for PartnerInfo.
     */
    private lateinit var serviceId: String
    /**
     * Reading this or mstManager before initialize() throws UninitializedPropertyAccessException,
     * which is why each use sits behind the started check.
     */
    private lateinit var samsungPay: SamsungPay
    private lateinit var mstManager: MstManager

    /**
     * A cached availability value. requestSpayStatus() does not write it; only reloadSpayStatus()
     * does. The key, start, stop and release paths all compare it with Ready, so the initial
     * Undetermined blocks them.
     */
    var spayStatus: MstAvailabilityState = MstAvailabilityState.Undetermined
        private set

    /**
     * Volatile because the caller's coroutine writes it and the SDK listener callbacks read it,
     * and those can run on a different thread.
     */
    @Volatile
    private var authState: AuthState = AuthState.Unavailable

    // initialize()로 SDK 클라이언트가 생성되었는지 여부
    private var started = false

    /**
     * Does nothing before initialize(), since samsungPay would still be unset.
     */
    fun activateSamsungPay() {
        if (!started) return

        samsungPay.activateSamsungPay()
    }

    /**
     * started is set only after both clients are built. If createSdkClients() throws, the instance
     * stays unbound and the guards keep returning early.
     */
    fun initialize(activity: FragmentActivity, serviceId: String) {
        this.serviceId = serviceId

        createSdkClients(activity)

        started = true
    }

    /**
     * MST(Magnetic Secure Transmission) 지원 여부를 포함하여 Samsung Pay 서비스의 상태를 확인한다.
     *
     */
    suspend fun requestSpayStatus(): MstAvailabilityState {
        if (!started) return MstAvailabilityState.NotBind

        // Suspends until the listener answers. SPAY_NOT_SUPPORTED maps to NotSupported,
        // SPAY_NOT_READY to NotReady, SPAY_READY to Ready, and any other code to Unknown carrying
        // that code. onFail yields Error with the SDK error code.
        return suspendCancellableCoroutine { cont ->
            samsungPay.getSamsungPayStatus(object : StatusListener {
                override fun onSuccess(status: Int, bundle: Bundle?) {
                    val state: MstAvailabilityState = when (status) {
                        SpaySdk.SPAY_NOT_SUPPORTED -> {
                            Logger.tree.warn("[MST] SamsungPay status: SPAY_NOT_SUPPORTED, extraErrorReason(${getErrorReason(bundle)})")

                            MstAvailabilityState.NotSupported
                        }

                        SpaySdk.SPAY_NOT_READY -> {
                            Logger.tree.warn("[MST] SamsungPay status: SPAY_NOT_READY, extraErrorReason(${getErrorReason(bundle)})")

                            // Uses -1 as the fallback so that a null bundle gives NotReady a
                            // reason distinct from 0. The log line above uses the default 0
                            // instead.
                            MstAvailabilityState.NotReady(reason = getErrorReason(bundle, -1))
                        }

                        SpaySdk.SPAY_READY -> {
                            MstAvailabilityState.Ready
                        }

                        else -> {
                            Logger.tree.warn("[MST] SamsungPay status: status($status), extraErrorReason(${getErrorReason(bundle)})")

                            MstAvailabilityState.Unknown(reason = status)
                        }
                    }

                    cont.resumeIfActive(state)
                }

                override fun onFail(errorCode: Int, errorData: Bundle?) {
                    Logger.tree.warn("[MST] Failed to get SamsungPay status: errorCode($errorCode), extraErrorReason(${getErrorReason(errorData)})")
                    cont.resumeIfActive(MstAvailabilityState.Error(reason = errorCode))
                }
            })
        }
    }

    /**
     * Returns default only when the bundle is null. A non-null bundle without an errorReason key
     * gives 0 from Bundle.getInt, so getErrorReason(Bundle(), -1) is 0.
     */
    fun getErrorReason(bundle: Bundle?, default: Int = 0): Int = bundle?.getInt("errorReason") ?: default

    /**
     * 결제 토큰을 암호화하는데 사용하는 '공개키'를 Samsung Pay 서비스에 요청한다.
     *
     */
    suspend fun requestEncryptionKey(): KeyResult {
        // Both checks run before any SDK call. An unbound instance gives KeyNotBindError, and any
        // cached status other than Ready gives KeyNotReadyError.
        if (!started) return KeyResult.KeyErrorState.KeyNotBindError
        if (spayStatus != MstAvailabilityState.Ready) return KeyResult.KeyErrorState.KeyNotReadyError

        return suspendCancellableCoroutine { cont ->
            mstManager.getTokenEncryptionKey(object : EncryptionKeyListener {
                override fun onSuccess(pubKey: SpayPublicKey?) {
                    if (pubKey == null) {
                        cont.resumeIfActive(KeyResult.KeyErrorState.RetrieveKeyError)
                    } else {
                        // Rebuilds a java.security PublicKey from the SDK key's algorithm name and
                        // X.509-encoded bytes. An unknown algorithm or a malformed encoding
                        // throws; the error is logged and becomes GenerateKeyError instead of
                        // escaping the callback.
                        val publicKeyResult = runCatching {
                            val keyFactory = KeyFactory.getInstance(pubKey.algorithm)
                            val publicKeySpec = X509EncodedKeySpec(pubKey.encoded)
                            keyFactory.generatePublic(publicKeySpec)
                        }.onFailure { e ->
                            Logger.tree.error("[MST] Failed to get public key: $e")
                        }

                        val result = publicKeyResult.getOrNull()

                        cont.resumeIfActive(
                            if (result == null) {
                                KeyResult.KeyErrorState.GenerateKeyError
                            } else {
                                KeyResult.KeySuccess(
                                    publickKey = result,
                                )
                            }
                        )
                    }
                }

                override fun onFail(errorCode: Int, errorData: Bundle?) {
                    Logger.tree.error("[MST] Failed to get token encryption key: errorCode($errorCode), extraErrorReason(${getErrorReason(errorData)})")
                    // KeyFail keeps both the SDK error code and the bundle's errorReason, so
                    // startMst() can pass them on unchanged in MstState.Fail.
                    cont.resumeIfActive(KeyResult.KeyFail(reason = errorCode, extraReason = getErrorReason(errorData)))
                }
            })
        }
    }

    /**
     * serviceId must be assigned first, as initialize() does; calling this on its own before that
     * throws on the lateinit read. Both clients share one PartnerInfo that declares the APP2APP
     * service type.
     */
    fun createSdkClients(activity: FragmentActivity) {
        val mParamsBundle = bundleOf(
            "PartnerServiceType" to SpaySdk.ServiceType.APP2APP.toString(),
        )

        val mPartnerInfo = PartnerInfo(serviceId, mParamsBundle)

        samsungPay = SamsungPay(activity, mPartnerInfo)
        mstManager = MstManager(activity, mPartnerInfo)
    }

    /**
     * Samsung Pay 서비스의 상태를 다시 한번 확인한다.
     *
     */
    suspend fun reloadSpayStatus(): MstAvailabilityState {
        if (!started) return MstAvailabilityState.NotBind

        // Stores the fresh result so that later key, start, stop and release calls compare against
        // it.
        spayStatus = requestSpayStatus()

        return spayStatus
    }

    /**
     * MST(Magnetic Secure Transmission)를 시작한다.
     *
     * 진행 중인 MST를 먼저 중지한 뒤, Samsung Pay에 요청한 공개키로 토큰을 암호화하고
     * MstPaymentInfo 객체에 필요한 MST 정보를 설정하여 startMST()를 호출한다.
     *
     * @param activity     SDK에 전달할 FragmentActivity
     * @param lifecycle    RESUMED 상태인지 확인할 lifecycle
     * @param token        암호화하여 전달할 결제 토큰
     * @param signedToken  서명된 토큰
     * @param transactionTimestamp 결제시간 (-1이면 설정하지 않는다)
     * @param signedTransactionTimestamp 결제시간의 서명
     * @param durationSeconds 신호를 재생할 시간(초)
     */
    suspend fun startMst(
        activity: FragmentActivity,
        lifecycle: Lifecycle,
        token: String,
        signedToken: String,
        transactionTimestamp: Long = -1,
        signedTransactionTimestamp: String? = null,
        durationSeconds: Int,
    ): MstState {
        // Reset
        stopMst(activity)
        // Set after stopMst() returns, because stopMst() itself writes Ready. This order lets this
        // call's callback tell whether a stop or cancel came after it.
        authState = AuthState.NotStarted

        // Checked after the reset, so a call on an unbound or not-ready instance still clears
        // authState and cancels uiEffector before returning the error.
        if (!started) return MstState.ErrorState.NotBindError
        if (spayStatus != MstAvailabilityState.Ready) return MstState.ErrorState.NotReadyError

        // Fetches a fresh key on every start. KeyFail, KeyNotBindError and KeyNotReadyError map to
        // their matching MstState, and RetrieveKeyError or GenerateKeyError are wrapped in
        // KeyResultError.
        val keyResult = requestEncryptionKey()
        if (keyResult !is KeyResult.KeySuccess) {
            return if (keyResult is KeyResult.KeyFail) {
                MstState.Fail(keyResult.reason, keyResult.extraReason)
            } else if (keyResult is KeyResult.KeyErrorState.KeyNotBindError) {
                MstState.ErrorState.NotBindError
            } else if (keyResult is KeyResult.KeyErrorState.KeyNotReadyError) {
                MstState.ErrorState.NotReadyError
            } else {
                MstState.ErrorState.KeyResultError(keyResult)
            }
        }

        // A null from encryptRsa ends the attempt with EncryptTokenError before any SDK start
        // request.
        val encryptedTokenValue = keyResult.publickKey.encryptRsa(
            token,
        ) ?: return MstState.ErrorState.EncryptTokenError

        // Converts the duration to milliseconds, so 30 seconds becomes 30000. Because this is Int
        // arithmetic, it wraps for durationSeconds above 2147483. The two companion PEM strings
        // are passed as the intermediate and end-entity certificates.
        val mstPaymentInfoBuilder = MstPaymentInfo.Builder()
            .setEncryptedToken(encryptedTokenValue)
            .setSignedToken(signedToken)
            .setIntermediateCA(SPAY_INTERMEDIATE_CA)
            .setEndEntityCA(SPAY_FIN_END_ENTITY_CA)
            .setDurationTime(durationSeconds * 1_000)
            .setIsEncrypted(true)
            .setIsRetry(false)

        // The timestamp and its signature are set together or not at all. The -1 default leaves
        // both out, and so does a real timestamp paired with a null or blank signature.
        if (transactionTimestamp != -1L && !signedTransactionTimestamp.isNullOrBlank()) {
            mstPaymentInfoBuilder.setTransactionTimestamp(transactionTimestamp)
            mstPaymentInfoBuilder.setTransactionSignature(signedTransactionTimestamp)
        }

        val paymentInfo = mstPaymentInfoBuilder.build()

        return suspendCancellableCoroutine { cont ->
            mstManager.startMST(activity, paymentInfo, object : MstPaymentListener {
                override fun onSuccess(res: SpayResponseInfo?) {
                    // A success that arrives while the lifecycle is below RESUMED, or after
                    // stopMst(), release() or cancelAuth() reset authState, resolves as
                    // SignalCanceled without starting uiEffector. Only a resumed, still-current
                    // start starts it and yields SignalStarted.
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        if (authState != AuthState.NotStarted) {
                            Logger.tree.info("[MST] startMST.onSuccess(): But called after stopMst().")

                            cont.resumeIfActive(MstState.SignalCanceled(token = token))
                        } else {
                            Logger.tree.info("[MST] startMST.onSuccess()")

                            uiEffector.start(activity, token, durationSeconds)

                            res?.run {
                                Logger.tree.debug("[MST] startMST.onSuccess(): PayTransactionId($payTransactionId), PayModeCycleTime($payModeCycleTime), PayModeDelayTime($payModeDelayTime)")
                            }

                            cont.resumeIfActive(MstState.SignalStarted(token = token))
                        }
                    } else {
                        cont.resumeIfActive(MstState.SignalCanceled(token = token))
                    }
                }

                // Forwards the SDK code and the bundle's errorReason as MstState.Fail, the same
                // shape as a failed key request.
                override fun onFail(code: Int, data: Bundle?) {
                    Logger.tree.error("[MST] Failed to start mst: errorCode($code), extraErrorReason(${getErrorReason(data)})")
                    cont.resumeIfActive(MstState.Fail(reason = code, extraReason = getErrorReason(data)))
                }
            })
        }
    }

    /**
     * MST(Magnetic Secure Transmission)를 중지시킨다.
     *
     */
    suspend fun stopMst(activity: FragmentActivity): MstState {
        // Written first so that a startMst() still waiting for its SDK answer reports
        // SignalCanceled. uiEffector is cancelled even when the guards below skip the SDK call.
        authState = AuthState.Ready
        uiEffector.cancel(activity)

        // These return before any SDK request, so SignalStopped comes only from an actual SDK stop
        // answer.
        if (!started) return MstState.ErrorState.NotBindError
        if (spayStatus != MstAvailabilityState.Ready) return MstState.ErrorState.NotReadyError

        return suspendCancellableCoroutine { cont ->
            mstManager.stopMST(object : MstPaymentListener {
                override fun onSuccess(res: SpayResponseInfo?) {
                    Logger.tree.debug("[MST] stopMST.onSuccess()")

                    // uiEffector is cancelled again after the SDK answers, on success and failure
                    // alike, on top of the cancel made before the request.
                    cont.resumeIfActive(MstState.SignalStopped)

                    uiEffector.cancel(activity)
                }

                override fun onFail(code: Int, data: Bundle?) {
                    Logger.tree.error("[MST] Failed to stop mst: errorCode($code), extraErrorReason(${getErrorReason(data)})")

                    cont.resumeIfActive(MstState.Fail(reason = code, extraReason = getErrorReason(data)))

                    uiEffector.cancel(activity)
                }
            })
        }
    }

    /**
     * Stops a running transmission without waiting for its result; the SDK clients stay bound.
     */
    fun release() {
        // Unlike stopMst(), this neither suspends nor touches uiEffector, and it uses the same
        // started and Ready guard. The SDK result is only logged, and only when it fails.
        authState = AuthState.Ready
        if (!started || spayStatus != MstAvailabilityState.Ready) return
        mstManager.stopMST(object : MstPaymentListener {
            override fun onSuccess(res: SpayResponseInfo?) = Unit

            override fun onFail(code: Int, data: Bundle?) {
                Logger.tree.error("[MST] Failed to release mst: errorCode($code), extraErrorReason(${getErrorReason(data)})")
            }
        })
    }

    /**
     * Cancels a startMst() whose SDK answer is still pending; it is then reported as
     * SignalCanceled.
     */
    fun cancelAuth() {
        authState = AuthState.Ready
    }

    /**
     * Samsung Pay 업데이트 페이지로 이동한다.
     */
    fun openUpdatePage() {
        if (!started) return

        samsungPay.goToUpdatePage()
    }

    /**
     * PEM certificate texts that startMst() hands to MstPaymentInfo.Builder with each transmission
     * request.
     */
    companion object {

        internal const val SPAY_FIN_END_ENTITY_CA = "-----BEGIN CERTIFICATE-----\n" +
                "MIIDcDCCAlgCCQD9Yec5MQoJxDANBgkqhkiG9w0BAQsFADA0MQswCQYDVQQGEwJL\n" +
                "UjETMBEGA1UECAwKU29tZS1TdGF0ZTEQMA4GA1UECgwHU2Ftc3VuZzAeFw0yMjEy\n" +
                "MjkwMTA5MzRaFw0yNzEyMjgwMTA5MzRaMIG/MQswCQYDVQQGEwJLUjESMBAGA1UE\n" +
                "CAwJR3llb25nLWdpMRIwEAYDVQQHDAlTZW9uZy1uYW0xGDAWBgNVBAoMD05BVkVS\n" +
                "IEZJTkFOQ0lBTDEYMBYGA1UECwwPRmluYW5jaWFsQXBwRGV2MRkwFwYDVQQDDBB3\n" +
                "d3cubmF2ZXJmaW4uY29tMTkwNwYJKoZIhvcNAQkBFipkbF9maW5hbmNpYWxfYXBw\n" +
                "X2Rldl9hbmRyb2lkQG5hdmVyY29ycC5jb20wggEiMA0GCSqGSIb3DQEBAQUAA4IB\n" +
                "DwAwggEKAoIBAQDwgUOgP0G3IgsfHxZJtTMASQhlegvpxVPYZtpkdvLizk5VS9KX\n" +
                "MAAWL60FlkGTzVMJKcAVn4uJS4bLWYgmj7+zhvEWKqY8ncZMO2VrG8rcSO65uutV\n" +
                "c8bn6R6FUEfwEZo1XG6hax/o0MXOMdvoD1awVC65TYuM45i44yxilvxlYOfy5Jcu\n" +
                "8gVetS5y6uE5RGa3WwnKlMmHJF/uNEZN9c6p77oQyWXwkzlvstqdNr9BzQUha+jg\n" +
                "uxjGsEQO6/o0cgF9O2diPBtazv6ytk7ldcuP2qCJwIMnfwKiFzWL2vo2wxvjHGpj\n" +
                "24eF+MEFo+PJc6WnaVxGW/2OGE1wgdJQH23nAgMBAAEwDQYJKoZIhvcNAQELBQAD\n" +
                "ggEBAA7j7BRcve4abthxSMGl9T5HgnhX2tJU0+HMSv1xpZ+HVPFfheUkRRFd08yo\n" +
                "3N5stX2+3Hw6OwXZLKABX6b10hcLhaty7DouYy0WwVMw5UahCSWMsABf0wglrIlU\n" +
                "m8GTC+dcLOvFCCYuL5lg0a+mhVk+8mkC6hr4p46BeTOzEP0WIjYiPD+dvdm/ZYIw\n" +
                "szxhyPnJBInuDC7YZqcgMksV5xUmlS9nI9v+lppe9+Ml58f0iQRluyquZw/ca5Mn\n" +
                "uh8ihISCaG1ksU/u5e8Q5n8y1eX3MthTy58ONCUgoGix5J/VPkZIEf/OdmoQ0tU1\n" +
                "fsEsLzwCwIeo9bmIRbJmk3SU5pU=\n" +
                "-----END CERTIFICATE-----"

        internal const val SPAY_INTERMEDIATE_CA = "-----BEGIN CERTIFICATE-----\n" +
                "MIIDXTCCAkWgAwIBAgIUL/bp1g7CMl+PDHnY6Ff9d2Pm0fUwDQYJKoZIhvcNAQEL\n" +
                "BQAwNDELMAkGA1UEBhMCS1IxEzARBgNVBAgMClNvbWUtU3RhdGUxEDAOBgNVBAoM\n" +
                "B1NhbXN1bmcwIBcNMjQwNDAzMDQxNjE1WhgPMjA1NDAzMjcwNDE2MTVaMDQxCzAJ\n" +
                "BgNVBAYTAktSMRMwEQYDVQQIDApTb21lLVN0YXRlMRAwDgYDVQQKDAdTYW1zdW5n\n" +
                "MIIBITANBgkqhkiG9w0BAQEFAAOCAQ4AMIIBCQKCAQBuy8+GlCmnnTARcy7oV3o/\n" +
                "RcFI3/g5t8NDq5HlXks2felz8OUN0gIKCTGkzG14C4OMEkywVbw0A93pyRgANb3y\n" +
                "9k6iY8+vz4DnL7hRtX6YEt2n4uZqpPlOYzpVsNGN+WHlKntCYsaj0ovFv3KaAM4Z\n" +
                "E0sC7T5dDvc5705GpSQwS6Of2AJa7TqfPXNN/yLy0UvI2bScNXgZDVBiu1u+R2cd\n" +
                "gFHBdFCkOv1xkSAfSsYTeRFdHa9qMyVpeXX8K26ll4N7KlL0bq3Tl9X5/bwgFrI1\n" +
                "kRthFFpVDHyCgMltGR3gJzGuYj4JLlMIzPc7BpILe61ZDPd2BVF5RB4fYIibc7c5\n" +
                "AgMBAAGjZjBkMBIGA1UdEwEB/wQIMAYBAf8CAQAwHQYDVR0OBBYEFOoPa2T5ksZI\n" +
                "6Fo+nf50uxqSNZEnMA4GA1UdDwEB/wQEAwIBBjAfBgNVHSMEGDAWgBQshRXVletL\n" +
                "fMR+Me9Jww73JvYikTANBgkqhkiG9w0BAQsFAAOCAQEAPSoBf84yi43lAoNSk2ls\n" +
                "nqOomvYFww8fTdsq1/NRUh35RaaUVZdBx0gbIB7K3AU4jRqqNIDu2Gv1dBdCC3cd\n" +
                "wdukbldicLt6DyLJVC46GBytDFHasY8iBTgyn8RF23wXtmaS2PIWckd9ZuTkEkjz\n" +
                "wPUBDUV6Og6JbgCIZ+NS9SsE73H/Qp6tZyrpCvk1G/fl7zW+IW0O19Px2szgfJ15\n" +
                "bmhZTGQbQNzihCAifpFKEbPboI4XrSXD4nqi6lS5I0r+BNc0FOgtaaitv3D652qk\n" +
                "wQxzNofnk7nZhGJRg5FlZS6m/WqtAYknzMs5wD3EUOWL3kIkNyDJ1QbMlAPjaVfP\n" +
                "2Q==\n" +
                "-----END CERTIFICATE-----"
    }

}
