/*
 * Holds a contains flag and a diff text and logs both under KEY_GEN_TAG; about one in a hundred
 * logDiff calls also sends the message as a warning.
 */
package app.keys

import logging.Logger
import kotlin.random.Random

data class KeyDiff(
    val contains: Boolean,
    private val diff: String
) {

    @Suppress("unused")
    fun getDiffText(): String {
        return diff
    }

    private val tag = this.javaClass.simpleName

    fun logDiff() {
        val msg = "$KEY_GEN_TAG $this"
        Logger.log(tag, msg)
        // Only a small sample of the messages is forwarded
        if (Random.nextDouble() < 0.01) {
            Logger.logWarning(msg)
        }
    }

    override fun toString(): String {
        // Example: contains true with diff "ab" renders as "contains=true diff=ab".
        return "contains=$contains diff=$diff"
    }

    companion object {
        val KEY_GEN_TAG = "KEY_GEN_LOG"
    }
}
