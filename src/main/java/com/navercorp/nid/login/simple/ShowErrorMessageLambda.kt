package com.navercorp.nid.login.simple

/**
 * Forwards both parts of the pair to [NidSimpleIdAddActivity.setErrorMessage].
 */
class ShowErrorMessageLambda(
    private val activity: NidSimpleIdAddActivity,
) : (Pair<String?, String?>) -> Unit {
    override fun invoke(error: Pair<String?, String?>) {
        // Null parts are passed through unchanged for the activity to handle.
        activity.setErrorMessage(error.first, error.second)
    }
}
