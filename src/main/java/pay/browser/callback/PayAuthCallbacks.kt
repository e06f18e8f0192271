/*
 * Holds the name of the page's JavaScript function that receives pay-auth callbacks.
 */
package pay.browser.callback

/**
 * requestPayAuth 콜백 스크립트
 *
 */
object PayAuthCallbacks {
    const val requestPayAuthScript = "window.payInAppBrowserCallback.onRequestPayAuth"
}
