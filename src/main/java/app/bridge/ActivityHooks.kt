/*
 * Declares four activity lifecycle callbacks: start, stop, resume and pause.
 */
package app.bridge

interface ActivityHooks {
    fun onStart()
    fun onStop()
    fun onResume()
    fun onPause()
}
