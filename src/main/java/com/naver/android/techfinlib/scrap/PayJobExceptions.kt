/*
 * Abstract RuntimeException base that takes no arguments and has no message or fields.
 */
package com.naver.android.techfinlib.scrap

abstract class PayJobExceptions : RuntimeException()
