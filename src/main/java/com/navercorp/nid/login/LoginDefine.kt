package com.navercorp.nid.login

import androidx.annotation.Keep

/**
 * Process-wide settings of the login SDK. NaverLoginSdk.initialize fills the service values; the
 * UI flags are read by the login screens each time they open.
 */
@Keep
object LoginDefine {
    /** Service code sent with every login request. */
    @JvmField
    var SVC: String = ""

    /** Consumer key used in the links the SDK opens. */
    @JvmField
    var LINK_URL_CKEY: String = ""

    /** Version of the SDK, sent in the user agent. */
    @JvmField
    var VERSION: String = ""

    /** True when this app issues and keeps the NNB cookie itself. */
    @JvmField
    var MANAGING_NNB: Boolean = false

    /** Connect and read timeout of login requests, in milliseconds. */
    @JvmField
    var TIMEOUT: Int = 10000

    /** Minimum interval between two cookie refreshes, in seconds. */
    @JvmField
    var COOKIE_REFRESH_TIME: Long = 60L * 60L

    @JvmField
    var USE_SSO_LOGIN: Boolean = true

    @JvmField
    var USE_GROUP_ID: Boolean = true

    @JvmField
    var DEVELOPER_VERSION: Boolean = false

    /** Whether the login screen shows its title bar back button. */
    @JvmField
    var SHOW_TITLE_BACKBTN: Boolean = true

    @JvmField
    var ORIENTATION_LOCK: Boolean = false

    /** Animate the login screens when they open. */
    @JvmField
    var TURN_ON_TRANSITION: Boolean = false

    /** Animate the SDK web pages when they open. */
    @JvmField
    var IS_TRANSITION_WEBVIEW: Boolean = false

    /** Enter and exit animations used when [TURN_ON_TRANSITION] or [IS_TRANSITION_WEBVIEW] is set; 0 is none. */
    @JvmField
    var FORWARD_ENTER_ANIMATION_RES_ID: Int = 0

    @JvmField
    var FORWARD_EXIT_ANIMATION_RES_ID: Int = 0

    /**
     * Scheme, host and port of the server that takes the SDK's requests in place of the hosts they
     * name (e.g. a stand-in of the login server); null sends them where they are addressed.
     */
    @JvmField
    var SERVER_URL: String? = null

    const val ENCODE_MODE_URL: String = "UTF-8"
}
