/*
 * Defines an unchecked exception with no message or cause attached.
 */
package com.naver.android.techfinlib.register.exception

class UnauthorizedException : RuntimeException()
