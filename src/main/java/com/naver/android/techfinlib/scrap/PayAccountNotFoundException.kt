/*
 * Response failure that hands the raw response text to ResponseException.
 */
package com.naver.android.techfinlib.scrap

class PayAccountNotFoundException(
    rawResponse: String
) : ResponseException(
    rawResponse
)
