package credentialprovider

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.CancellationSignal
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialProvider
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.GetPublicKeyCredentialOption
import androidx.credentials.PublicKeyCredential
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnknownException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import org.json.JSONObject
import java.nio.ByteBuffer
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.Signature
import java.security.spec.ECGenParameterSpec
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor

/**
 * Stand-in for the device's passkey provider behind androidx.credentials' CredentialManager (a host
 * program: the platform's credential service or Play services, which can't run here). The manifest's
 * [MetadataHolder] names this class under the key CredentialManager reads, as a provider library's
 * manifest does. A create request for a passkey makes an EC P-256 key pair in the run and answers with
 * the WebAuthn registration JSON (clientDataJSON, publicKey as X.509, algorithm -7); a get request
 * signs authenticatorData and the hash of clientDataJSON with the key of a passkey held for the
 * request's rpId (of allowCredentials, if it names any) and answers with the assertion JSON.
 * The passkeys live in [passkeys] for the process, as on a device.
 */
class PasskeyProviderStandIn(private val context: Context) : CredentialProvider {

    /** A passkey held by the device: its id, relying party, user handle and key pair. */
    class Passkey(val id: String, val rpId: String, val userHandle: String, var keyPair: KeyPair)

    override fun isAvailableOnDevice(): Boolean = true

    override fun onCreateCredential(
        context: Context,
        request: CreateCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>,
    ) {
        val options = (request as? CreatePublicKeyCredentialRequest)?.let { runCatching { JSONObject(it.requestJson) }.getOrNull() }
        val rpId = options?.optJSONObject("rp")?.optString("id").orEmpty()
        if (options == null || rpId.isEmpty()) {
            executor.execute { callback.onError(CreateCredentialUnknownException("not a passkey request")) }
            return
        }
        val keyPair = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1"), random) }.generateKeyPair()
        val passkey = Passkey(b64(ByteArray(16).also(random::nextBytes)), rpId, options.optJSONObject("user")?.optString("id").orEmpty(), keyPair)
        passkeys[passkey.id] = passkey
        val response = JSONObject()
            .put("id", passkey.id).put("rawId", passkey.id).put("type", "public-key")
            .put("authenticatorAttachment", "platform")
            .put("response", JSONObject()
                .put("clientDataJSON", b64(clientData("webauthn.create", options.optString("challenge"))))
                .put("authenticatorData", b64(authenticatorData(rpId)))
                .put("publicKey", b64(keyPair.public.encoded))
                .put("publicKeyAlgorithm", -7)
                .put("transports", org.json.JSONArray().put("internal")))
            .put("clientExtensionResults", JSONObject())
        executor.execute { callback.onResult(CreatePublicKeyCredentialResponse(response.toString())) }
    }

    override fun onGetCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>,
    ) {
        val options = request.credentialOptions.filterIsInstance<GetPublicKeyCredentialOption>().firstOrNull()
            ?.let { runCatching { JSONObject(it.requestJson) }.getOrNull() }
        val rpId = options?.optString("rpId").orEmpty()
        val allowed = options?.optJSONArray("allowCredentials")?.let { list -> (0 until list.length()).map { list.getJSONObject(it).optString("id") } }.orEmpty()
        val passkey = passkeys.values.firstOrNull { it.rpId == rpId && (allowed.isEmpty() || it.id in allowed) }
        if (options == null || passkey == null) {
            executor.execute { callback.onError(NoCredentialException("no passkey for $rpId")) }
            return
        }
        val clientData = clientData("webauthn.get", options.optString("challenge"))
        val authenticatorData = authenticatorData(rpId)
        val signature = Signature.getInstance("SHA256withECDSA").run {
            initSign(passkey.keyPair.private)
            update(authenticatorData)
            update(MessageDigest.getInstance("SHA-256").digest(clientData))
            sign()
        }
        val response = JSONObject()
            .put("id", passkey.id).put("rawId", passkey.id).put("type", "public-key")
            .put("authenticatorAttachment", "platform")
            .put("response", JSONObject()
                .put("clientDataJSON", b64(clientData))
                .put("authenticatorData", b64(authenticatorData))
                .put("signature", b64(signature))
                .put("userHandle", passkey.userHandle))
            .put("clientExtensionResults", JSONObject())
        executor.execute { callback.onResult(GetCredentialResponse(PublicKeyCredential(response.toString()))) }
    }

    override fun onClearCredential(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>,
    ) {
        executor.execute { callback.onResult(null) }
    }

    private fun clientData(type: String, challenge: String): ByteArray =
        JSONObject().put("type", type).put("challenge", challenge).put("origin", "android:apk-key-hash:" + context.packageName)
            .toString().toByteArray(Charsets.UTF_8)

    /** rpIdHash, flags (user present and verified), signature counter. */
    private fun authenticatorData(rpId: String): ByteArray =
        ByteBuffer.allocate(37).put(MessageDigest.getInstance("SHA-256").digest(rpId.toByteArray(Charsets.UTF_8)))
            .put(0x05.toByte()).putInt(counter.incrementAndGet()).array()

    /** The service entry the manifest declares only to carry the provider's class name, as provider libraries do. */
    class MetadataHolder : Service() {
        override fun onBind(intent: Intent?) = null
    }

    companion object {
        private val random = SecureRandom()
        private val counter = java.util.concurrent.atomic.AtomicInteger()

        /** The passkeys this device holds, by credential id. */
        val passkeys: MutableMap<String, Passkey> = ConcurrentHashMap()

        private fun b64(bytes: ByteArray): String = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
    }
}
