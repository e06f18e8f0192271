/*
 * Wraps a key string and logs its text form, the full string plus its length, under ENC_KEY_TAG;
 * about one in a hundred logKey calls also sends the message as a warning.
 */
package app.keys

import logging.Logger
import kotlin.random.Random

data class EncryptedKey(private val encryptedKey: String) {

    @Suppress("unused")
    fun getEncryptedKeyString(): String {
        return encryptedKey
    }

    private val tag = this.javaClass.simpleName

    fun logKey() {
        // The two %s slots take ENC_KEY_TAG and then this object's toString output.
        val msg = "%s %s".format(ENC_KEY_TAG, this)
        Logger.log(tag, msg)
        // Only a small sample of the messages is forwarded
        if (Random.nextDouble() < 0.01) {
            Logger.logWarning(msg)
        }
    }

    override fun toString(): String {
        return "encryptedKey=$encryptedKey size=${encryptedKey.length}"
    }

    companion object {
        const val ENC_KEY_TAG = "ENC_KEY_LOG"
    }
}
