/*
 * Runs passkey sign-in, passkey creation and the eligibility check that decides whether to offer
 * passkeys, and reports the outcomes through LiveData. Each flow gets request JSON from the server
 * through a use case built on one shared repository. It hands that JSON to the Android
 * CredentialManager and then sends the resulting credential back to the server for verification or
 * enrollment. Every failure ends up as an integer in errorCode: a PasskeyException keeps its own
 * code, and other exceptions become a network code or -1. The sign-in flow also updates a success
 * record, which isPasskeyAvailable reads back.
 */
package passkey.viewmodel

import android.content.Context
import android.content.Intent
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.GetCredentialException
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.navercorp.nid.NidSdk
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.log.NidLog
import app.dorvotec.glue.LoginFeatureModule
import com.navercorp.nid.preference.DorvoTecPreferenceManager
import com.navercorp.nid.login.api.LoginType
import app.passkey.usecase.CreatePasskeyCredentialUseCase
import app.passkey.usecase.EnrollPasskeyCredentialsUseCase
import app.passkey.usecase.FetchAuthenticationRequestUseCase
import app.passkey.usecase.FetchRegistrationRequestUseCase
import app.passkey.usecase.GetPasskeyCredentialUseCase
import app.passkey.usecase.GetPasskeyEligibility
import app.passkey.usecase.GetPublicKeyCredentialOptions
import app.passkey.usecase.GetPublicKeyCredentialRequest
import app.passkey.usecase.ManagePasskeySuccessRecord
import app.passkey.usecase.VerifyCredential
import com.navercorp.nid.login.passkey.domain.exception.PasskeyErrorType
import com.navercorp.nid.login.passkey.domain.exception.PasskeyException
import passkey2.VerifyCredentialResult
import com.navercorp.nid.login.referrer.DorvoTecEntryPoint
import com.navercorp.nid.utils.AppUtil
import com.navercorp.nid.utils.NidSystemInfo
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

class PasskeyViewModel : ViewModel() {

    /**
     * All use cases below are built from this one repository while the ViewModel is constructed,
     * so the lazy value is created at construction and never later.
     */
    private val passkeyApi by lazy {
        LoginFeatureModule.createPasskeyRepository()
    }
    /**
     * Supplies isSameLoginEnv and lastTryLoginType to the local checks in getPasskeyEligibility.
     */
    private val loginManager by lazy {
        DorvoTecPreferenceManager
    }


    /**
     * createPasskey2 uses this to fetch the registration request JSON.
     */
    private val createPasskeyUseCase: FetchRegistrationRequestUseCase = FetchRegistrationRequestUseCase(passkeyApi)
    /**
     * Turns the registration JSON into the CreatePublicKeyCredentialRequest passed to
     * createCredential.
     */
    internal val passkeyRepositoryUseCase: GetPublicKeyCredentialRequest = GetPublicKeyCredentialRequest(passkeyApi)
    private val createPasskeyCredentialUseCase: CreatePasskeyCredentialUseCase = CreatePasskeyCredentialUseCase(passkeyApi)
    /**
     * Enrolls the newly created credential with the server, using the same registration JSON that
     * built the request.
     */
    internal val authStateUseCase: EnrollPasskeyCredentialsUseCase = EnrollPasskeyCredentialsUseCase(passkeyApi)
    /**
     * authByPasskey2 uses this to fetch the authentication request JSON.
     */
    internal val deleteUseCase: FetchAuthenticationRequestUseCase = FetchAuthenticationRequestUseCase(passkeyApi)
    /**
     * Builds the single credential option placed in the GetCredentialRequest.
     */
    internal val listUseCase: GetPublicKeyCredentialOptions = GetPublicKeyCredentialOptions(passkeyApi)
    internal val eligibilityUseCase: GetPasskeyCredentialUseCase = GetPasskeyCredentialUseCase(passkeyApi)
    /**
     * Sends the authentication JSON and the CredentialManager result to the server and returns a
     * VerifyCredentialResult.
     */
    internal val settingsUseCase : VerifyCredential = VerifyCredential(passkeyApi)
    /**
     * Returns the same instance as createPasskeyUseCase; no second use case is built.
     */
    internal val createUseCase get() = createPasskeyUseCase
    internal val authUseCase get() = authStateUseCase
    /**
     * Runs the server side of both eligibility checks, the after-join one and the after-login one.
     */
    internal val passkeyLoginUseCase: GetPasskeyEligibility = GetPasskeyEligibility(passkeyApi)
    private val passkeyEnabledUseCase: ManagePasskeySuccessRecord = ManagePasskeySuccessRecord(passkeyApi)

