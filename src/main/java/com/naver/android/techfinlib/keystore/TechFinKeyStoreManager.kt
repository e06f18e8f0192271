/*
 * Wraps the Android Keystore to create AES keys per alias, encrypt and decrypt bytes, strings and
 * lists with them, and check once whether keys live in secure hardware. Methods that take a user
 * ID turn it into an alias with toKeyAlias, call ensureGcmKey so a key exists, then run AES/GCM
 * with a constant IV. The separate CBC methods need a key made by ensureCbcKey.
 * getOrCreateStoredSecret builds on these: it keeps a random 64-byte secret, encrypted as Base64,
 * in preferences and decrypts it on later calls. All callers share the lazily created KeyStore,
 * the cached probe result and a single-thread executor.
 */
package com.naver.android.techfinlib.keystore

import android.annotation.SuppressLint
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyInfo
import android.security.keystore.KeyProperties
import android.text.TextUtils
import android.util.Base64
import app.keys.EncryptedKey
import app.keys.KeyDiff
import io.reactivex.schedulers.Schedulers
import com.naver.android.techfinlib.db.KeyStoreDeleteException
import com.naver.android.techfinlib.toHexString
import com.naver.android.techfinlib.utils.TechFinPreferenceManager
import java.security.KeyStore
import java.security.SecureRandom
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.IvParameterSpec
import logging.Logger
import io.reactivex.Scheduler

/**
 * As a Kotlin object, every field here is process-wide, so the TEE flags and the executor are
 * shared by all callers.
 */
object TechFinKeyStoreManager {
    const val LOG_TAG = "TechFinKeyStoreManager"
    const val ANDROID_KEY_STORE = "AndroidKeyStore"
    /**
     * No padding is used. Ciphertext is the plaintext length plus the 16-byte tag that
     * GCMParameterSpec(128, ...) sets.
     */
    const val TRANSFORMATION_GCM = "AES/GCM/NoPadding"
    /**
     * Its UTF-8 bytes are the GCM nonce for every encrypt and decrypt here, so stored ciphertext
     * can only be decrypted while this string stays the same.
     */
    const val FIXED_IV_VALUE = "fixedivvalue"
    /**
     * toKeyAlias appends it and getKeyAliasesWithSuffix searches for it. Changing it leaves keys
     * made under the old suffix unreachable by user ID.
     */
    const val KEY_ALIAS_SUFFIX = "_techfin_xxSIKVNoskjhsdf_ks"
    const val ENCRYPTION_EXCEPTION = "ENCRYPTION_EXCEPTION"
    const val DECRYPTION_EXCEPTION = "DECRYPTION_EXCEPTION"
    /**
     * Outcome strings for the round-trip check in getOrCreateStoredSecret.
     */
    const val KEY_COMPARE_SAME = "SAME"
    const val KEY_COMPARE_DIFFER = "DIFFER"

    /**
     * Alias of the key that the hardware probe creates and inspects. It stays in the store
     * afterwards, so later probes find it.
     */
    private const val BLOB_ALIAS = "techfin.key.test.id"

    /**
     * Wall time of the single probe run by checkTeeAvailable. It stays 0 until the first call.
     */
    var teeCheckElapsedMillis: Long = 0
    /**
     * Together these cache the probe: teeChecked makes it run once per process, and teeAvailable
     * is false until then.
     */
    private var teeChecked = false
    var teeAvailable = false

    /**
     * Preference key of a counter that checkInsideSecureHardware increments on every probe it
     * runs.
     */
    const val CHECK_TEE_COUNT_KEY = "checkTeeCount"
    const val TEE_CHECK_TAG = "TEE_CHECK"

    // Android Keystore 진입점
    private val keyStoreLazy = lazy { KeyStore.getInstance(ANDROID_KEY_STORE) }
    /**
     * getInstance runs only once. Callers still call load(null) before each query, because a
     * KeyStore must be loaded before use and reloading shows entries added or removed since.
     */
    val keyStore: KeyStore
        get() = keyStoreLazy.value

    // 암호화 전용 스레드
    private val cipherExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Rx work scheduled here runs on the same single thread as the executor, one task at a time in
     * submission order.
     */
    private val cipherScheduler: Scheduler = Schedulers.from(cipherExecutor)

    // CBC 암복호화에 쓰는 고정 IV
    private val cbcIv: ByteArray = "fixedIvString321".toByteArray(Charsets.UTF_8)

