/*
 * Declares how the login flow opens the privacy page, obtains its Intent and checks for a trusted
 * environment. The check has two overloads, one taking a JSON string and one taking separate
 * parameters, and both report through a callback.
 */
package app.dorvotec.glue

import android.content.Context
import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.navercorp.nid.login.ure.ui.interfaces.TrustedEnvironmentCallback

internal interface PrivacyAuthNavigator {

    fun openPrivacyPage(context: Context)

    fun getPrivacyAuthPageIntent(context: Context) : Intent

    fun isTrustedEnvironment(
        activity: FragmentActivity,
        json: String?,
        callback: TrustedEnvironmentCallback,
    )

    fun isTrustedEnvironment(
        activity: FragmentActivity,
        callbackFunc: String,
        sessionKey: String,
        svc: String,
        level: String,
        callback: TrustedEnvironmentCallback,
    )
}