    /**
     * Written only when a server eligibility check succeeds; the local rejections in
     * getPasskeyEligibility answer through the callback alone and leave this value as it was.
     */
    internal val eligibilityLiveData = MutableLiveData<Boolean>()
    val eligibility: LiveData<Boolean>
        get() = eligibilityLiveData


    /**
     * Receives every server verification result from authByPasskey2, whether successful or not,
     * after errorCode has been set.
     */
    internal val uiStateLiveData = MutableLiveData<VerifyCredentialResult>()
    val uiState: LiveData<VerifyCredentialResult>
        get() = uiStateLiveData

    /**
     * null means the last flow succeeded, -1 means an unclassified failure, and any other value is
     * a PasskeyErrorType or PasskeyException code.
     */
    private val errorCodeLiveData = MutableLiveData<Int?>()
    val errorCode: LiveData<Int?>
        get() = errorCodeLiveData

    // Uncaught failures of launched work are turned into an error code here
    private val passkeyScope = viewModelScope + CoroutineExceptionHandler { _, exception ->
        NidNelo.error(TAG, exception)

        // Example: a PasskeyException with code 7 sets 7, an UnknownHostException sets the
        // network-on-authentication code, and an IllegalStateException sets -1.
        errorCodeLiveData.value =
            if (exception is PasskeyException) {
                exception.code
            } else if (exception is UnknownHostException) {
                PasskeyErrorType.PASSKEY_NETWORK_ERROR_WHEN_AUTHENTICATION.code
            } else {
                -1
            }
    }

    /**
     * Within this class, only authByPasskey2 writes this flag, and it always sets it to true.
     */
    var isAuthenticating: Boolean = false


    fun authByPasskey2(activityContext: Context) {
        NidLog.d(TAG, "authByPasskey()")
        isAuthenticating = true

        passkeyScope.launch {
            // A failed fetch throws to the scope handler, so the credential prompt is never shown.
            val requestJson = deleteUseCase.fromSdk()
            // A new CredentialManager is created on each call from the given activity context,
            // which the credential prompt needs.
            val credentialManager: CredentialManager = CredentialManager.create(activityContext)
            // The converted option is the only entry in the request list, so the system offers
            // passkeys only.
            val getCredentialRequest = listUseCase(requestJson)

            try {
                // The timings are logged only when server verification succeeds; a failure
                // discards them.
                val getPasskeyStartTime = System.currentTimeMillis().toString()
                val result = credentialManager.getCredential(
                    activityContext,
                    GetCredentialRequest(listOf(getCredentialRequest))
                )
                val getPasskeyEndTime = System.currentTimeMillis().toString()

                val authStartTime = System.currentTimeMillis().toString()

                // Success is recorded as soon as the server verified the credential.
                runCatching { settingsUseCase.verifyFromSdk(authenticationRequestJson = requestJson, credentialResponse = result) }.fold(
                    onSuccess = {
                        val authEndTime = System.currentTimeMillis().toString()
                        NidLog.d(
                            TAG,
                            "## 패스키 인증 success - 수행 시간: ${(getPasskeyEndTime.toLong() - getPasskeyStartTime.toLong())}"
                        )
                        NidLog.d(
                            TAG,
                            "## 패스키 인증 auth 수행 시간: ${(authEndTime.toLong() - authStartTime.toLong())}"
                        )
                        NidLog.d(TAG, "## 패스키 인증 수행 후 다시 네아로 success- $it")
                        reportResult(true)

                        // The verified login token goes to the screen, which logs in with it.
                        if (it.isSuccessful()) {
                            // Because setValue notifies observers synchronously, errorCode
                            // observers see null or the failure code before the uiState observers
                            // receive the result.
                            errorCodeLiveData.value = null
                        } else {
                            NidNelo.info(TAG, "login response code: ${it.resultCode}")
                            // The server answered, but with a result that is not successful, so
                            // the screen gets both the failure code and the result itself.
                            errorCodeLiveData.value = PasskeyErrorType.PASSKEY_AUTHENTICATION_FAILED.code
                        }
                        uiStateLiveData.value = it
                    },
                    onFailure = {
                        NidNelo.error(TAG, it)
                        NidLog.e(
                            "handlePasskeyResponse(passkeyResult: PublicKeyCredential?) > auth failed ${it.message} ${it.stackTraceToString()}"
                        )
                        if (it is PasskeyException) {
                            // Only a PasskeyException sets its own code and records a failure.
                            // Other failures set a general error code and leave the success
                            // record as it was.
                            errorCodeLiveData.value = it.code
                            // A PasskeyException here turns the success record to false.
                            reportResult(false)
                        } else {
                            // Example: an UnknownHostException from verification sets the
                            // network-on-authentication code, while a JSONException would set -1;
                            // neither changes the success record.
                            errorCodeLiveData.value = if (it is UnknownHostException) PasskeyErrorType.PASSKEY_NETWORK_ERROR_WHEN_AUTHENTICATION.code else -1
                        }
                    }
                )


            } catch (e: GetCredentialException) {
                // Only getCredential can reach this catch, because runCatching above absorbs every
                // verification error. The prompt failure, cancellation included, is recorded as a
                // failure and then rethrown, so the scope handler turns it into an error code,
                // usually -1.
                NidLog.e("requestCredential fail by $e")
                reportResult(false)
                throw e
            }
        }
    }

