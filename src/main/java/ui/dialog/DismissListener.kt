/*
 * A single-method fun interface, so a Kotlin lambda can implement the dismiss callback.
 */
package ui.dialog

fun interface DismissListener {
    fun onDismiss()
}
