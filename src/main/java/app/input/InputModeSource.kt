/*
 * Reports the current InputMode and whether a given mode is supported.
 */
package app.input

interface InputModeSource {
    val mode: InputMode
    fun supports(inputMode: InputMode): Boolean
}
