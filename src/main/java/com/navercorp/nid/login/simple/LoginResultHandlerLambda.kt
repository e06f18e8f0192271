/*
 * Handles the outcome of a login attempt on the add-ID screen by hiding the progress and, after a
 * new login, sending the activity on to its next step.
 */
package com.navercorp.nid.login.simple

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.login.R2
import com.navercorp.nid.login.api.LoginType
import app.dorvotec.glue.LoginGlobals
import com.navercorp.nid.login.R

/**
 * Hides the progress and, on success, either finishes the activity
 * ([LoginType.GET_TOKEN_NOCOOKIE] flow) or hands it to [LoginGlobals.handler].
 */
class LoginResultHandlerLambda(
    private val activity: NidSimpleIdAddActivity,
) : (Boolean) -> Unit {
    override fun invoke(isNewlyLoggedIn: Boolean) {
        activity.hideProgress()
        // A false result only hides the progress, and the activity stays open.
        if (isNewlyLoggedIn) {
            // For GET_TOKEN_NOCOOKIE the success toast comes before finish in the next check, and
            // both checks read the same loginType.
            if (LoginType.GET_TOKEN_NOCOOKIE == activity.viewModelOf().loginType) {
                NidAppContext.toast(R.string.token_login_success_toast)
            }
            if (LoginType.GET_TOKEN_NOCOOKIE == activity.viewModelOf().loginType) {
                activity.finish()
            } else {
                val handler = LoginGlobals.handler
                // With no enabled global handler the activity simply finishes, so a handler that
                // is set but disabled acts like no handler.
                if (handler != null && handler.isEnabled()) {
                    handler.handle(activity)
                } else {
                    activity.finish()
                }
            }
        }
    }
}