    /**
     * Creation does not touch the success record or uiState; the only outcome the screen sees is
     * errorCode, which is null after a successful enrollment.
     */
    fun createPasskey2(activityContext: Context) {
        NidLog.d(TAG, "createPasskey()")

        passkeyScope.launch {
            // If this fetch fails, the exception goes to the scope handler and no creation prompt
            // is shown.
            val requestJson = createPasskeyUseCase.fromSdk()
            val credentialManager = CredentialManager.create(activityContext)
            val credentialRequest = passkeyRepositoryUseCase.createPublicKeyCredentialRequest(requestJson)

            try {
                // The request JSON is logged before the system prompt opens.
                NidLog.d(TAG, "PASSKEY credentialRequest ${credentialRequest.requestJson}")

                val createPasskeyStartTime = System.currentTimeMillis().toString()
                val createPublicKeyCredentialResponse = credentialManager.createCredential(
                    context = activityContext,
                    request = credentialRequest
                )
                val createPasskeyEndTime = System.currentTimeMillis().toString()
                val authStartTime = System.currentTimeMillis().toString()

                runCatching {
                    // If createCredential returned another response type, the cast throws inside
                    // runCatching and ends in onFailure with -1. Unlike sign-in, an
                    // UnknownHostException during enrollment also maps to -1 and not to a network
                    // code.
                    authStateUseCase.fromSdk(requestJson, createPublicKeyCredentialResponse as CreatePublicKeyCredentialResponse)
                }.fold(
                    onSuccess = {
                        val authEndTime = System.currentTimeMillis().toString()
                        NidLog.d(TAG, "## 패스키 생성 성공-- 수행 시간: ${createPasskeyEndTime.toLong() - createPasskeyStartTime.toLong()}")
                        NidLog.d(TAG, "## 패스키 생성 auth 수행 시간: ${authEndTime.toLong() - authStartTime.toLong()}")
                        NidLog.d(TAG, "## 패스키 생성 수행 후 서버에 등록 요청 성공-- $it")

                        errorCodeLiveData.value = null
                    },
                    onFailure = {
                        NidNelo.error(TAG, it)
                        NidLog.e("createPasskey() Server Enroll Error $it")
                        errorCodeLiveData.value = if (it is PasskeyException) it.code else -1
                    }
                )
            } catch (e: CreateCredentialException) {
                // The creation failure is rethrown so the scope handler sets errorCode; nothing is
                // reported to the success record.
                NidLog.e("Passkey ${e.errorMessage.toString()}")
                throw e
            }
        }
    }

    /**
     * Written only by parseIntent and readable from outside.
     */
    var isAfterJoin : Boolean = false
        private set


    /**
     * Once set, this flag stays true for the life of the ViewModel; nothing in this class clears
     * it.
     */
    private var isEligibilityChecked: Boolean = false
    fun getIsEligibilityChecked(): Boolean = isEligibilityChecked

    fun markEligibilityChecked() { isEligibilityChecked = true }

    /**
     * After a login (after a join with isFallback): when the account may use passkeys the check
     * is recorded (the screen then offers the passkey bridge), otherwise onFallback runs.
     */
    fun checkPasskeyEligibility(entryPoint: DorvoTecEntryPoint, isFallback: Boolean = false, onFallback: () -> Unit) {
        // isFallback selects the after-join server check, which skips the login environment, login
        // type and referrer checks.
        getPasskeyEligibility(entryPoint, isAfterJoin = isFallback) { eligible ->
            if (eligible) markEligibilityChecked() else onFallback()
        }
    }