    // 사용자 ID → 키스토어 별칭
    private fun toKeyAlias(userId: String?) = "${userId}${KEY_ALIAS_SUFFIX}"
    /**
     * Maps an alias to the preference key under which getOrCreateStoredSecret stores its Base64
     * ciphertext. A null alias becomes the text null.
     */
    fun toPreferenceKey(alias: String?) = "${alias}_techfin_AHnDFhfkKL_db"

    /**
     * getOrCreateStoredSecret treats an empty result as no stored secret.
     */
    fun getStoredEncryptedValue(alias: String): String {
        return TechFinPreferenceManager.getString(toPreferenceKey(alias))
    }

    /**
     * If the alias is absent, getKey returns null and the cast to non-null SecretKey throws.
     * Callers must run ensureGcmKey or ensureCbcKey first.
     */
    @SuppressLint("NewApi")
    private fun getSecretKey(alias: String): SecretKey {
        keyStore.load(null)
        return keyStore.getKey(alias, null) as SecretKey
    }

    /**
     * The first call runs the probe and times it; later calls only log and return the cached
     * teeAvailable.
     */
    @SuppressLint("NewApi")
    fun checkTeeAvailable(): Boolean {
        Logger.log(LOG_TAG, "TEE체크시작")
        if (!teeChecked) {
            val startTime = System.currentTimeMillis()
            teeAvailable = checkInsideSecureHardware()
            teeCheckElapsedMillis = System.currentTimeMillis() - startTime
            teeChecked = true
        }
        Logger.log(LOG_TAG, "TEE체크끝")
        return teeAvailable
    }

    /**
     * Space-joined list of every alias in the store, for diagnostics. It returns null only if
     * aliases() gives null.
     */
    fun getAliasList(): String? {
        keyStore.load(null)
        return if (keyStore.aliases() != null) {
            TextUtils.join(" ", Collections.list(keyStore.aliases()))
        } else null
    }

    /**
     * Holds the probe's counter and alias lists for the log line. toString starts with an empty
     * line, so the fields appear below the prefix they are appended to.
     */
    data class KeyStoreSnapshot(
        val count: Int,
        var beforeKeyNullable: String,
        val beforeKeyAliasList: String,
        val afterKeyAliasList: String,
    ) {
        override fun toString(): String {
            return """
        |
        |count=$count
        |beforeKeyNullable=$beforeKeyNullable
        |beforeKeyAliasList=$beforeKeyAliasList
        |afterKeyAliasList=$afterKeyAliasList
    """.trimMargin()
        }
    }

    /**
     * Makes sure the probe key exists, then reads its KeyInfo. Any throwable along the way is
     * logged with the prefix built so far and becomes false.
     */
    @SuppressLint("NewApi")
    private fun checkInsideSecureHardware(): Boolean {
        if (!isSupportedOs()) {
            Logger.log(LOG_TAG, "os 6.0 less")
            return false
        }

        // Grows as steps succeed, so an error log shows how far the probe got. It is empty before
        // the counter, then TEE_CHECK, then NOT_EXIST and the snapshot.
        var prefix = "" // 로깅에 사용할 prefix

        return try {
            // 1) TEE 체크 카운트
            val checkTeeCount = TechFinPreferenceManager.incrementInt(CHECK_TEE_COUNT_KEY)

            // 2) 타이밍 시작
            val startMs = System.currentTimeMillis()
            prefix = TEE_CHECK_TAG

            // 3) KeyStore 스냅샷(키 생성 전)
            val ks = KeyStore.getInstance(ANDROID_KEY_STORE)
            ks.load(null)
            val beforeKeyAliasList = ks.aliases()?.let {
                TextUtils.join(" ", Collections.list(it))
            }.orEmpty()

            val beforeKey = if (ks.containsAlias(BLOB_ALIAS)) {
                ks.getKey(BLOB_ALIAS, null)
            } else null

            // Used only in the log; the result comes from KeyInfo below.
            val beforeKeyNullable = if (beforeKey == null) "NULL" else "NOTNULL"

            // 별칭이 없으면 NOT_EXIST 표시
            val containsAlias = ks.containsAlias(BLOB_ALIAS)
            // A missing probe key means this run creates it, which is also logged as a warning
            // below.
            if (!containsAlias) {
                prefix += " NOT_EXIST"
            }
            // 4) 키 생성/초기화 (BLOB_ALIAS)
            ensureGcmKey(BLOB_ALIAS)

            // 5) KeyStore 스냅샷(키 생성 후)
            ks.load(null)
            // The reload before listing makes the freshly generated alias show up.
            val afterKeyAliasList = ks.aliases()?.let {
                TextUtils.join(" ", Collections.list(it))
            }.orEmpty()

            prefix += " " + KeyStoreSnapshot(
                count = checkTeeCount,
                beforeKeyNullable = beforeKeyNullable,
                beforeKeyAliasList = beforeKeyAliasList,
                afterKeyAliasList = afterKeyAliasList
            )

            Logger.log(LOG_TAG, prefix)
            if (!containsAlias) {
                Logger.logWarning(prefix)
            }

            // 6) 팩토리/키 증명(KeyInfo)
            val key = getSecretKey(BLOB_ALIAS)
            // Only the AndroidKeyStore provider's factory can describe a keystore key as KeyInfo,
            // since the key material itself is not exportable.
            val factory = SecretKeyFactory.getInstance(key.algorithm, "AndroidKeyStore")
            val keyInfo = factory.getKeySpec(key, KeyInfo::class.java) as KeyInfo

            // 7) 시간 측정
            Logger.log(LOG_TAG, "TEE 지원=${keyInfo.isInsideSecureHardware}")
            Logger.log(LOG_TAG, "TEE 체크시간=${System.currentTimeMillis() - startMs}")

            // Value of the try expression, returned to checkTeeAvailable.
            keyInfo.isInsideSecureHardware
        } catch (t: Throwable) {
            t.printStackTrace()
            Logger.logError(t, "", prefix)
            false
        }
    }

