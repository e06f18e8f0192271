/*
 * Holds the raw JSON that failed to parse, and always reports ERROR_CODE_4 with the system error
 * message.
 */
package com.naver.android.techfinlib.scrap

class ScrapResultParsingException(val json: String) :
    ScrapException(
        errorCode = ErrorCodes.ERROR_CODE_4,
        errorMessage = ScrapErrorMessage.SYSTEM_ERROR_MESSAGE
    ) {
    override fun toString(): String {
        return "Failed to parse scraping result. \njson = $json"
    }
}
