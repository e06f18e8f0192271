/*
 * Declares a dialog that takes CONTENT, checks whether it can be shown, and reports a RESULT
 * through a callback registered with a CallbackManager.
 */
package app.session4

import activity.result.ActivityContract

interface ContentDialog<CONTENT, RESULT> {
    fun setContent(content: CONTENT)
    fun canShow(content: CONTENT): Boolean
    fun show(callbackManager: CallbackManager, callback: Callback2<RESULT>)
    fun showForResult(
        callbackManager: CallbackManager,
        callback: Callback2<RESULT>,
        requestCode: Int
    )
    fun createAppCall(callbackManager: CallbackManager?): ActivityContract<CONTENT, CallbackManager.Result>
}
