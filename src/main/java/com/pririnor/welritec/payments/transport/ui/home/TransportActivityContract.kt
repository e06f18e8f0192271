/*
 * Links the activity result API to TransportActivity: the input builds the launch intent through
 * TransportActivity.createIntent, and parsing keeps only the result code while ignoring the
 * returned intent.
 */
package com.pririnor.welritec.payments.transport.ui.home

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class TransportActivityContract : ActivityResultContract<TransportActivityInput, TransportActivityResult>() {
    override fun createIntent(context: Context, input: TransportActivityInput): Intent {
        return TransportActivity.createIntent(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): TransportActivityResult {
        return TransportActivityResult(resultCode)
    }
}
