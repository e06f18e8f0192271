package com.pririnor.payapp.wear

import com.pririnor.payapp.core.extension.getJson
import com.pririnor.payapp.core.secure.AsymmetricCipherSuit
import com.pririnor.payapp.core.secure.CipherInfo
import com.pririnor.payapp.core.wear.data.model.RegisterRequest

/**
 * Serializes [cipherInfo] to JSON and encrypts it with the public key carried by [request].
 */
internal suspend fun encryptedCipherInfo(
    suit: AsymmetricCipherSuit,
    request: RegisterRequest,
    cipherInfo: CipherInfo
): String {
    val json = getJson()
    // The JSON text from CipherInfo's serializer is what gets encrypted, so the receiver must
    // decode it with a matching configuration.
    return suit.encryptWithEncodedKey(request.publicKey, json.encodeToString(CipherInfo.serializer(), cipherInfo))
        ?: throw IllegalStateException("Failed to encrypt the cipher info.")
}
