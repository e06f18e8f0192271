package ai.pelvenia.vision.ccr

import androidx.annotation.Keep

/**
 * 로드 및 처리 중 발생하는 exception.
 */
@Keep
class CCRError constructor(
    val errorCode: ICCRResult.Code,
    message: String,
    cause: Throwable? = null
) : Exception(message, cause)
