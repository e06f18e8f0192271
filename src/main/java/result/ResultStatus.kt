package result

/**
 * Pairs a status string with an Int code read through getCode().
 */
interface ResultStatus {
    val status: String
    fun getCode(): Int
}
