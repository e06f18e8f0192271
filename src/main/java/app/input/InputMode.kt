package app.input

import kotlin.jvm.JvmInline

@JvmInline
value class InputMode private constructor(private val value: Int) {

    companion object {
        /**
         * Interact with display using touch.
         */
        val Touch = InputMode(value = 1)

        /**
         * Interact with display using device other than touch eg. keyboard.
         */
        val Keyboard = InputMode(value = 2)
    }

    /**
     * The private constructor limits values to Touch and Keyboard; any other value prints Error.
     */
    override fun toString() = when (value) {
        Touch.value -> "Touch"
        Keyboard.value -> "Keyboard"
        else -> "Error"
    }
}
