package com.navercorp.nid.login.api

import android.content.Context
import android.os.Build
import android.util.Base64
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.preference.DorvoTecPreferenceManager
import com.navercorp.nid.utils.NetworkState
import java.math.BigInteger
import java.security.KeyFactory
import java.security.spec.RSAPublicKeySpec
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import model.RsaPublicKey

/**
 * Query parameters of the login server's requests.
 */
internal object LoginRequestParams {
    /** Parameters every login request carries: what is asking and from where. */
    fun common(context: Context, mode: String): Map<String, String> = mapOf(
        "mode" to mode,
        "svc" to LoginDefine.SVC,
        "ckey" to LoginDefine.LINK_URL_CKEY,
        "locale" to DeviceUtil.getLocale(context),
        "device_id" to DeviceUtil.getUniqueDeviceId(context),
        "os" to "Android${Build.VERSION.RELEASE}",
        "model" to Build.MODEL,
        "network" to NetworkState.getNetworkState(context),
        "version" to LoginDefine.VERSION,
    )

    /**
     * id and the password encrypted (PKCS#1, hex) with the server's RSA key - the one given, else
     * the stored one, else the built-in one - with the key's name so that the server knows which
     * private key to use.
     */
    fun encryptedCredentials(id: String?, password: String?, rsaKey: RsaPublicKey? = null): Map<String, String> {
        val key = rsaKey?.takeIf { it.publicKey.isNotEmpty() && it.exponent.isNotEmpty() }
            ?: DorvoTecPreferenceManager.rsaKey.takeIf { it.publicKey.isNotEmpty() && it.exponent.isNotEmpty() }
            ?: com.navercorp.nid.login.data.remote.dto.RSAKey(null, null, null).toRsaPublicKey()
        val publicKey = KeyFactory.getInstance("RSA")
            .generatePublic(RSAPublicKeySpec(BigInteger(key.publicKey, 16), BigInteger(key.exponent, 16)))
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        val encrypted = cipher.doFinal(password.orEmpty().toByteArray(Charsets.UTF_8))
        return mapOf(
            "id" to id.orEmpty(),
            "encpw" to encrypted.joinToString("") { "%02x".format(it) },
            "encnm" to key.publicKeyName,
        )
    }

    /** HMAC-SHA1 of "k1=v1&k2=v2..." (sorted keys) with the token secret, Base64. */
    fun sign(params: Map<String, String>, tokenSecret: String): String {
        val base = params.entries.joinToString("&") { "${it.key}=${it.value}" }
        val mac = Mac.getInstance("HmacSHA1")
        mac.init(SecretKeySpec("&$tokenSecret".toByteArray(Charsets.UTF_8), "HmacSHA1"))
        return Base64.encodeToString(mac.doFinal(base.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }
}