    /**
     * The checks run in order and the first failing one answers false at once, synchronously. Both
     * server paths answer later on the main scope, and a server failure also answers false.
     * Example: an unlocked device gets false before any network call is made.
     */
    fun getPasskeyEligibility(
        entryPoint: DorvoTecEntryPoint = DorvoTecEntryPoint("undefined"),
        isAfterJoin: Boolean = false,
        callback: (Boolean) -> Unit
    ) {
        NidNelo.info(
            TAG,
            """
            getPasskeyEligibility()
            isAfterJoin: $isAfterJoin
            referrer: ${entryPoint.referrer}
        """.trimIndent()
        )

        // Applies to every caller, including the after-join path.
        if(!NidSystemInfo.isDeviceLocked()) {
            NidNelo.info(
                TAG,
                "getPasskeyEligibility()\n" +
                        "isDeviceLocked: false"
            )
            callback(false)
            return
        }

        // Also applies before the after-join branch, so the SDK setting can block both paths.
        if (!NidSdk.isPasskeyBridgeAllowed()) {
            NidNelo.info(
                TAG,
                "getPasskeyEligibility()\n" +
                        "isPasskeyBridgeAllowed: false"
            )
            callback(false)
            return
        }

        // After a join, only the server decides; the local login checks below do not apply.
        if (isAfterJoin) {
            passkeyScope.launch {
                runCatching { passkeyLoginUseCase.getPasskeyEligibilityAfterJoin() }.fold(
                    onSuccess = {
                        eligibilityLiveData.value = it.isEligible()
                        callback(it.isEligible())
                    },
                    onFailure = {
                        NidNelo.error(
                            TAG,
                            it
                        )
                        NidLog.e(
                            "PASSKEY auth v2 fail(): ${it.message} ${it.stackTraceToString()}"
                        )
                        callback(false)
                    }
                )
            }
            // Without this return, the after-login checks would also run and call the callback a
            // second time.
            return
        }

        if (!loginManager.isSameLoginEnv()) {
            NidNelo.info(
                TAG,
                "getPasskeyEligibility()\n" +
                        "isSameLoginEnvironment: false"
            )
            callback(false)
            return
        }

        val lastTryLoginType = loginManager.lastTryLoginType
        // Only SNS_LOGIN is rejected here; any other last login type continues to the referrer
        // check.
        if (lastTryLoginType == LoginType.SNS_LOGIN) {
            NidNelo.info(
                TAG,
                """
                getPasskeyEligibility()
                lastTryLoginType : $lastTryLoginType
            """.trimIndent()
            )
            callback(false)
            return
        }

        val whiteList =
            listOf(
                "my_profile_info",
                "naver_app_settings",
                "my"
            )
        // The referrer list is enforced only when the AppUtil host-app check is true. Example: the
        // default referrer "undefined" is rejected there, while "my" passes.
        if(AppUtil.isNaverSearchApp() && entryPoint.referrer !in whiteList) {
            NidNelo.info(
                TAG,
                """
                getPasskeyEligibility()
                referrer: ${entryPoint.referrer}
                not contained in whitelist: $whiteList
            """.trimIndent()
            )
            callback(false)
            return
        }

        // Failure leaves eligibilityLiveData unchanged and still answers false through the
        // callback.
        passkeyScope.launch {
            runCatching { passkeyLoginUseCase.getPasskeyEligibilityAfterLogin() }.fold(
                onSuccess = {
                    eligibilityLiveData.value = it.isEligible()
                    callback(it.isEligible())
                },
                onFailure = {
                    NidNelo.error(
                        TAG,
                        it
                    )
                    NidLog.i(
                        "Passkey Login getPasskeyEligibility() fail => " + "${it.message} + ${it.stackTraceToString()}"
                    )
                    callback(false)
                })
        }
    }

    /**
     * authByPasskey2 passes true after the server answers and false on a PasskeyException or a
     * failed credential prompt.
     */
    fun reportResult(success: Boolean) {
        passkeyEnabledUseCase.updateSuccessRecord(success)
    }

    /**
     * Reads back the record that reportResult writes.
     */
    fun isPasskeyAvailable(): Boolean {
        return passkeyEnabledUseCase.fetchSuccessRecord()
    }


    /**
     * A null intent leaves isAfterJoin unchanged; an intent without the extra sets it to false.
     */
    fun parseIntent(intent: Intent?) {
        if (intent == null) return
        isAfterJoin = intent.getBooleanExtra(INTENT_AFTER_JOIN, false)
    }

    companion object {
        const val TAG = "PasskeyViewModel"
        /**
         * The extra key that parseIntent reads to set isAfterJoin.
         */
        private const val INTENT_AFTER_JOIN = "is_after_join"
    }
}
