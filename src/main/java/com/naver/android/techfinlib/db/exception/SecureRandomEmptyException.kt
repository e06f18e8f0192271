/*
 * Plain RuntimeException with no message and no cause attached.
 */
package com.naver.android.techfinlib.db.exception

class SecureRandomEmptyException : RuntimeException()
