/*
 * Sets up the login SDK and adds extension helpers on NaverLoginSdk for autofill flags, state
 * callbacks and preference migration. Both initialize variants store the service code, key and
 * version in shared LoginDefine fields and start cookie handling. They stop early when
 * WebView-backed cookies are needed but no WebView is installed; otherwise they set up account,
 * network and cookie state and run migration on a background thread.
 */
package nid.login.sdk

import android.content.Context
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.NidCoreFeatureModule
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.core.nelo.domain.datasource.LoginInfoService
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.login.DorvoTecManager
import com.navercorp.nid.login.broadcast.NidBroadcastReceiver
import com.navercorp.nid.login.broadcast.NidStateCallback
import com.navercorp.nid.login.cookie.CustomCookieManager
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.exception.NidLoginException
import com.navercorp.nid.preference.DorvoTecPreferenceManager
import com.navercorp.nid.utils.NetworkUtil
import app.dorvotec.glue.LoginGlobals
import app.webkit.WebViewHelper

fun checkMigration() {
    DorvoTecPreferenceManager.checkNeedMigration(null)
}

fun checkMigrationWithCallback(callback: NaverLoginSdk.MigrationCallback) {
    DorvoTecPreferenceManager.checkNeedMigration(callback)
}

// Only the bundled SDK version, or one of the allowed packages, may initialize.
fun NaverLoginSdk.validateVersion(context: Context): Boolean = when {
    // This never returns false: a version mismatch in a package not on the list throws instead.
    // Because initialize sets version to this same string, the check passes in any package once
    // initialize has run.
    version != "8.6.0" && context.packageName !in listOf("com.navercorp.nid.sample", "com.nhn.android.search") -> {
        throw NidLoginException("Naver Login SDK's version can only be initialized if allowed.")
    }
    else -> true
}

fun NaverLoginSdk.enableAutofill() {
    enableAutofill = true
}

fun NaverLoginSdk.enableModalViewAutofill() {
    enableModalViewAutofill = true
}

val NaverLoginSdk.nidBroadcastReceiver: NidBroadcastReceiver
    get() = NidBroadcastReceiver()

fun NaverLoginSdk.initialize(ctx: Context, svc: String, ckey: String, setNNBCookie: Boolean) {
    NidAppContext.init(ctx.applicationContext)
    serviceCode = svc
    version = "8.6.0"
    NidCoreFeatureModule.init(object : LoginInfoService {
        override fun id(): String? = DorvoTecManager.getEffectiveId()
        override fun idNo(): String? = DorvoTecManager.getIdNo()
    })

    val applicationContext: Context = ctx.applicationContext

    // These global fields are set before the WebView check, so they keep their new values even if
    // initialization returns early below.
    LoginDefine.SVC = svc
    LoginDefine.LINK_URL_CKEY = ckey
    LoginDefine.VERSION = version

    NidCookieManager.getInstance().init()

    // Without an installed WebView, the rest of setup is skipped and isNotInitialized is set,
    // which makes registerStateCallback throw. No code here resets that flag.
    if (NidCookieManager.getInstance().isWebkit()) {
        if (!WebViewHelper.isWebViewInstalled(applicationContext)) {
            NaverLoginSdk.isNotInitialized = true
            return
        }
    }

    LoginGlobals.init(applicationContext)

    NidAccountManager.init()
    NetworkUtil.setContext(applicationContext)

    LoginDefine.MANAGING_NNB = setNNBCookie
    // The NNB cookie is created only when it is requested and not already present, so calling
    // initialize again does not replace an existing one.
    if (setNNBCookie && !NidCookieManager.getInstance().isExistNNBCookie()) {
        NidCookieManager.getInstance().setNNBCookie(applicationContext, svc)
    }
    CustomCookieManager.setDefaultCookieManager()

    // Migration runs on a new thread that is never joined, so initialize returns before the check
    // completes.
    Thread { checkMigration() }.start()

    NidLog.init()
    NidLog.setPrefix("NID_LOG")
}

/**
 * Repeats initialize step for step, except that the migration check receives callback. A change to
 * one function should be copied to the other.
 */
fun NaverLoginSdk.initializeWithMigration(ctx: Context, svc: String, ckey: String, setNNBCookie: Boolean, callback: NaverLoginSdk.MigrationCallback) {
    NidAppContext.init(ctx.applicationContext)
    serviceCode = svc
    version = "8.6.0"
    NidCoreFeatureModule.init(object : LoginInfoService {
        override fun id(): String? = DorvoTecManager.getEffectiveId()
        override fun idNo(): String? = DorvoTecManager.getIdNo()
    })

    val applicationContext: Context = ctx.applicationContext

    LoginDefine.SVC = svc
    LoginDefine.LINK_URL_CKEY = ckey
    LoginDefine.VERSION = version

    NidCookieManager.getInstance().init()

    if (NidCookieManager.getInstance().isWebkit()) {
        if (!WebViewHelper.isWebViewInstalled(applicationContext)) {
            NaverLoginSdk.isNotInitialized = true
            return
        }
    }

    LoginGlobals.init(applicationContext)

    NidAccountManager.init()
    NetworkUtil.setContext(applicationContext)

    LoginDefine.MANAGING_NNB = setNNBCookie
    if (setNNBCookie && !NidCookieManager.getInstance().isExistNNBCookie()) {
        NidCookieManager.getInstance().setNNBCookie(applicationContext, svc)
    }
    CustomCookieManager.setDefaultCookieManager()

    // callback is passed to the migration check from the background thread, not from the caller's
    // thread.
    Thread { checkMigrationWithCallback(callback) }.start()

    NidLog.init()
    NidLog.setPrefix("NID_LOG")
}

fun NaverLoginSdk.registerStateCallback(context: Context, callback: NidStateCallback) {
    // Fails immediately when initialization stopped at the WebView check.
    if (NaverLoginSdk.isNotInitialized) throw NidLoginException("Login Sdk is not initialized.")
    with(nidBroadcastReceiver) {
        register(context, callback)
    }
}

/**
 * Does not check isNotInitialized, so it can be called even when setup stopped early.
 */
fun NaverLoginSdk.unregisterStateCallback(context: Context) {
    with(nidBroadcastReceiver) {
        unregister(context)
    }
}