    /**
     * API 23 (M) brings KeyGenParameterSpec and KeyInfo. Each method that checks this returns
     * early below that level.
     */
    @SuppressLint("NewApi")
    fun isSupportedOs(): Boolean = VERSION.SDK_INT >= VERSION_CODES.M

    fun hasKeyAlias(alias: String): Boolean {
        keyStore.load(null)
        return keyStore.containsAlias(alias)
    }

    // 사용자 키로 단건 복호화
    fun decryptString(userId: String, encryptedText: String): String {
        // Below API 23 this returns an empty string. If the user has no key yet, ensureGcmKey
        // creates a fresh one and the GCM tag check then fails, so the error is logged and
        // rethrown.
        try {
            if (!isSupportedOs()) return ""
            val keyAlias = toKeyAlias(userId)
            ensureGcmKey(keyAlias)
            return String(decryptBase64ToBytes(keyAlias, encryptedText), Charsets.UTF_8)
        } catch (e: Throwable) {
            e.printStackTrace()
            Logger.logError(e, "", DECRYPTION_EXCEPTION)
            throw e
        }
    }

    // 암호화 전용 스레드와 그 스케줄러를 외부에 노출함
    val executor get() = cipherExecutor
    /**
     * The cipher methods here run on the caller's thread. Callers who want serial execution must
     * submit work through executor or cipherDispatcher themselves.
     */
    val cipherDispatcher get() = cipherScheduler

    // 사용자 키로 목록 복호화
    fun decryptList(userId: String?, encryptedList: List<String>): List<String>? {
        try {
            if (!isSupportedOs()) return null
            val keyAlias = toKeyAlias(userId)
            ensureGcmKey(keyAlias)

            val resultList = mutableListOf<String>()
            for (encryptedString in encryptedList) {
                resultList.add(
                    try {
                        val cipherByteArray = Base64.decode(encryptedString, Base64.DEFAULT)
                        val decryptedByteArray =
                            Cipher.getInstance(TRANSFORMATION_GCM).apply {
                                // A new Cipher is set up per item with the same key and IV, so
                                // results match decryptBase64ToBytes.
                                init(
                                    Cipher.DECRYPT_MODE, getSecretKey(keyAlias),
                                    GCMParameterSpec(128, FIXED_IV_VALUE.toByteArray(Charsets.UTF_8))
                                )
                            }.doFinal(cipherByteArray)

                        String(decryptedByteArray, Charsets.UTF_8)
                    } catch (e: Throwable) {
                        Logger.logError(e, "", DECRYPTION_EXCEPTION)
                        throw e
                    }
                )
            }
            return resultList
        } catch (e: Throwable) {
            e.printStackTrace()
            Logger.logError(e, "", DECRYPTION_EXCEPTION)
            throw e
        }
    }

