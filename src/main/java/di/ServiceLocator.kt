package di

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.dorvotec.glue.LoginFeatureModule
import app.passkey.usecase.CreatePasskeyCredentialUseCase
import app.passkey.usecase.EnrollPasskeyCredentialsUseCase
import app.passkey.usecase.FetchAuthenticationRequestUseCase
import app.passkey.usecase.FetchRegistrationRequestUseCase
import app.passkey.usecase.GetPasskeyCredentialUseCase
import app.passkey.usecase.GetPublicKeyCredentialOptions
import app.passkey.usecase.GetPublicKeyCredentialRequest
import app.passkey.usecase.VerifyCredential
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.login.passkey.domain.js.RegisterPasskeyLambda
import com.navercorp.nid.login.passkey.domain.js.RequestPasskeyLambda
import com.navercorp.nid.preference.DorvoTecPreferenceManager
import com.navercorp.nid.utils.NidJSONObject
import kotlinx.coroutines.launch

/**
 * Hands out the passkey steps the SDK browser's page script asks for (the use cases over the
 * login SDK's passkey repository, the login preferences) and runs the page's passkey registration
 * and sign-in. The page's JSON names the server's request key ("requestKey") and, for
 * registration, the script function the result goes to ("callbackFunc").
 */
object ServiceLocator {

    private const val TAG = "ServiceLocator"

    private val passkeyApi by lazy { LoginFeatureModule.createPasskeyRepository() }

    fun fetchRegistrationRequestUseCase() = FetchRegistrationRequestUseCase(passkeyApi)
    fun createRequestBuilder() = GetPublicKeyCredentialRequest(passkeyApi)
    fun createPasskeyCredentialUseCase() = CreatePasskeyCredentialUseCase(passkeyApi)
    fun enrollPasskeyCredentialsUseCase() = EnrollPasskeyCredentialsUseCase(passkeyApi)
    fun fetchAuthenticationRequestUseCase() = FetchAuthenticationRequestUseCase(passkeyApi)
    fun credentialRequestBuilder() = GetPublicKeyCredentialOptions(passkeyApi)
    fun getPasskeyCredentialUseCase() = GetPasskeyCredentialUseCase(passkeyApi)
    fun verifyCredentialUseCase() = VerifyCredential(passkeyApi)
    fun loginPreferences() = DorvoTecPreferenceManager

    /** Registers a passkey for the page's request; the result code goes to the page's callback. */
    fun registerPasskey(activity: ComponentActivity, json: String?, callback: (String) -> Unit) {
        val request = NidJSONObject(json)
        val requestKey = request.getStringOrNull("requestKey") ?: return
        val callbackName = request.getStringOrNull("callbackFunc") ?: return
        activity.lifecycleScope.launch {
            runCatching { RegisterPasskeyLambda(requestKey, activity, callbackName, callback)() }
                .onFailure { NidNelo.error(TAG, it) }
        }
    }

    /** Signs in with a passkey for the page's request. */
    fun requestPasskey(activity: ComponentActivity, json: String?) {
        val requestKey = NidJSONObject(json).getStringOrNull("requestKey") ?: return
        activity.lifecycleScope.launch {
            runCatching { RequestPasskeyLambda(requestKey, activity)() }
                .onFailure { NidNelo.error(TAG, it) }
        }
    }
}
