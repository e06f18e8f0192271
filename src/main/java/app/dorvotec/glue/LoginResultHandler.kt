/*
 * Subclasses ConfidentIdCallBack; its onResult override only delegates, so results are handled as
 * in the parent.
 */
package app.dorvotec.glue

import android.content.Context

import com.navercorp.nid.login.api.model.ResponseData

import login.callback.ConfidentIdCallBack

internal class LoginResultHandler(
    context: Context,
) : ConfidentIdCallBack(
    context,
) {
    override fun onResult(result: ResponseData) {
        super.onResult(result)
    }
}
