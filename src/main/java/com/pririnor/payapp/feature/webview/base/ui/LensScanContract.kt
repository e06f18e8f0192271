/*
 * Maps a LensRequest to an intent for the scan activity, and maps that activity's result intent
 * back to a LensResponse.
 */
package com.pririnor.payapp.feature.webview.base.ui

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.pririnor.payapp.feature.webview.base.lens.LensRequest
import com.pririnor.payapp.feature.webview.base.lens.LensResponse

class LensScanContract : ActivityResultContract<LensRequest, LensResponse>() {

    override fun createIntent(context: Context, input: LensRequest): Intent {
        // Class.forName resolves the activity by name at runtime and throws ClassNotFoundException
        // if it cannot be loaded.
        val cls = Class.forName("com.pririnor.payapp.feature.lens.ui.MpmCameraActivity")
        return Intent(context, cls).apply {
            putExtra("param_custom_lens_request", input)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): LensResponse {
        // resultCode is ignored; a missing intent or extra, or a value that is not a LensResponse,
        // gives LensResponse.EMPTY.
        val response = intent?.getSerializableExtra("param_custom_lens_response") as? LensResponse
        return response ?: LensResponse.EMPTY
    }
}
