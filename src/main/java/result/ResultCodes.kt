/*
 * Holds the success result code as a string, which keeps its leading zero.
 */
package result

object ResultCodes {
    const val SUCCESS_CODE = "00"
}
