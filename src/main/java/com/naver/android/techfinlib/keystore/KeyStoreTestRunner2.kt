/*
 * Runs a check, repeated across calls, of a random 64-byte key kept in preferences both in plain
 * form and wrapped by AesCipher, both as Base64. On the first run it generates and stores the key;
 * on later runs it decrypts the stored ciphertext and compares it with the stored plain copy. The
 * resulting key then goes to TestRealmHolder, which writes one entry and lists the stored ones.
 * Run, generation, decryption and exception counters persist in preferences and are copied into a
 * KeyStoreTestResult for logging. Any Throwable is caught, counted and logged with whatever state
 * was gathered so far.
 */
package com.naver.android.techfinlib.keystore

import android.content.Context
import com.naver.android.techfinlib.base64Decode
import com.naver.android.techfinlib.base64Encode
import com.naver.android.techfinlib.toHexString
import db.crypto.TestRealmHolder
import logging.Logger
import com.naver.android.techfinlib.utils.TechFinPreferenceManager as PreferenceStore
import java.security.SecureRandom

/**
 * KeyStore 생성 테스트
 *
 */
class KeyStoreTestRunner2 {

    /**
     * A snapshot of one run for logging. exceptionCount is a var so the catch block can update a
     * result that was already built; as data-class fields, the ByteArray members compare by
     * reference in equals.
     */
    data class KeyStoreTestResult(
        val diff: String,
        val decryptedKey: ByteArray,
        val beforeFixedKey: ByteArray,
        val beforeEncryptedKey: ByteArray,
        val newFixedKey: ByteArray,
        val newEncryptedKey: ByteArray,
        val count: Int,
        val keyGenSuccessCount: Int = 0,
        val decryptionSuccessCount: Int = 0,
        var exceptionCount: Int = 0
    ) {

        /**
         * Plaintext keys appear only as "***" plus their size, while encrypted keys are printed in
         * full hex.
         */
        override fun toString(): String {
            return "\ndiff=$diff" +
                "\ndecryptedKey=***" +
                "\ndecryptedKeySIZE=${decryptedKey.size}" +
                "\nbeforeFixed=***" +
                "\nbeforeFixedSIZE=${beforeFixedKey.size}" +
                "\nnewFixed=***" +
                "\nnewFixedSIZE=${newFixedKey.size}" +
                "\nbeforeEncrypted=${beforeEncryptedKey.toHexString()}" +
                "\nbeforeEncryptedSIZE=${beforeEncryptedKey.size}" +
                "\nnewEncryptedKey=${newEncryptedKey.toHexString()}" +
                "\nnewEncryptedKeySIZE=${newEncryptedKey.size}" +
                "\ncount=${count}" +
                "\nkeyGenSuccessCount=$keyGenSuccessCount" +
                "\ndecryptionSuccessCount=$decryptionSuccessCount" +
                "\nexceptionCount=$exceptionCount"
        }

    }

