/*
 * Runs an ECDH key exchange with a remote service. It makes a local key pair, sends the
 * hex-encoded public key through kexHello, and derives the shared secret from the public key in
 * the reply. It then confirms the session through kexFinish. generate chains these steps through
 * ApiTask map and passes the success flag and resulting EccCryptoInfo to its callback before
 * returning.
 */
package ai.pelvenia.vision.ccr.internal.crypto

import ai.pelvenia.vision.ccr.CCRError
import ai.pelvenia.vision.ccr.ICCRResult
import ai.pelvenia.vision.ccr.internal.cipher.ecdh.EcdhKeyManager
import ai.pelvenia.vision.ccr.internal.cipher.utils.CipherUtil
import ai.pelvenia.vision.ccr.internal.data.remote.api.EccServiceApi
import ai.pelvenia.vision.ccr.internal.network.ApiTask
import ai.pelvenia.vision.ccr.internal.network.map
import ai.pelvenia.vision.ccr.internal.util.RandomString
import java.security.interfaces.ECPublicKey

internal class EccCryptoKeyGenerator(
    private val eccServiceApi: EccServiceApi
) : ICryptoKeyGenerator {

    private fun generateEncryptKey(): ApiTask<EccCryptoInfo> {
        val keyPair = EcdhKeyManager.generateKeyPair()
        // A public key that is not EC ends as a failed task before any network call.
        val publicKey = keyPair.public as? ECPublicKey
            ?: return ApiTask.Fail(SecurityException("keyPair generation failed"))
        val hexPublicKey = publicKey.let { CipherUtil.asciiToHex(EcdhKeyManager.encodePublicKey(it)) }
        return eccServiceApi.kexHello(hexPublicKey).map { result ->
            val keyInfo = result.body
            // Combines the local curve parameters and private key with the peer's hex-decoded
            // public key; the cipher type comes from the same reply.
            val secretKey = EcdhKeyManager.generateSecret(
                publicKey.params,
                keyPair.private,
                CipherUtil.hexToAscii(keyInfo.publicKey)
            )
            // The lambda returns the kexFinish task, so the finish step's outcome becomes the
            // overall result.
            kexFinish(EccCryptoInfo(secretKey, keyInfo.getCipherType()))
        }
    }


    private fun kexFinish(cryptoInfo: EccCryptoInfo): ApiTask<EccCryptoInfo> {
        // Each finish message gets a fresh random suffix after a fixed prefix.
        val data = "finished_" + RandomString.generate()
        return eccServiceApi.kexFinish(cryptoInfo, data).map { result ->
            when (result.isSuccess) {
                true -> ApiTask.Success(cryptoInfo)
                false -> ApiTask.Fail(
                    CCRError(
                        ICCRResult.Code.ERROR_FAIL_TO_ESTABLISH_SESSION,
                        "fail to establish session"
                    )
                )
            }
        }
    }

    override fun generate(result: (Boolean, EccCryptoInfo?) -> Unit) {
        generateEncryptKey().run { result.invoke(isSuccess, getOrNull()) }
    }

}
