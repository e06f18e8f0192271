package com.pririnor.payapp

import android.content.Context
import android.util.Base64
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.Wearable
import com.pririnor.payapp.core.extension.json
import com.pririnor.payapp.core.secure.CipherInfo
import com.pririnor.payapp.wear.WearDataLayerService
import java.security.KeyPairGenerator
import java.security.spec.MGF1ParameterSpec
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.crypto.spec.SecretKeySpec
import org.robolectric.Robolectric
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import wearstandin.WearStandIn

/**
 * The watch paired with the phone, over Play services' data layer (its clients are WearStandIn's, handed out by the
 * [PlayWearable] shadow; [PlayServicesPresent] says Play services answers). It holds its RSA key pair, sends its
 * requests to the app's listener service and reads the phone's answers; once registered it opens what the phone
 * sealed with the cipher it got.
 */
class PairedWatch(private val user: AppUser) {
    private val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
    private val service: WearDataLayerService by lazy { Robolectric.buildService(WearDataLayerService::class.java).create().get() }
    lateinit var cipher: CipherInfo

    val publicKey: String get() = Base64.encodeToString(keys.public.encoded, Base64.NO_WRAP)

    /** Sends [body] on [path] to the phone's service and returns the phone's answer (on the matching response path). */
    fun ask(path: String, body: String): String {
        val event = WearStandIn.fromWatch(path, body)
        val responsePath = path.replace("/request", "/response")
        val answer = { WearStandIn.sentToWatch.firstOrNull { it.path == responsePath && it.text.contains("\"requestId\":${event.requestId}") } }
        service.onMessageReceived(event)
        user.idleUntil { answer() != null }
        return answer()!!.text
    }

    /** Opens the cipher the phone sealed with the watch's public key. */
    fun openCipher(sealed: String) {
        val rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-512AndMGF1Padding").apply {
            init(Cipher.DECRYPT_MODE, keys.private, OAEPParameterSpec("SHA-512", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT))
        }
        val text = sealed.split(" ").joinToString("") { String(rsa.doFinal(Base64.decode(it, Base64.DEFAULT))) }
        cipher = json.decodeFromString(CipherInfo.serializer(), text)
    }

    /** Opens a value the phone sealed with the watch's cipher (AES-GCM, the IV first). */
    fun open(sealed: String): String {
        val bytes = Base64.decode(sealed, Base64.DEFAULT)
        val aes = Cipher.getInstance(cipher.transformation).apply {
            init(Cipher.DECRYPT_MODE, SecretKeySpec(Base64.decode(cipher.encodedKey, Base64.DEFAULT), cipher.algorithm),
                GCMParameterSpec(128, bytes, 0, 12))
        }
        return String(aes.doFinal(bytes, 12, bytes.size - 12))
    }

    @Implements(value = Wearable::class, isInAndroidSdk = false)
    class PlayWearable {
        companion object {
            @JvmStatic
            @Implementation
            fun getMessageClient(context: Context): MessageClient = WearStandIn.messageClient(context)

            @JvmStatic
            @Implementation
            fun getDataClient(context: Context): DataClient = WearStandIn.dataClient(context)

            @JvmStatic
            @Implementation
            fun getCapabilityClient(context: Context): CapabilityClient = WearStandIn.capabilityClient(context)
        }
    }

    @Implements(value = GoogleApiAvailability::class, isInAndroidSdk = false)
    class PlayServicesPresent {
        @Implementation
        fun checkApiAvailability(api: GoogleApi<*>, vararg others: GoogleApi<*>): Task<Void> = Tasks.forResult(null)
    }
}
