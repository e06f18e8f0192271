package com.navercorp.nid.login

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.browser.NidWebBrowserActivity
import com.navercorp.nid.activity.NidActivityRequestCode
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.callback.LogoutEventCallback
import com.navercorp.nid.login.normal.DorvoTecActivity
import com.navercorp.nid.login.otn.ui.NidOneTimeNumberActivity
import com.navercorp.nid.login.simple.NidSimpleLoginActivity
import com.navercorp.nid.utils.overridePendingTransition

/**
 * Starts the SDK's screens.
 */
@Keep
object NLoginGlobalUIManager {

    /** Simple login is offered when its account store is usable. */
    @JvmStatic
    fun isShowSimpleLogin(context: Context): Boolean = NidAccountManager.isSimpleLoginVerified(context)

    /** True when a login screen is on top of one of the app's tasks. */
    @JvmStatic
    fun isAlreadyRunLoginActivity(context: Context): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        val loginScreens = setOf(DorvoTecActivity::class.java.name, NidSimpleLoginActivity::class.java.name)
        return am.appTasks.any { task -> task.taskInfo.topActivity?.className in loginScreens }
    }

    /** The logout dialog for a simple-login id; false when it could not be shown. */
    @JvmStatic
    fun startLogoutDialog(
        context: Context?,
        naverFullId: String?,
        effectiveId: String?,
        lastLoginType: LoginType?,
        callback: LogoutEventCallback?,
    ): Boolean {
        if (context == null) return false
        return DorvoTecManager.startLogoutDialog(context, naverFullId ?: effectiveId, lastLoginType, callback)
    }

    /** Opens url in the SDK browser. */
    @JvmStatic
    fun startWebviewActivity(context: Context, url: String?, isLoginAuth: Boolean) {
        val intent = NidWebBrowserActivity.getIntent(context, url, isLoginAuth)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        (context as? Activity)?.overridePendingTransition()
    }

    /**
     * Opens a page the server asked for after a login (e.g. to confirm the account), on behalf
     * of tryId's login of loginType.
     */
    @JvmStatic
    fun startWebviewActivity(
        activity: Activity,
        url: String?,
        isLoginAuth: Boolean,
        isForResult: Boolean,
        tryId: String?,
        loginType: LoginType?,
    ) {
        val intent = NidWebBrowserActivity.getIntent(activity, url, isLoginAuth).apply {
            putExtra("id", tryId)
            putExtra("login_type", loginType?.name)
        }
        if (isForResult) {
            activity.startActivityForResult(intent, REQUEST_WEB_VIEW)
        } else {
            activity.startActivity(intent)
        }
        activity.overridePendingTransition()
    }

    /**
     * Opens the id/password login screen with id prefilled (editable when isIdFieldEnable) and an
     * error message shown on top; for a result when requestForResult.
     */
    @JvmStatic
    fun startNormalSignInActivity(
        activity: Activity,
        requestForResult: Boolean,
        id: String?,
        msgTitle: String?,
        msgText: String?,
        isIdFieldEnable: Boolean,
        isAuthOnly: Boolean,
    ) {
        val intent = DorvoTecActivity.getIntent(activity, isIdFieldEnable, id, msgTitle, msgText, isAuthOnly)
        if (requestForResult) {
            activity.startActivityForResult(intent, NidActivityRequestCode.SIGN_IN)
        } else {
            activity.startActivity(intent)
        }
        activity.overridePendingTransition()
    }

    /** Opens the screen showing the one-time login number of the logged-in id. */
    @JvmStatic
    fun startOtnViewActivity(activity: Activity) {
        activity.startActivity(Intent(activity, NidOneTimeNumberActivity::class.java))
        activity.overridePendingTransition()
    }

    /** Request code of a page opened for a result. */
    const val REQUEST_WEB_VIEW = 2
}
