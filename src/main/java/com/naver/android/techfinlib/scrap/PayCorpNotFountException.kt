/*
 * Request-preparation failure with no arguments, message or fields of its own.
 */
package com.naver.android.techfinlib.scrap

class PayCorpNotFountException : RequestPrepareException()
