package idcard

import android.app.Activity

/** The ID-card scan screen's result: it sets RESULT_OK only once the card was verified. */
class ResponseParser(private val resultCode: Int) {
    fun isSuccessful(): Boolean = resultCode == Activity.RESULT_OK
}