    // 텍스트(Base64) → 평문 바이트(GCM 복호화)
    fun decryptBase64ToBytes(keyStoreAlias: String, encryptedText: String): ByteArray {
        // The decoder skips line breaks, so the wrapped text that encryptToBase64 produces decodes
        // directly.
        val cipherByteArray = Base64.decode(encryptedText, Base64.DEFAULT)
        val decrypted =
            Cipher.getInstance(TRANSFORMATION_GCM).apply {
                init(
                    Cipher.DECRYPT_MODE, getSecretKey(keyStoreAlias),
                    GCMParameterSpec(128, FIXED_IV_VALUE.toByteArray(Charsets.UTF_8))
                )
            }.doFinal(cipherByteArray)
        Logger.log(
            LOG_TAG,
            "keyAlias=$keyStoreAlias encryptedText=$encryptedText"
        )
        return decrypted
    }

    /**
     * Same as decryptBase64ToBytes without the Base64 step. The log shows the array's identity
     * string, since ByteArray has no content-based toString.
     */
    private fun decryptBytes(keyStoreAlias: String, encryptedByteArray: ByteArray): ByteArray {
        val decryptedByteArray =
            Cipher.getInstance(TRANSFORMATION_GCM).apply {
                init(
                    Cipher.DECRYPT_MODE, getSecretKey(keyStoreAlias),
                    GCMParameterSpec(128, FIXED_IV_VALUE.toByteArray(Charsets.UTF_8))
                )
            }.doFinal(encryptedByteArray)
        Logger.log(
            LOG_TAG,
            "keyAlias=$keyStoreAlias encryptedText=$encryptedByteArray"
        )
        return decryptedByteArray
    }

    /**
     * Returns an empty array below API 23. Otherwise it creates the user's key if missing,
     * decrypts with it, and logs and rethrows any failure.
     */
    fun decryptBytesForUser(userId: String, encryptedByteArray: ByteArray): ByteArray {
        try {
            if (!isSupportedOs()) return ByteArray(0)
            val keyAlias = toKeyAlias(userId)
            ensureGcmKey(keyAlias)
            return decryptBytes(keyAlias, encryptedByteArray)
        } catch (e: Throwable) {
            e.printStackTrace()
            Logger.logError(e, "", DECRYPTION_EXCEPTION)
            throw e
        }
    }

    // 암호문 바이트 → CBC 복호화
    fun decryptCbc(keyStoreAlias: String, encryptedByteArray: ByteArray): ByteArray {
        // Uses the 16-byte cbcIv, one AES block. The alias must hold a key from ensureCbcKey,
        // because the keystore only permits the block mode and padding fixed at generation.
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        cipher.init(Cipher.DECRYPT_MODE, getSecretKey(keyStoreAlias), IvParameterSpec(cbcIv))
        return cipher.doFinal(encryptedByteArray)
    }

    // 키 삭제
    fun deleteKeyEntries(aliasList: List<String>) {
        // A separate KeyStore instance, but backed by the same AndroidKeyStore entries as the
        // shared one.
        val keyStore: KeyStore = KeyStore.getInstance(ANDROID_KEY_STORE)
        keyStore.load(null)
        aliasList.forEach { alias ->
            if (keyStore.containsAlias(alias)) keyStore.deleteEntry(alias)
        }

        // The reload lets the checks below see the store after deletion. Each alias still present
        // is collected; if none remain, the list becomes null and nothing is logged.
        keyStore.load(null)
        // 삭제되지 않은 별칭 로깅
        val exList = mutableListOf<String>().also { exceptionKeyAliasList ->
            aliasList.forEach { exceptionKeyAliasList.takeIf { _ -> keyStore.containsAlias(it) }?.add(it) }
        }.takeIf { it.isNotEmpty() }
        exList?.let {
            val warningMessage = "DEBUG_KEY_INIT EXCEPTION exceptionAlias=$it"
            Logger.log(LOG_TAG, warningMessage)
            Logger.logWarning(warningMessage)
        }
    }

    /**
     * Returns false when the alias is absent and true after a delete confirmed by a reload. Throws
     * KeyStoreDeleteException if the entry survives.
     */
    fun deleteKeyEntry(alias: String): Boolean {
        val keyStore: KeyStore = KeyStore.getInstance(ANDROID_KEY_STORE)
        keyStore.load(null)
        if (keyStore.containsAlias(alias)) {
            keyStore.deleteEntry(alias)
            keyStore.load(null)
            if (keyStore.containsAlias(alias)) {
                throw KeyStoreDeleteException()
            } else {
                return true
            }
        } else {
            return false
        }
    }

