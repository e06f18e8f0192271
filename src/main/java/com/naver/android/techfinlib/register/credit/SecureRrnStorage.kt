/*
 * Keeps, for each user, a salted SHA-256 hash of a signature and of an rrn as JSON in AppStorage
 * under one fixed bucket and key, and checks later input against it. put hashes both values with a
 * fresh random salt and overwrites the entry. match loads the entry, rehashes the input with the
 * stored salt and compares. If the signature only matches under the legacy hex encoding, match
 * compares the rrn the same way and, on success, calls put to rewrite the entry. contains, delete
 * and clear act on the same bucket and key.
 */
package com.naver.android.techfinlib.register.credit

import com.google.gson.Gson
import com.naver.android.techfinlib.appstorage.AppStorage
import com.naver.android.techfinlib.scrap.JobDispatchers
import java.security.MessageDigest
import java.security.SecureRandom
import javax.inject.Inject
import kotlinx.coroutines.withContext

class SecureRrnStorage @Inject constructor(
    private val appStorage: AppStorage,
    private val jobDispatchers: JobDispatchers,
) {
    companion object {
        private const val BUCKET_NAME = "rrnSecureBucket#internal"
        private const val BUCKET_KEY_NAME = "rrnSecureBucketKey#internal"
    }

    private val gson = Gson()

    internal data class SecureRrn(
        val hashedSignature: String,
        val hashedRrn: String,
        val salt: String,
    )

    /**
     * Each byte becomes exactly two lowercase hex digits, so the byte 0x0a gives "0a" and a
     * 32-byte SHA-256 digest gives 64 characters.
     */
    private fun bytesToHexString(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }

    // Encoding used by entries written by earlier versions; only read to verify and rewrite them.
    private fun legacyBytesToHexString(bytes: ByteArray) = bytes.joinToString("") { it.toString(16).substring(1) }

    suspend fun contains(userId: String): Boolean = appStorage.get(userId, BUCKET_NAME, BUCKET_KEY_NAME) != null

    suspend fun delete(userId: String) = appStorage.delete(userId, BUCKET_NAME, BUCKET_KEY_NAME)

    suspend fun clear(userId: String) = appStorage.deleteAllBuckets(BUCKET_NAME, listOf(userId))

    /**
     * 16 random bytes give a 32-character hex salt.
     */
    private fun generateSalt(): String = SecureRandom()
        .let { ByteArray(16).also(it::nextBytes) }
        .let(::bytesToHexString)

    private fun digestWithSalt(plainText: String, salt: String): ByteArray {
        val digest = requireNotNull(MessageDigest.getInstance("SHA-256")) {
            "Failed to create MessageDigest."
        }
        // The salt bytes go in before the text, so the digest covers the salt followed by the
        // text; both use toByteArray's UTF-8 default.
        digest.update(salt.toByteArray())
        return digest.digest(plainText.toByteArray())
            .let { requireNotNull(it) { "Failed to digest rrn." } }
    }

    private fun hashWithSalt(plainText: String, salt: String): String =
        digestWithSalt(plainText, salt).let(::bytesToHexString)

    private fun legacyHashSecureRrn(plainSignature: String, plainRrn: String, salt: String): SecureRrn = SecureRrn(
        hashedSignature = digestWithSalt(plainSignature, salt).let(::legacyBytesToHexString),
        hashedRrn = digestWithSalt(plainRrn, salt).let(::legacyBytesToHexString),
        salt = salt,
    )

    /**
     * match passes the stored salt here so equal input yields equal hashes; with no salt given,
     * each call draws a new one, so two calls on the same input give different records.
     */
    internal fun hashSecureRrn(plainSignature: String, plainRrn: String, sharedSalt: String? = null): SecureRrn {
        val salt = sharedSalt ?: generateSalt()
        return SecureRrn(
            hashedSignature = hashWithSalt(plainSignature, salt),
            hashedRrn = hashWithSalt(plainRrn, salt),
            salt = salt,
        )
    }

    /**
     * A missing entry throws NoSuchElementException, while an entry that parses to null throws
     * RuntimeException instead.
     */
    @Throws(NoSuchElementException::class)
    private suspend fun loadSecureRrn(userId: String): SecureRrn = appStorage
        .get(userId, BUCKET_NAME, BUCKET_KEY_NAME)
        ?.getValue()
        ?.let { gson.fromJson(it, SecureRrn::class.java) ?: throw RuntimeException("Failed to parse secure rrn.") }
        ?: throw NoSuchElementException()

    // A signature that does not match the stored one is an access violation, not a plain mismatch.
    @Throws(NoSuchElementException::class, IllegalAccessException::class)
    suspend fun match(userId: String, plainSignature: String, plainRrn: String): Boolean {
        val secureRrn = loadSecureRrn(userId)
        val command = hashSecureRrn(plainSignature, plainRrn, secureRrn.salt)
        // The signature decides which encoding applies; once it matches in the current form, the
        // rrn comparison alone gives the result and the legacy path is skipped.
        if (secureRrn.hashedSignature == command.hashedSignature) return secureRrn.hashedRrn == command.hashedRrn
        val legacyCommand = legacyHashSecureRrn(plainSignature, plainRrn, secureRrn.salt)
        if (secureRrn.hashedSignature != legacyCommand.hashedSignature) throw IllegalAccessException()
        val matched = secureRrn.hashedRrn == legacyCommand.hashedRrn
        // Rewriting replaces the legacy entry with the current encoding and a new salt, so the
        // next match for this user takes the path above.
        if (matched) put(userId, plainSignature, plainRrn)
        return matched
    }

    /**
     * Runs on the IO dispatcher; every call draws a fresh salt and replaces any entry already
     * stored for the user.
     */
    suspend fun put(userId: String, plainSignature: String, plainRrn: String) =
        withContext(jobDispatchers.ioDispatcher) {
            hashSecureRrn(plainSignature, plainRrn)
                .let(gson::toJson)
                .let { appStorage.put(userId, BUCKET_NAME, BUCKET_KEY_NAME, it) }
        }
}
