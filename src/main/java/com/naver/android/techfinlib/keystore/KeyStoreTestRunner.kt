/*
 * Runs a repeatable self-check of a KeyStore-backed CBC key, keeping its state in preferences
 * between calls. Each runTest call bumps a run counter and reads the stored plain key, its stored
 * ciphertext and the alias list. It then takes one of three paths: skip when ciphertext exists but
 * the alias is gone, generate and encrypt a new 64-byte random key when neither exists, or
 * otherwise decrypt the stored ciphertext and compare it with the stored plain key. Each path, and
 * any thrown error, ends in a log line built from a KeyStoreTestResult.
 */
package com.naver.android.techfinlib.keystore

import com.naver.android.techfinlib.base64Decode
import com.naver.android.techfinlib.base64Encode
import com.naver.android.techfinlib.toHexString
import com.naver.android.techfinlib.db.exception.EncryptResultEmptyException
import logging.Logger
import com.naver.android.techfinlib.utils.TechFinPreferenceManager as PreferenceStore
import java.security.SecureRandom

/**
 * Holds no instance state; all behaviour lives in the companion, so callers use
 * KeyStoreTestRunner.runTest() directly.
 */
class KeyStoreTestRunner {

    companion object {
        const val TAG = "KeyStoreTest7"

        /**
         * KEY_ALIAS names the KeyStore entry under test, while the preference keys below hold the
         * base64 plain key, the base64 ciphertext and the per-outcome counters that persist across
         * calls.
         */
        const val KEY_ALIAS = "com.naver.techfin.debug.key7"
        const val ENCRYPTED_KEY_PREF = "keyStoreTestEncyptedKey7"
        const val FIXED_KEY_PREF = "keystoreTestFixedKey7"
        const val COUNT_PREF = "keystoreTestCount7"
        const val EXCEPTION_COUNT_PREF = "keystoreTestExceptionCount7"
        const val KEY_GEN_SUCCESS_COUNT_PREF = "keystoreTestKeyGenSuccessCount7"
        const val KEY_DECRYPT_SUCCESS_COUNT_PREF = "keystoreTestKeyDecryptSuccessCount7"
        const val KEY_GENERATE_SKIP_COUNT_PREF = "keystoreTestKeyGenerateSkipCount7"

        const val LOG_PREFIX = "REAML_KEYSTORE_TEST_7"

        /**
         * Runs the KeyStore key generation / decryption test and logs the result.
         */
        fun runTest() {

            // Declared outside the try with empty or zero values so the catch block can still
            // report whatever was read before a failure.
            var beforeFixedKey: ByteArray = ByteArray(0)
            var newFixedKey: ByteArray = ByteArray(0)
            var beforeEncryptedKey: ByteArray = ByteArray(0)
            var newEncryptedKey: ByteArray = ByteArray(0)
            var beforeKeystoreList = ""
            var afterKeystoreList = ""
            var ret: KeyStoreTestResult? = null
            var count = 0
            var skipCount = 0
            var keyGenSuccessCount = 0
            var decryptionSuccessCount = 0
            var exceptionCount = 0

            try {

                // Incremented first and assigned the returned value, so every call is counted,
                // including those that later throw.
                count = PreferenceStore.incrementInt(COUNT_PREF)
                keyGenSuccessCount = PreferenceStore.getInt(KEY_GEN_SUCCESS_COUNT_PREF)
                decryptionSuccessCount = PreferenceStore.getInt(KEY_DECRYPT_SUCCESS_COUNT_PREF)
                exceptionCount = PreferenceStore.getInt(EXCEPTION_COUNT_PREF)
                skipCount = PreferenceStore.getInt(KEY_GENERATE_SKIP_COUNT_PREF)


                //Before Fixed Key
                beforeFixedKey = PreferenceStore.getString(FIXED_KEY_PREF)?.base64Decode() ?: ByteArray(0)
                //Before Encrypted Key
                beforeEncryptedKey = PreferenceStore.getString(ENCRYPTED_KEY_PREF)?.base64Decode() ?: ByteArray(0)
                //Before Keystore List
                beforeKeystoreList = TechFinKeyStoreManager.getAliasList() ?: ""


                // With ciphertext stored but the alias missing, the ciphertext has no key to
                // decrypt it, so this path only counts a skip and leaves preferences and the
                // KeyStore unchanged. It does not generate a new key.
                if(beforeEncryptedKey.isEmpty().not() && TechFinKeyStoreManager.hasKeyAlias(KEY_ALIAS).not()){

                    //Case. 1:
                    //No KEY_ALIAS in the KeyStore, but an encrypted key in the preferences

                     skipCount = PreferenceStore.incrementInt(KEY_GENERATE_SKIP_COUNT_PREF)

                     // afterKeystoreList reuses beforeKeystoreList because this path does not
                     // touch the KeyStore, and the new key fields stay empty.
                     ret = KeyStoreTestResult(
                        beforeFixedKey = beforeFixedKey,
                        newFixedKey = ByteArray(0),
                        beforeEncryptedKey = beforeEncryptedKey,
                        newEncryptedKey = ByteArray(0),
                        count = count,
                        beforeKeystoreList = beforeKeystoreList,
                        afterKeystoreList = beforeKeystoreList,
                        keyGenSuccessCount = keyGenSuccessCount,
                        decryptionSuccessCount = decryptionSuccessCount,
                        exceptionCount = exceptionCount,
                        skipCount = skipCount,
                    )

                    Logger.log(TAG, "$LOG_PREFIX SKIP_GENERATE $ret")
                    TechFinKeyStoreManager.getAliasList()

                }else if (beforeEncryptedKey.isEmpty() && TechFinKeyStoreManager.hasKeyAlias(KEY_ALIAS).not()) {

                    //Case. 2:
                    //No KEY_ALIAS in the KeyStore and no encrypted key in the preferences
                    newFixedKey = ByteArray(64)
                    // The alias must exist before encryptCbc can use it.
                    TechFinKeyStoreManager.ensureCbcKey(KEY_ALIAS)

                    // The 64 random bytes become the plain key that later calls compare against
                    // its decrypted copy.
                    SecureRandom().nextBytes(newFixedKey)

                    // Only the size goes into this warning, not the bytes.
                    val msg = "$LOG_PREFIX RANDOM_SEQ keySize=${newFixedKey.size}"
                    Logger.logWarning(msg)

                    // An empty result counts as failure. It is checked below and turned into an
                    // exception.
                    newEncryptedKey = TechFinKeyStoreManager.encryptCbc(KEY_ALIAS, newFixedKey)
                    //alias list after key generation
                    if (newEncryptedKey.isNotEmpty()) { afterKeystoreList = TechFinKeyStoreManager.getAliasList() ?: "" }

                    if(newEncryptedKey.isNotEmpty())
                    {
                        // The plain key and ciphertext are written together only after encryption
                        // succeeds, so a later call reads a matching pair. If encryption fails,
                        // nothing is stored and the next call takes this generation path again.
                        PreferenceStore.putString(FIXED_KEY_PREF, newFixedKey.base64Encode())
                        PreferenceStore.putString(ENCRYPTED_KEY_PREF, newEncryptedKey.base64Encode())

                        val prefKey = PreferenceStore.getString(FIXED_KEY_PREF)?.base64Decode() ?: ByteArray(0)
                        Logger.log(TAG,"prefKey=${prefKey.toHexString()}")

                        // Counted only after both preferences are written, so the counter reflects
                        // stored pairs.
                        keyGenSuccessCount = PreferenceStore.incrementInt(KEY_GEN_SUCCESS_COUNT_PREF)

                        ret = KeyStoreTestResult(
                            beforeFixedKey = beforeFixedKey,
                            newFixedKey = newFixedKey,
                            beforeEncryptedKey = beforeEncryptedKey,
                            newEncryptedKey = newEncryptedKey,
                            count = count,
                            beforeKeystoreList = beforeKeystoreList,
                            afterKeystoreList = afterKeystoreList,
                            keyGenSuccessCount = keyGenSuccessCount,
                            decryptionSuccessCount = decryptionSuccessCount,
                            exceptionCount = exceptionCount,
                            skipCount = skipCount,
                        )

                        Logger.log(TAG, "$LOG_PREFIX GEN_SUCCESS $ret")
                        TechFinKeyStoreManager.getAliasList()
                    }
                    else{
                        // Throwing sends this case to the catch block, where it is counted in
                        // EXCEPTION_COUNT_PREF rather than KEY_GEN_SUCCESS_COUNT_PREF.
                        throw EncryptResultEmptyException()
                    }

                }
                else {

                    //Case. 3:
                    //Decrypt the stored encrypted key and compare it with the stored fixed key
                    newFixedKey = ByteArray(0)
                    newEncryptedKey = ByteArray(0)

                    // This path is also reached when the alias exists but no ciphertext is stored,
                    // in which case decryptCbc receives an empty array. isSame is only logged. The
                    // decryption counter below rises whenever decryptCbc returns without throwing,
                    // so a mismatch such as isSame=false still counts as a decryption success.
                    val isSame = beforeFixedKey.toHexString() == TechFinKeyStoreManager.decryptCbc(KEY_ALIAS,beforeEncryptedKey).toHexString()

                    decryptionSuccessCount = PreferenceStore.incrementInt(KEY_DECRYPT_SUCCESS_COUNT_PREF)


                    // afterKeystoreList keeps its initial empty string here.
                    ret = KeyStoreTestResult(
                        beforeFixedKey = beforeFixedKey,
                        newFixedKey = newFixedKey,
                        beforeEncryptedKey = beforeEncryptedKey,
                        newEncryptedKey = newEncryptedKey,
                        count = count,
                        beforeKeystoreList = beforeKeystoreList,
                        afterKeystoreList = afterKeystoreList, //alias list is not queried on the decrypt path
                        keyGenSuccessCount = keyGenSuccessCount,
                        decryptionSuccessCount = decryptionSuccessCount,
                        exceptionCount = exceptionCount,
                        skipCount = skipCount,
                    )

                    Logger.log(TAG, "$LOG_PREFIX isSame=$isSame $ret")
                    TechFinKeyStoreManager.getAliasList()
                }
            } catch (e: Throwable) {

                // Catching Throwable means Errors as well as Exceptions are counted and logged
                // instead of leaving runTest.
                e.printStackTrace()
                val errorType = e.javaClass.simpleName

                exceptionCount = PreferenceStore.incrementInt(EXCEPTION_COUNT_PREF)

                // If a result was already built before the failure, only its exceptionCount is
                // patched. That field is a var in KeyStoreTestResult for this purpose.
                ret?.exceptionCount = exceptionCount
                // Otherwise a result is built from the locals as they stand. For example, if
                // getAliasList throws during setup, both keys have already been read, but both
                // list fields are still "" and the new key fields are empty.
                var tempResult = ret ?: run {
                    KeyStoreTestResult(
                        beforeFixedKey = beforeFixedKey,
                        newFixedKey = ByteArray(0),
                        beforeEncryptedKey = beforeEncryptedKey,
                        newEncryptedKey = ByteArray(0),
                        count = count,
                        beforeKeystoreList = beforeKeystoreList,
                        afterKeystoreList = afterKeystoreList,
                        keyGenSuccessCount = keyGenSuccessCount,
                        decryptionSuccessCount = decryptionSuccessCount,
                        exceptionCount = exceptionCount,
                        skipCount = skipCount,
                    )
                }
                val msg =
                    "$LOG_PREFIX EXCEPTION $errorType $tempResult"
                // The same message goes to the tagged log and, together with the throwable, to the
                // error logger.
                Logger.log(TAG, msg)
                //Nelo Logging
                Logger.logError(e, "", msg)
            }
        }

        /**
         * Writes one message to both the tagged log and the warning log.
         */
        fun log(msg: String) {
            Logger.log(TAG, msg)
            Logger.logWarning(msg)
        }
    }

