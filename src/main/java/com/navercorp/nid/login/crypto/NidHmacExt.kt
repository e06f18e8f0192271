/*
 * Signs a login URL with HMAC-SHA1 in the OAuth style and returns the signature as Base64 text.
 * Both functions build the key the same way: the encoded consumer secret, then "&", then the
 * encoded token secret if there is one. The signed message is always "GET&", then the encoded
 * OAUTH_URL, then "&", then the encoded url. loginHmacSignature URL-encodes the Base64 result a
 * second time. loginHmacSignatureWithoutUrlEncoder returns the Base64 result as it is. The
 * functions share no state, and each call gets its own Mac.
 */
package com.navercorp.nid.login.crypto

import android.util.Base64
import androidx.annotation.Keep
import com.navercorp.nid.crypto.NidHmac
import com.navercorp.nid.login.LoginDefine
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import oauth.OAuthEncoder

/**
 * Whatever url is passed, this fixed endpoint is always the second part of the signed message. The
 * url only fills the third part.
 */
const val OAUTH_URL = "https://nid.naver.com/naver.oauth"
const val HMAC_SHA1_ALGORITHM = "HmacSHA1"

@Keep
@Throws(UnsupportedEncodingException::class, InvalidKeyException::class, NoSuchAlgorithmException::class)
fun NidHmac.loginHmacSignature(
    url: String?,
    consumerSecret: String?,
    tokenSecret: String?
): String? {
    // A null url or consumer secret returns null instead of throwing. A null token secret is
    // allowed and leaves the key ending in "&".
    if (url == null || consumerSecret == null) return null
    val base = StringBuilder(OAuthEncoder.encode(consumerSecret))
    base.append("&")
    if (tokenSecret != null) base.append(OAuthEncoder.encode(tokenSecret))
    val encOauth = URLEncoder.encode(OAUTH_URL, LoginDefine.ENCODE_MODE_URL)
    val encName = URLEncoder.encode(url, LoginDefine.ENCODE_MODE_URL)
    // The key bytes are the UTF-8 form of "encodedConsumerSecret&encodedTokenSecret". For example,
    // consumer secret "a" with a null token secret gives the key "a&".
    val key = SecretKeySpec(base.toString().toByteArray(StandardCharsets.UTF_8), HMAC_SHA1_ALGORITHM)
    // Mac.getInstance returns a new object, so calls made at the same time do not share MAC state.
    val mac = Mac.getInstance(HMAC_SHA1_ALGORITHM)
    mac.init(key)
    // The HTTP method is fixed as GET. Both URL parts were percent-encoded once, so an '&' inside
    // them cannot split the message into extra fields.
    val message = "GET" + "&" + encOauth + "&" + encName
    val encHex = Base64.encodeToString(
        mac.doFinal(message.toByteArray(StandardCharsets.UTF_8)),
        Base64.NO_WRAP
    )
    // Base64 output can contain '+', '/' and '='. This second encoding turns them into percent
    // escapes.
    return URLEncoder.encode(encHex, LoginDefine.ENCODE_MODE_URL)
}

/**
 * Computes the same key and message as loginHmacSignature but returns the Base64 text without the
 * final URL encoding.
 */
@Keep
fun NidHmac.loginHmacSignatureWithoutUrlEncoder(
    url: String?,
    consumerSecret: String?,
    tokenSecret: String?
): String? {
    if (url == null || consumerSecret == null) return null
    val base = StringBuilder(OAuthEncoder.encode(consumerSecret))
    base.append("&")
    if (tokenSecret != null) base.append(OAuthEncoder.encode(tokenSecret))
    val encOauth = URLEncoder.encode(OAUTH_URL, LoginDefine.ENCODE_MODE_URL)
    val encName = URLEncoder.encode(url, LoginDefine.ENCODE_MODE_URL)
    val key = SecretKeySpec(base.toString().toByteArray(StandardCharsets.UTF_8), HMAC_SHA1_ALGORITHM)
    val mac = Mac.getInstance(HMAC_SHA1_ALGORITHM)
    mac.init(key)
    val message = "GET" + "&" + encOauth + "&" + encName
    // NO_WRAP keeps the output on one line with no trailing newline.
    return Base64.encodeToString(mac.doFinal(message.toByteArray(StandardCharsets.UTF_8)), Base64.NO_WRAP)
}