    // 평문 바이트 → GCM 암호화(바이트 결과)
    fun encryptBytes(keyStoreAlias: String, plainByteArray: ByteArray): ByteArray {
        // The output is 16 bytes longer than the input, e.g. 64 bytes in and 80 out. Passing an IV
        // works only because keys are generated with randomized encryption off.
        val encryptedBytes =
            Cipher.getInstance(TRANSFORMATION_GCM).apply {
                init(
                    Cipher.ENCRYPT_MODE, getSecretKey(keyStoreAlias),
                    GCMParameterSpec(128, FIXED_IV_VALUE.toByteArray(Charsets.UTF_8))
                )
            }.doFinal(plainByteArray)
        return encryptedBytes
    }

    // 평문 바이트 → GCM 암호화(바이트, 사용자 키)
    fun encryptBytesForUser(userId: String, plainByteArray: ByteArray): ByteArray {
        // There is no OS check here. Below API 23, ensureGcmKey returns false without creating a
        // key, getSecretKey throws, and the error is logged and rethrown.
        try {
            val keyAlias = toKeyAlias(userId)
            ensureGcmKey(keyAlias)
            return encryptBytes(keyAlias, plainByteArray)
        } catch (e: Throwable) {
            e.printStackTrace()
            Logger.logError(e, "", ENCRYPTION_EXCEPTION)
            throw e
        }
    }

    fun encryptToBase64(keyStoreAlias: String, plainByteArray: ByteArray): String {
        // DEFAULT wraps lines at 76 characters and ends with a newline. An 80-byte ciphertext
        // becomes 108 characters on two lines.
        val encryptedString = Base64.encodeToString(encryptBytes(keyStoreAlias, plainByteArray), Base64.DEFAULT)
        Logger.log(
            LOG_TAG,
            "keyAlias=$keyStoreAlias encrypted=$encryptedString"
        )
        return encryptedString
    }

    // 평문 바이트 → Base64(GCM 암호화 결과)
    fun encryptForUser(userId: String, plainByteArray: ByteArray): String {
        // Same flow as encryptBytesForUser, but it returns Base64 text through encryptToBase64.
        try {
            val keyAlias = toKeyAlias(userId)
            ensureGcmKey(keyAlias)
            return encryptToBase64(keyAlias, plainByteArray)
        } catch (e: Throwable) {
            e.printStackTrace()
            Logger.logError(e, "", ENCRYPTION_EXCEPTION)
            throw e
        }
    }

    // 사용자 키로 목록 암호화
    fun encryptList(userId: String?, plainList: List<String>): List<String>? {
        // Mirrors decryptList: null below API 23, and otherwise items are encrypted in order from
        // UTF-8 bytes and Base64-encoded. One failure aborts the whole list.
        try {
            if (!isSupportedOs()) return null
            val keyAlias = toKeyAlias(userId)
            ensureGcmKey(keyAlias)

            val resultList = mutableListOf<String>()
            for (plainText in plainList) {
                resultList.add(
                    try {
                        val encryptedByteArray =
                            Cipher.getInstance(TRANSFORMATION_GCM).apply {
                                init(
                                    Cipher.ENCRYPT_MODE, getSecretKey(keyAlias),
                                    GCMParameterSpec(128, FIXED_IV_VALUE.toByteArray(Charsets.UTF_8))
                                )
                            }.doFinal(plainText.toByteArray())
                        Base64.encodeToString(encryptedByteArray, Base64.DEFAULT)
                    } catch (e: Throwable) {
                        Logger.logError(e, "", ENCRYPTION_EXCEPTION)
                        throw e
                    }
                )
            }
            return resultList
        } catch (e: Throwable) {
            e.printStackTrace()
            Logger.logError(e, "", ENCRYPTION_EXCEPTION)
            throw e
        }
    }

    // 평문 바이트 → CBC 암호화
    fun encryptCbc(keyStoreAlias: String, plain: ByteArray): ByteArray {
        // PKCS7 pads the output to a multiple of 16 bytes, so 20 bytes in gives 32 out. decryptCbc
        // reverses it with the same IV.
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        cipher.init(Cipher.ENCRYPT_MODE, getSecretKey(keyStoreAlias), IvParameterSpec(cbcIv))
        return cipher.doFinal(plain)
    }

