package com.navercorp.nid.login.simple

/**
 * Refreshes the views of [NidSimpleLoginActivity] when the observed value is true.
 */
class UpdateViewLambda(
    private val activity: NidSimpleLoginActivity,
) : (Boolean) -> Unit {
    override fun invoke(saveEncryptedId: Boolean) {
        // A false value skips the refresh and leaves the views as they were.
        if (saveEncryptedId) {
            activity.updateView()
        }
    }
}
