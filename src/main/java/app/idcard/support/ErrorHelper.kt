package app.idcard.support

import android.content.Context
import android.content.DialogInterface
import app.resources.R
import com.pririnor.welritec.common.dialog.WelriTecAlertDialog
import com.pririnor.welritec.recognize.idcard.exception.RecognitionApiException
import com.pririnor.welritec.recognize.idcard.exception.VerificationApiException

/**
 * 에러 처리 헬퍼
 *
 * 예외의 failExtras를 추출하여 표시합니다.
 *
 * errorTitle, errorMessage, errorUnrecoverable 필드를 활용합니다.
 */
object ErrorHelper {

    /**
     * 예외에서 failExtras 추출
     *
     * RecognitionApiException과 VerificationApiException 모두 failExtras 지원
     */
    fun getFailExtras(throwable: Throwable): Map<String, String>? {
        return when (throwable) {
            is VerificationApiException -> throwable.failExtras
            is RecognitionApiException -> throwable.failExtras
            else -> null
        }
    }

    /**
     * failExtras에서 표시 가능한 에러가 있는지 확인
     *
     * - VerificationApiException만 확인
     * - errorTitle 또는 errorMessage가 있는 경우에만 처리 가능
     *
     * @return errorTitle 또는 errorMessage가 있으면 true, 없으면 false
     */
    fun hasDisplayableError(throwable: Throwable): Boolean {
        // Only VerificationApiException counts here, so a RecognitionApiException that carries
        // failExtras still yields false.
        val exception = throwable as? VerificationApiException ?: return false
        val failExtras = exception.failExtras

        if (failExtras.isNullOrEmpty()) {
            return false
        }

        // errorTitle 또는 errorMessage 중 하나만 있어도 처리 가능
        return !failExtras["errorTitle"].isNullOrEmpty() ||
                !failExtras["errorMessage"].isNullOrEmpty()
    }

    /**
     * errorTitle + errorMessage로 WelriTecAlertDialog 표시
     *
     * @param context Android Context
     * @param throwable 예외 객체
     * @param onConfirm 확인 버튼 클릭 시 콜백 (errorUnrecoverable 값 전달)
     * @param onDismiss Dialog 닫힘 시 콜백
     * @return Dialog 표시 성공 여부
     */
    fun showErrorDialog(
        context: Context,
        throwable: Throwable,
        onConfirm: ((unrecoverable: Boolean) -> Unit)? = null,
        onDismiss: (() -> Unit)? = null
    ): Boolean {
        if (!hasDisplayableError(throwable)) return false

        // hasDisplayableError already required a VerificationApiException with non-empty
        // failExtras, so this null branch is not reached after that check.
        val failExtras = getFailExtras(throwable) ?: return false

        // failExtras 값 추출
        val errorTitle = failExtras["errorTitle"]?.ifBlank { null }
        val errorMessage = failExtras["errorMessage"]?.ifBlank { null }
        // Only "true" in any letter case gives true; "yes", "1" or a missing key all give false.
        val unrecoverable = failExtras["errorUnrecoverable"]?.ifBlank { null }?.toBoolean() ?: false

        // 공백뿐인 값만 있으면 표시하지 않음
        if (errorTitle == null && errorMessage == null) return false

        // WelriTecAlertDialog 사용 (콜백 기반)
        val dialog = WelriTecAlertDialog(context)
        if (errorTitle != null) {
            dialog.setTitle(errorTitle)
        }
        if (errorMessage != null) {
            dialog.setMessage(errorMessage)
        }
        // Only the confirm button receives the unrecoverable flag, so callers that must react to
        // it should do so in onConfirm, not onDismiss.
        dialog.setPositiveButton(R.string.confirm) { di: DialogInterface, _: Int ->
            onConfirm?.invoke(unrecoverable)
        }
        dialog.setOnDismissListener { di: DialogInterface ->
            onDismiss?.invoke()
        }

        dialog.show()
        // True means the dialog was shown, not that the user confirmed it.
        return true
    }
}
