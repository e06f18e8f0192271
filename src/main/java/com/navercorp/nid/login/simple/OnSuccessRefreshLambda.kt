package com.navercorp.nid.login.simple

import com.navercorp.nid.login.api.LoginType

/**
 * Moves focus to the password field after a successful refresh.
 */
class OnSuccessRefreshLambda(
    private val activity: NidSimpleIdAddActivity,
) : (Boolean) -> Unit {
    override fun invoke(refresh: Boolean) {
        // Only a true value moves focus; false leaves the form untouched.
        if (refresh) {
            activity.binding.form.requestFocusPassword()
            if (LoginType.TOKEN != activity.viewModelOf().loginType) {
                activity.viewModelOf().loginType
            }
        }
    }
}
