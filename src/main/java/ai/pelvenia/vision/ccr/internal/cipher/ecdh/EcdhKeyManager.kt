/*
 * Creates secp256r1 key pairs, derives ECDH shared secrets and converts EC public keys to and from
 * the uncompressed X.962 layout: a format byte, then X, then Y, each padded to the curve's byte
 * size. The byte-array overload of generateSecret decodes the peer key with decodePublicKey, then
 * runs the key-based overload, so bytes written by encodePublicKey can be read back. The object
 * holds no state.
 */
package ai.pelvenia.vision.ccr.internal.cipher.ecdh

import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.security.Key
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.PrivateKey
import java.security.PublicKey
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec
import java.security.spec.ECParameterSpec
import java.security.spec.ECPoint
import java.security.spec.ECPublicKeySpec
import javax.crypto.KeyAgreement

internal object EcdhKeyManager {

    private const val KEY_AGREE_ALGORITHM = "ECDH"
    private const val KEY_ALGORITHM = "EC"
    private const val KEY_EC_SPEC_NAME = "secp256r1"

    /**
     * ECKeyPair 생성
     */
    fun generateKeyPair(): KeyPair {
        val keyPairGen = KeyPairGenerator.getInstance(KEY_ALGORITHM).apply {
            initialize(ECGenParameterSpec(KEY_EC_SPEC_NAME))
        }
        return keyPairGen.generateKeyPair()!!
    }

    // ECDH shared secret 생성
    fun generateSecret(localPrivateKey: Key, remotePublicKey: Key): ByteArray {
        return KeyAgreement.getInstance(KEY_AGREE_ALGORITHM).apply {
            // This is a two-party agreement: a single doPhase flagged as the last phase. The raw
            // agreed bytes are returned with no hashing or key derivation.
            init(localPrivateKey)
            doPhase(remotePublicKey, true)
        }.generateSecret()
    }

    // ECDH shared secret 생성
    fun generateSecret(
        params: ECParameterSpec,
        privateKey: PrivateKey,
        remoteX962Key: ByteArray
    ): ByteArray {
        val remotePublicKey = decodePublicKey(params, remoteX962Key)
        return generateSecret(privateKey, remotePublicKey)
    }

    /**
     * ANS.1 X.962 Public Key 디코딩
     */
    fun decodePublicKey(params: ECParameterSpec, publicKey: ByteArray): PublicKey {

        // The coordinate length comes from the curve order: 256 bits / 8 = 32. A 65-byte key
        // therefore splits into byte 0, X at 1..32 and Y at 33..64. Byte 0 is skipped without
        // being read, and a shorter array makes copyOfRange throw.
        val keySize = params.order.bitLength() / Byte.SIZE_BITS

        // 첫 바이트(포맷 표시) 이후 x, y 좌표가 순서대로 이어짐
        val x = BigInteger(1, publicKey.copyOfRange(1, keySize + 1))
        val y = BigInteger(1, publicKey.copyOfRange(keySize + 1, keySize * 2 + 1))

        val ecPoint = ECPoint(x, y)
        val ecPublicKeySpec = ECPublicKeySpec(ecPoint, params)

        return KeyFactory.getInstance(KEY_ALGORITHM)
            .generatePublic(ecPublicKeySpec)
    }

    /**
     * ANS.1 X.962 Public Key 인코딩
     */
    internal fun encodePublicKey(pub: ECPublicKey): ByteArray {
        val bos = ByteArrayOutputStream(32 * 2 + 1)
        bos.write(0x04) // X.962 uncompressed point format
        val keySize = pub.params.order.bitLength() / Byte.SIZE_BITS
        val x = pub.w.affineX.toUnsignedByteArray()
        val y = pub.w.affineY.toUnsignedByteArray()
        // Zeros are left-padded so each coordinate is exactly keySize bytes; for example, a
        // 31-byte X gets one leading zero.
        bos.write(ByteArray(keySize - x.size))
        bos.write(x)
        bos.write(ByteArray(keySize - y.size))
        bos.write(y)
        return bos.toByteArray()
    }

    /**
     * 부호 비트 때문에 최상위에 붙은 0x00 바이트가 있으면 제거
     */
    private fun BigInteger.toUnsignedByteArray(): ByteArray {
        val byteArray = toByteArray()
        // toByteArray uses two's complement, so a 32-byte value with its top bit set returns 33
        // bytes starting with 0x00; only that one byte is trimmed.
        return if (byteArray[0].toInt() == 0x00) {
            ByteArray(byteArray.size - 1).also {
                System.arraycopy(byteArray, 1, it, 0, byteArray.size - 1)
            }
        } else {
            byteArray
        }
    }
}
