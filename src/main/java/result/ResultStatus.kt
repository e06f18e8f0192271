package result

/**
 * Pairs a status string with an Int code.
 */
interface ResultStatus {
    val status: String
    val code: Int
}
