/*
 * Implements KeyStoreCipher by delegating to TechFinKeyStoreManager, injectable through its
 * no-argument @Inject constructor.
 */
package keystore

import com.naver.android.techfinlib.keystore.TechFinKeyStoreManager
import javax.inject.Inject

class TechFinKeyStoreCipher @Inject constructor() : KeyStoreCipher {
    override fun decrypt(userId: String, encryptedData: ByteArray): String {
        // The decrypted bytes are decoded as UTF-8, so the stored plaintext must be UTF-8 text.
        return String(
            TechFinKeyStoreManager.decryptBytesForUser(
                userId,
                encryptedData
            ),
            Charsets.UTF_8
        )
    }

    override fun encrypt(userId: String, encryptedData: String): String {
        return TechFinKeyStoreManager.decryptString(userId, encryptedData)
    }
}
