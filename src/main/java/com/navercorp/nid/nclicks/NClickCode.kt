/*
 * Holds the event codes that the click statistics sender puts in its request, as string constants
 * grouped by the screen prefix before the dot: log, len, sso and ssi. As const val, each value is
 * copied into the code that uses it.
 */
package com.navercorp.nid.nclicks

import androidx.annotation.Keep

/**
 * Click and view events of the login screens counted by the click statistics; a code is
 * "<screen>.<event>".
 */
@Keep
object NClickCode {
    const val LOG_LOGIN_ACTIVITY_VIEW_COUNTER = "log.view"
    const val LOG_LOGIN_BUTTON = "log.login"
    const val LOG_INPUT_ID = "log.inputid"
    const val LOG_INPUT_PW = "log.inputpw"
    const val LOG_BACK_PRESS = "log.back"
    const val LOG_SEARCH_ID = "log.searchid"
    const val LOG_SEARCH_PASSWORD = "log.searchpw"
    const val LOG_SIGN_UP = "log.signup"
    const val LEN_LOGIN_BUTTON = "len.login"
    const val LEN_SEARCH_ID = "len.searchid"
    const val LEN_SEARCH_PASSWORD = "len.searchpw"
    const val LEN_SIGN_UP = "len.signup"
    const val SSO_SIMPLE_LOGIN_ACTIVITY_VIEW_COUNTER = "sso.view"
    const val SSO_ACCOUNT_LIST = "sso.account"
    const val SSO_ACCOUNT_DELETE = "sso.delete"
    const val SSO_GO_BACK = "sso.back"
    const val SSO_MORE = "sso.more"
    const val SSO_NEW_ACCOUNT = "sso.newaccount"
    const val SSO_ONE_TIME_NUMBER = "sso.otn"
    const val SSO_SIGN_OUT = "sso.signout"
    /**
     * These codes share the event names account and delete with the sso group, so only the prefix
     * keeps the codes apart.
     */
    const val SSI_ACCOUNT_LIST = "ssi.account"
    const val SSI_ACCOUNT_DELETE = "ssi.delete"
}