    companion object {

        const val TAG = "KeyStoreTest8"
        const val KEY_ALIAS = "com.naver.techfin.debug.key8"
        /**
         * All state persists under these preference keys; renaming ENCRYPTED_KEY_PREF makes the
         * next run find no ciphertext and take the generation branch again.
         */
        const val ENCRYPTED_KEY_PREF = "keyStoreTestEncyptedKey8"
        const val FIXED_KEY_PREF = "keystoreTestFixedKey8"
        const val COUNT_PREF = "keystoreTestCount8"
        const val EXCEPTION_COUNT_PREF = "keystoreTestExceptionCount8"
        const val KEY_GEN_SUCCESS_COUNT_PREF = "keystoreTestKeyGenSuccessCount8"
        const val KEY_DECRYPT_SUCCESS_COUNT_PREF = "keystoreTestKeyDecryptSuccessCount8"
        const val LOG_PREFIX = "REAML_KEYSTORE_TEST_8"

        private fun logMessage(msg: String) {
            Logger.d(TAG, msg)
            Logger.logWarning(msg)
        }

        /**
         * Empty checks come first, so a first run, with no stored plain key, yields
         * "beforeFixedKeyIsEmpty" rather than "DIFF". Otherwise the keys are compared by their hex
         * strings, so equal contents give "SAME".
         */
        private fun compareKeys(key: ByteArray, beforeFixedKey: ByteArray): String {
            return if (key.isEmpty()) {
                "keyIsEmpty"
            } else if (beforeFixedKey.isEmpty()) {
                "beforeFixedKeyIsEmpty"
            } else {
                if (key.toHexString() == beforeFixedKey.toHexString()) {
                    "SAME"
                } else {
                    "DIFF"
                }
            }
        }

        fun runKeyStoreTest(context: Context) {
            var decryptedKey: ByteArray

            var beforeFixedKey = byteArrayOf()
            var beforeEncryptedKey = byteArrayOf()
            // Sized 64 so the generation branch fills 64 random bytes. If an exception comes
            // before a branch replaces it, the catch block reports this array as it stands.
            var newFixedKey = ByteArray(64)
            var newEncryptedKey: ByteArray
            var diff: String
            var count = 0
            var keyGenSuccessCount = 0
            var decryptionSuccessCount = 0
            var exceptionCount = 0
            // Stays null until a branch builds a snapshot; the catch block uses this to decide
            // whether it must build a fallback result.
            var result: KeyStoreTestResult? = null
            try {
                // The run counter goes up before anything can fail, so every call is counted even
                // if it later throws.
                count = PreferenceStore.incrementInt(COUNT_PREF)
                keyGenSuccessCount = PreferenceStore.getInt(KEY_GEN_SUCCESS_COUNT_PREF)
                decryptionSuccessCount = PreferenceStore.getInt(KEY_DECRYPT_SUCCESS_COUNT_PREF)
                exceptionCount = PreferenceStore.getInt(EXCEPTION_COUNT_PREF)

                val beforeFixedKeyBase64 = PreferenceStore.getString(FIXED_KEY_PREF)
                // A missing preference, or one that does not decode, becomes an empty array.
                beforeFixedKey = beforeFixedKeyBase64?.base64Decode() ?: byteArrayOf()
                val beforeEncyptedKeyBase64 = PreferenceStore.getString(ENCRYPTED_KEY_PREF)
                beforeEncryptedKey = beforeEncyptedKeyBase64?.base64Decode() ?: byteArrayOf()

                // No stored ciphertext means nothing was generated yet, so this branch creates and
                // saves a key; otherwise the stored one is decrypted.
                if (beforeEncryptedKey.isEmpty()) {
                    SecureRandom().nextBytes(newFixedKey)
                    // A 64-byte input is an exact multiple of the 16-byte block, so PKCS7 adds a
                    // full padding block and the ciphertext is 80 bytes.
                    newEncryptedKey = AesCipher.encrypt(newFixedKey)
                    decryptedKey = newFixedKey
                    // save prefs
                    PreferenceStore.putString(FIXED_KEY_PREF, newFixedKey.base64Encode())
                    // The plain copy is stored next to the ciphertext so that later runs can check
                    // the decryption against it.
                    PreferenceStore.putString(ENCRYPTED_KEY_PREF, newEncryptedKey.base64Encode())
                    keyGenSuccessCount = PreferenceStore.incrementInt(KEY_GEN_SUCCESS_COUNT_PREF)
                    diff = compareKeys(newFixedKey, beforeFixedKey)
                    result = KeyStoreTestResult(
                        diff,
                        byteArrayOf(),
                        beforeFixedKey,
                        beforeEncryptedKey,
                        newFixedKey,
                        newEncryptedKey,
                        count,
                        keyGenSuccessCount,
                        decryptionSuccessCount,
                        exceptionCount
                    )
                    logMessage("$LOG_PREFIX GEN_SUCCESS $result")
                } else {
                    // If decryption throws, it does so before result is set, so the catch block
                    // builds the fallback snapshot; the success counter only rises after decrypt
                    // returns.
                    newFixedKey = AesCipher.decrypt(beforeEncryptedKey)
                    decryptionSuccessCount = PreferenceStore.incrementInt(KEY_DECRYPT_SUCCESS_COUNT_PREF)
                    diff = compareKeys(newFixedKey, beforeFixedKey)
                    decryptedKey = newFixedKey
                    result = KeyStoreTestResult(
                        diff,
                        decryptedKey,
                        beforeFixedKey,
                        beforeEncryptedKey,
                        byteArrayOf(),
                        byteArrayOf(),
                        count,
                        keyGenSuccessCount,
                        decryptionSuccessCount,
                        exceptionCount
                    )
                    // the string form is built but not logged here
                    result.toString()
                    Logger.d(TAG, "$LOG_PREFIX length=${decryptedKey.size} decrypted=${decryptedKey.base64Encode()} hex=${decryptedKey.toHexString()} hexsize=${decryptedKey.toHexString().length}")
                }

                // encrypted test database round trip
                TestRealmHolder.also {
                    // Runs after either branch, so the first run uses the new key and later runs
                    // use the decrypted one. A failure here reaches the catch block with result
                    // already built.
                    it.initRealm(context, decryptedKey)
                    it.getRealm()
                    it.writeKeyInfo("abbc")
                    // A null list logs nothing, and null elements log as "null".
                    it.listEncryptionInfos()?.let { existingInfo ->
                        existingInfo.forEach {
                            Logger.d(TAG, "$LOG_PREFIX ${it?.key}")
                        }
                    }
                }
                Logger.d(TAG, "$LOG_PREFIX success")
            } catch (e: Throwable) {
                e.printStackTrace()
                val name = e.javaClass.simpleName
                exceptionCount = PreferenceStore.incrementInt(EXCEPTION_COUNT_PREF)
                // Only changes an existing snapshot; a null result is handled by the fallback
                // below.
                result?.exceptionCount = exceptionCount
                if (result == null) {
                    // newFixedKey holds the generated key, the decrypted key or the untouched
                    // 64-byte array, depending on how far the run got.
                    diff = compareKeys(newFixedKey, beforeFixedKey)
                    result = KeyStoreTestResult(
                        diff,
                        newFixedKey,
                        beforeFixedKey,
                        beforeEncryptedKey,
                        byteArrayOf(),
                        byteArrayOf(),
                        count,
                        keyGenSuccessCount,
                        decryptionSuccessCount,
                        exceptionCount
                    )
                }

                val errorMsg = "$LOG_PREFIX EXCEPTION $name $result"
                Logger.d(TAG, errorMsg)
                Logger.logError(e, "", errorMsg)
            }

        }

    }

}
