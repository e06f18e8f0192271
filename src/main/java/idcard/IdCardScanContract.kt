package idcard

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.pririnor.welritec.recognize.idcard.ui.MideBexMainActivity

/** Starts the ID-card scan screen and reads back whether the card was verified. */
class IdCardScanContract : ActivityResultContract<IDRecognitionParam, ResponseParser>() {

    override fun createIntent(context: Context, input: IDRecognitionParam): Intent =
        MideBexMainActivity.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): ResponseParser = ResponseParser(resultCode)
}
