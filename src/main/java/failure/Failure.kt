package failure

/**
 * The result part of a pay API response as its failure checks read it: the fail code, the
 * server's message and the extra data a failed call carries.
 */
interface Failure {
    val failCode: String
    val resultMessage: String
    val failExtras: FailExtras?
}
