package com.pririnor.payapp.core.appstate

/**
 * Whether the app process has a started screen.
 */
enum class AppState {
    FOREGROUND,
    BACKGROUND,
    ;

    /** No screen of the app is started. */
    val isBackgrounded: Boolean get() = this == BACKGROUND
}
