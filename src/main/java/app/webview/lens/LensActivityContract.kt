/*
 * Binds LensRequest as the input type and LensResponse as the output type of an activity-result
 * contract, through its createIntent and parseResult overrides.
 */
package app.webview.lens

import activity.result.ActivityContract
import android.content.Context
import android.content.Intent
import com.pririnor.payapp.feature.webview.base.lens.LensRequest
import com.pririnor.payapp.feature.webview.base.lens.LensResponse

class LensActivityContract: ActivityContract<LensRequest, LensResponse>() {
    override fun createIntent(context: Context, input: LensRequest): Intent {
        TODO("Not yet implemented")
    }

    override fun parseResult(resultCode: Int, intent: Intent?): LensResponse {
        TODO("Not yet implemented")
    }
}
