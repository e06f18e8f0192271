/*
 * Stores typed preference values in one private SharedPreferences file. Each value is packed into
 * a byte array that starts with an int type tag, encrypted with AesCipher, and saved as a Base64
 * string. Every put method builds its own tagged buffer and hands it to putEncryptedBytes. Every
 * get method goes through getValue, which reverses those steps and picks the decoder from the tag.
 * Readers must ask for the same type that was written, because the result is cast to that type.
 */
package com.navercorp.nid.preference

import android.content.Context
import android.util.Base64
import androidx.core.content.edit
import storage.PreferenceStore
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.crypto.AesCipher
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets

class AesSharedPreferencesStore : PreferenceStore {

    /**
     * All keys share this one file, so clear() removes every value stored by this class.
     */
    private val aesSharedPreferences = NidAppContext.ctx.getSharedPreferences(
        "NidAESSharedPreferencesData",
        Context.MODE_PRIVATE
    )

    override fun getBoolean(key: String, default: Boolean): Boolean {
        // getValue yields null for missing or unreadable entries, and the default is returned
        // then. A value stored under another tag makes this cast throw ClassCastException.
        return getValue(key) as Boolean? ?: default
    }

    override fun putBoolean(key: String, value: Boolean) {
        // Five bytes: tag 3, then one byte that is 1 for true and 0 for false.
        val bytes = ByteBuffer
            .allocate(Int.SIZE_BYTES + Byte.SIZE_BYTES)
            .putInt(3)
            .put((if (value) 1 else 0).toByte())
            .array()

        putEncryptedBytes(key, bytes)
    }

    override fun getString(key: String, default: String?): String? {
        return getValue(key) as String? ?: default
    }

    override fun putString(key: String, value: String?) {
        // Null is written as a sentinel string, so putString("k", null) followed by getString("k",
        // "x") gives "x". A real "__NULL__" value also reads back as null.
        val bytes = (value ?: "__NULL__").toByteArray(StandardCharsets.UTF_8)
        // The layout is tag 2, then the byte length, then the UTF-8 bytes, so "ab" takes 4 + 4 + 2
        // = 10 bytes.
        val encodedBytes = ByteBuffer
            .allocate(Int.SIZE_BYTES * 2 + bytes.size)
            .putInt(2)
            .putInt(bytes.size)
            .put(bytes)
            .array()

        putEncryptedBytes(key, encodedBytes)
    }

    override fun getInt(key: String, default: Int): Int {
        return getValue(key) as Int? ?: default
    }

    override fun putInt(key: String, value: Int) {
        // For example, putInt(key, 7) packs tag 0 and then 7 into 8 bytes.
        val bytes = ByteBuffer
            .allocate(Int.SIZE_BYTES * 2)
            .putInt(0)
            .putInt(value)
            .array()

        putEncryptedBytes(key, bytes)
    }

    override fun getLong(key: String, default: Long): Long {
        return getValue(key) as Long? ?: default
    }

    override fun putLong(key: String, value: Long) {
        // Twelve bytes: tag 1, then the 8-byte long.
        val bytes = ByteBuffer
            .allocate(Int.SIZE_BYTES + Long.SIZE_BYTES)
            .putInt(1)
            .putLong(value)
            .array()

        putEncryptedBytes(key, bytes)
    }

    override fun getFloat(key: String, default: Float): Float {
        return getValue(key) as Float? ?: default
    }

    override fun putFloat(key: String, value: Float) {
        // Eight bytes: tag 4, then the 4-byte float.
        val bytes = ByteBuffer
            .allocate(Int.SIZE_BYTES + Float.SIZE_BYTES)
            .putInt(4)
            .putFloat(value)
            .array()

        putEncryptedBytes(key, bytes)
    }

    override fun clear() {
        aesSharedPreferences.edit {
            clear()
        }
    }

    override fun remove(key: String) {
        aesSharedPreferences.edit {
            remove(key)
        }
    }

    /**
     * Decodes every stored key and leaves out keys whose value decodes to null, meaning unreadable
     * data, an unknown tag or the null sentinel. The LinkedHashMap keeps the order in which the
     * keys come from all.
     */
    fun getAll(): LinkedHashMap<String, Any> {
        return aesSharedPreferences.all.keys
            .mapNotNull {
                val key = getValue(it) ?: return@mapNotNull null
                it to key
            }.toMap(LinkedHashMap())
    }

    private fun putEncryptedBytes(key: String, bytes: ByteArray) {
        // Base64 turns the cipher bytes into text that fits a string preference. If encryption
        // returns null, null is written, which SharedPreferences treats as removing the key.
        val base64 = AesCipher.encrypt(bytes)?.let { Base64.encodeToString(it, Base64.DEFAULT) }
        aesSharedPreferences.edit {
            putString(key, base64)
        }
    }

    private fun getValue(key: String): Any? {
        val base64 = aesSharedPreferences.getString(key, null)
        // Missing and empty entries both read as absent.
        if (base64 == null || base64.isEmpty()) {
            return null
        }

        // When decryption returns null, the entry reads as absent instead of throwing.
        val bytes = AesCipher.decrypt(Base64.decode(base64, Base64.DEFAULT)) ?: return null
        val buffer = ByteBuffer.wrap(bytes).also { it.position(0) }

        // The leading int tags the type of the stored value
        val valueType = when (buffer.getInt()) {
            0 -> ValueType.INT
            1 -> ValueType.LONG
            2 -> ValueType.STRING
            3 -> ValueType.BOOLEAN
            4 -> ValueType.FLOAT
            else -> null
        }

        // Each branch reads the bytes its put method wrote after the tag. An unknown tag falls
        // through to null.
        return when (valueType) {
            ValueType.BOOLEAN -> {
                (buffer.get().toInt() != 0)
            }

            ValueType.STRING -> {
                // The length field is read so that the slice starts at the UTF-8 bytes.
                val length = buffer.getInt()
                val body = buffer.slice()
                buffer.limit(length)
                val decoded = StandardCharsets.UTF_8.decode(body).toString()
                if (decoded == "__NULL__") null else decoded
            }

            ValueType.INT -> {
                buffer.getInt()
            }

            ValueType.LONG -> {
                buffer.getLong()
            }

            ValueType.FLOAT -> {
                buffer.getFloat()
            }

            else -> null
        }
    }
}

/** Type tag stored in front of each value. */
private enum class ValueType { INT, LONG, STRING, BOOLEAN, FLOAT }