    /**
     * Returns true only when it generated a key. It returns false below API 23, for an empty
     * alias, or when the alias already exists, whatever kind of key that is. Randomized encryption
     * is off so callers may pass the constant IV. No user authentication is required, and
     * enrolling biometrics does not invalidate the key.
     */
    @SuppressLint("NewApi")
    fun ensureGcmKey(keyAlias: String): Boolean {
        if (!isSupportedOs()) return false
        if (keyAlias.isEmpty()) return false
        keyStore.load(null)

        if (keyStore.containsAlias(keyAlias)) return false

        KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE)
            .apply {
                val purpose = KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                KeyGenParameterSpec.Builder(keyAlias, purpose)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setRandomizedEncryptionRequired(false)
                    .setUserAuthenticationRequired(false)
                    .apply {
                        setInvalidatedByBiometricEnrollment(false)
                    }
                    .build()
                    .also { init(it) }
                // Stores the key under the alias. The returned SecretKey is not kept, because
                // getSecretKey fetches it by alias later.
                generateKey()
            }
        return true
    }

    /**
     * Same rules as ensureGcmKey, but the key is limited to CBC with PKCS7 padding for encryptCbc
     * and decryptCbc.
     */
    @SuppressLint("NewApi")
    fun ensureCbcKey(keyAlias: String): Boolean {
        if (!isSupportedOs()) return false
        if (keyAlias.isEmpty()) return false
        keyStore.load(null)

        if (keyStore.containsAlias(keyAlias)) return false

        KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE)
            .apply {
                val purpose = KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                KeyGenParameterSpec.Builder(keyAlias, purpose)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .setRandomizedEncryptionRequired(false)
                    .setUserAuthenticationRequired(false)
                    .apply {
                        setInvalidatedByBiometricEnrollment(false)
                    }
                    .build()
                    .also { init(it) }
                generateKey()
            }
        return true
    }

    // 저장된 비밀값이 있으면 복호화해 돌려주고, 없으면 64바이트를 새로 만들어 암호화 후 저장
    fun getOrCreateStoredSecret(alias: String): ByteArray? {
        // Returns null below API 23 or for an empty alias.
        if (!isSupportedOs()) return null
        if (alias.isEmpty()) return null
        keyStore.load(null)
        // Only when both the keystore key and a non-empty stored value exist is the old secret
        // decrypted and returned. Otherwise a new 64-byte secret replaces any stored value.
        if (keyStore.containsAlias(alias) && !TextUtils.isEmpty(getStoredEncryptedValue(alias))) {
            return decryptStoredSecret(alias)
        }
        val secret = ByteArray(64)
        SecureRandom().nextBytes(secret)
        // If the key exists but the stored value was empty, the existing key is reused; only a
        // missing key is created.
        ensureGcmKey(alias)
        val encrypted = encryptToBase64(alias, secret)
        // Throws before anything is written to preferences.
        if (encrypted.isEmpty()) {
            throw RuntimeException("REALM_KEY_GEN_ENCRYPT_EMTPY")
        }
        // The round-trip check only produces diagnostics. Its result is logged through KeyDiff,
        // and any failure is caught, so the secret is still stored and returned.
        try {
            // 암호화 직후 복호화해 원본과 같은지 확인
            val decrypted = decryptBase64ToBytes(alias, encrypted)
            val containsAlias = keyStore.containsAlias(alias)
            val compareResult =
                if (secret.toHexString() == decrypted.toHexString()) KEY_COMPARE_SAME else KEY_COMPARE_DIFFER
            KeyDiff(containsAlias, compareResult).logDiff()
        } catch (e: Throwable) {
            Logger.logError(LOG_TAG, "", e)
            Logger.logError(e, "", "")
        }
        // Storing comes last, so an earlier exception leaves the previous preference value
        // untouched.
        TechFinPreferenceManager.putString(toPreferenceKey(alias), encrypted)
        return secret
    }

    /**
     * indexOf > 0 needs at least one character before the suffix. An alias that is the suffix
     * alone, as an empty user ID would give, is left out, while user1 plus the suffix matches.
     */
    fun getKeyAliasesWithSuffix(): List<String> {
        keyStore.load(null)
        return keyStore.aliases()?.toList()?.filter { it.indexOf(KEY_ALIAS_SUFFIX) > 0 } ?: ArrayList()
    }

    /**
     * Throws if the alias has no key or the stored text does not decrypt. getOrCreateStoredSecret
     * calls it only after checking that both the key and the stored value exist.
     */
    fun decryptStoredSecret(alias: String): ByteArray {
        val storedRealmKey = getStoredEncryptedValue(alias)
        EncryptedKey(storedRealmKey).logKey()
        return decryptBase64ToBytes(alias, storedRealmKey)
    }
}
