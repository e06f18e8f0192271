package ai.pelvenia.vision.ccr.internal.cipher.exception

// 복호화 할 때의 예외
internal class DecryptException(
    message: String?,
    cause: Throwable?
) : Exception(message, cause)