    /**
     * Snapshot of one run. Every construction uses named arguments, so the parameter order here
     * can differ from the call sites without effect.
     */
    data class KeyStoreTestResult(
        val beforeFixedKey: ByteArray,
        val beforeEncryptedKey: ByteArray,
        val newFixedKey: ByteArray,
        val newEncryptedKey: ByteArray,
        val count: Int,
        val beforeKeystoreList: String,
        var afterKeystoreList: String,
        val keyGenSuccessCount: Int = 0,
        val decryptionSuccessCount: Int = 0,
        var exceptionCount: Int = 0,
        val skipCount: Int = 0,
    ) {
        /**
         * The plain keys are masked and reported only by size, while ciphertexts are printed as
         * hex. The leading newline starts the fields on their own lines after the log prefix.
         */
        override fun toString(): String {
            return "\n" +
                    "beforeFixed=***\n" +
                    "beforeFixedSIZE=${beforeFixedKey.size}\n" +
                    "newFixed=***\n" +
                    "newFixedSIZE=${newFixedKey.size}\n" +
                    "beforeKeystoreList=$beforeKeystoreList\n" +
                    "afterKeystoreList=$afterKeystoreList\n" +
                    "beforeEncrypted=${beforeEncryptedKey.toHexString()}\n" +
                    "beforeEncryptedSIZE=${beforeEncryptedKey.size}\n" +
                    "newEncryptedKey=${newEncryptedKey.toHexString()}\n" +
                    "newEncryptedKeySIZE=${newEncryptedKey.size}\n" +
                    "count=$count\n" +
                    "keyGenSuccessCount=$keyGenSuccessCount\n" +
                    "decryptionSuccessCount=$decryptionSuccessCount\n" +
                    "exceptionCount=$exceptionCount\n" +
                    "skipCount=$skipCount"
        }
    }
}
