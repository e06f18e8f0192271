package com.pririnor.payapp.core.auth

/**
 * Screens the session asks for while signing in: the login screen or the account-info screen.
 */
enum class AuthSessionNavEvent {
    NAV_LOGIN,
    NAV_LOGIN_INFO,
}
