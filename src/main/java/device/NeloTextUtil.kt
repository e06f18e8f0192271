/*
 * Stateless string helpers: null and empty defaulting, case-insensitive matching against the
 * SensitiveKeys lists, regex checks for names and versions, MD5 hex hashing, and turning objects
 * to and from Base64 text through Java serialization. Hashing and serialization failures are
 * logged through the shared logger and come back as an empty string or null instead of an
 * exception. The serialization pair lacks @JvmStatic, unlike the other members.
 */
package device

import android.text.TextUtils
import app.constants.SensitiveKeys
import app.logging.NeloLogger
import app.symelor.Base64Codec
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.regex.Pattern

internal object NeloTextUtil {
    /**
     * The first char must be a letter, digit or underscore; later chars may also include hyphen
     * and dot, so "1.2.0" matches and ".1" does not.
     */
    private const val VALID_NAME_REGEX = "^[a-zA-Z0-9_]+[a-zA-Z0-9-_.]*$"
    /**
     * The name must start with a letter: "a1_b" is valid and "1a" is not. matches() at the call
     * site requires the whole string to fit.
     */
    private const val NAME_REGEX = "[a-zA-Z]+[a-zA-Z0-9_-]*"

    @JvmStatic
    fun toStringOrDefault(
        obj: Any?,
        defaultReturn: String,
    ): String {
        if (obj == null) return defaultReturn
        // An object whose toString is empty also falls back to the default.
        return nonEmptyOrDefault(obj.toString(), defaultReturn)
    }

    @JvmStatic
    fun nonEmptyOrDefault(
        obj: String?,
        defaultReturn: String,
    ): String {
        if (TextUtils.isEmpty(obj)) return defaultReturn
        // TextUtils.isEmpty already returned true for null, so the !! cannot throw here.
        return obj!!
    }

    @JvmStatic
    fun isSensitiveKey(key: String): Boolean {
        // Matches whole keys ignoring case, not substrings: if a list holds "password", then
        // "PASSWORD" matches but "userPassword" does not. COMMON_KEYS is checked by both this and
        // isExcludedKey.
        for (excluded in SensitiveKeys.COMMON_KEYS) {
            if (key.equals(excluded, ignoreCase = true)) return true
        }
        for (excluded in SensitiveKeys.SENSITIVE_KEYS) {
            if (key.equals(excluded, ignoreCase = true)) return true
        }
        return false
    }

    @JvmStatic
    fun isEmpty(cs: CharSequence?): Boolean = isNullOrEmpty(cs)

    @JvmStatic
    fun isNullOrEmpty(cs: CharSequence?): Boolean = cs == null || cs.isEmpty()

    @JvmStatic
    fun isNotEmpty(cs: CharSequence?): Boolean = !isNullOrEmpty(cs)

    @JvmStatic
    fun isExcludedKey(key: String): Boolean {
        for (excluded in SensitiveKeys.COMMON_KEYS) {
            if (key.equals(excluded, ignoreCase = true)) return true
        }
        for (excluded in SensitiveKeys.EXCLUDED_KEYS) {
            if (key.equals(excluded, ignoreCase = true)) return true
        }
        return false
    }

    @JvmStatic
    fun isValidName(key: String?): Boolean {
        if (TextUtils.isEmpty(key)) return false
        // The pattern is recompiled on every call.
        val pattern = Pattern.compile(NAME_REGEX)
        val matcher = pattern.matcher(key!!)
        return matcher.matches()
    }

    @JvmStatic
    fun isValidVersion(version: String?): Boolean {
        // The empty string also fails, because the regex needs at least one leading char.
        if (version == null) return false
        val pattern = Pattern.compile(VALID_NAME_REGEX)
        val matcher = pattern.matcher(version)
        return matcher.matches()
    }

    @JvmStatic
    fun md5(s: String): String {
        try {
            val messageDigest = MessageDigest.getInstance("MD5")
            // Kotlin's toByteArray defaults to UTF-8.
            messageDigest.update(s.toByteArray())

            val base16CharacterTable = messageDigest.digest()
            val hexString = StringBuilder()

            for (bce in base16CharacterTable) {
                // The 0xFF mask maps a signed byte to 0..255, so byte -1 gives "ff" and byte 10
                // gives "a", padded to "0a"; 16 digest bytes give 32 hex chars.
                val hex = StringBuilder(Integer.toHexString(0xFF and bce.toInt()))

                while (hex.length < 2) {
                    hex.insert(0, "0")
                }

                hexString.append(hex)
            }

            return hexString.toString()
        } catch (e: NoSuchAlgorithmException) {
            NeloLogger.error(logger, "md5 error", e)
            // An empty string stands for a missing MD5 algorithm, so callers cannot tell it from a
            // real hash only by length checks.
            return ""
        }
    }

    fun base64ToObject(base64Str: String?): Any? {
        if (TextUtils.isEmpty(base64Str)) {
            return null
        }
        return try {
            // Any Throwable, whether bad Base64, a corrupt stream or an unknown class, is logged
            // and turned into null.
            val byteArray = Base64Codec.decodeBase64(base64Str!!)
            ByteArrayInputStream(byteArray).use { bais ->
                ObjectInputStream(bais).use { ois ->
                    ois.readObject()
                }
            }
        } catch (e: Throwable) {
            NeloLogger.error(logger, "base64String2Object error", e)
            null
        }
    }

    fun objectToBase64(obj: Any?): String? {
        if (obj == null) return null
        return try {
            val baos = ByteArrayOutputStream()
            // use closes, and so flushes, the ObjectOutputStream before toByteArray runs; reading
            // the buffer inside the block could miss buffered bytes.
            ObjectOutputStream(baos).use { oos ->
                oos.writeObject(obj)
            }
            Base64Codec.encodeBase64(baos.toByteArray())
        } catch (e: Throwable) {
            NeloLogger.error(logger, "object2Base64String error", e)
            null
        }
    }
}
