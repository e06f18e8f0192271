/*
 * Declares a callback with no arguments and no result, run through execute.
 */
package nid.callback

interface VoidCallback {
    fun execute()
}
