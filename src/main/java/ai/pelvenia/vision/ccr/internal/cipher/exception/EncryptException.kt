package ai.pelvenia.vision.ccr.internal.cipher.exception

// 암호화 할 때의 예외
internal class EncryptException(
    message: String?,
    cause: Throwable?
) : Exception(message, cause)
