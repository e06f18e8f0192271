package response

/**
 * The failure part of an API result: a fail code and message, both null on success.
 */
interface ResponseFailure {
    val failCode: String?
    val message: String?
}
