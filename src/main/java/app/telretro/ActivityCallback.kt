package app.telretro

import d0.c_2

interface ActivityCallback {
    fun onActivityReady(activity: c_2)
    object NoOpActivityCallback : ActivityCallback {
        override fun onActivityReady(activity: c_2) {
        }
    }
    /**
     * Declares no method of its own, so a lambda implements onActivityReady.
     */
    fun interface ExtendedActivityCallback : ActivityCallback
}
