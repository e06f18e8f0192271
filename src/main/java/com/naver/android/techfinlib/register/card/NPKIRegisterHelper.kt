package com.naver.android.techfinlib.register.card

import com.naver.android.techfinlib.common.AccountHolder
import com.naver.android.techfinlib.keystore.TechFinKeyStoreManager
import io.reactivex.Completable

/**
 * Keeps the resident number typed for the certificate registration, encrypted with the signed-in
 * user's key, until the registration screens are left ([clearData]).
 */
internal object NPKIRegisterHelper {

    /** The encrypted resident number, null when none is kept. */
    @Volatile
    var encryptedIdNumber: String? = null
        private set

    /**
     * Encrypts the front part and the keypad's back digits together on the key store's scheduler
     * and keeps the result. Fails when no user is signed in.
     */
    fun encryptIdNum(beforeIdNumber: String, afterIdNumber: ByteArray): Completable {
        return Completable.fromAction {
            val userId = requireNotNull(AccountHolder.provider?.userName) { "no signed-in user" }
            val plain = beforeIdNumber.toByteArray() + afterIdNumber
            try {
                encryptedIdNumber = TechFinKeyStoreManager.encryptForUser(userId, plain)
            } finally {
                plain.fill(0)
            }
        }.subscribeOn(TechFinKeyStoreManager.cipherDispatcher)
    }

    fun clearData() {
        encryptedIdNumber = null
    }
}
