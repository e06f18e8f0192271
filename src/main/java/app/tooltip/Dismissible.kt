/*
 * A common handle that lets callers close a tooltip however it is shown.
 */
package app.tooltip

interface Dismissible {
    fun dismiss()
}
