package com.navercorp.nid.login.popup

import android.content.Intent

/**
 * Host of the logout popup's coroutine steps: logout, logoutServer and notifyIfNeed run on IO
 * (blocking), sendBroadcast and onLogoutFinished on the caller's dispatcher once that step returned.
 */
internal interface LogoutHandler {
    fun logout()
    fun logoutServer()
    fun notifyIfNeed()
    fun onLogoutFinished()
    fun sendBroadcast(intent: Intent)
}
