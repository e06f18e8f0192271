package com.navercorp.nid.webkit

/**
 * A page's loading stage, as a web view reports it to its loading listeners.
 */
enum class WebLoadingState {
    PageStarted,
    PageFinished,
}
