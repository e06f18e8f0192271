/*
 * Open PayJobExceptions subtype whose overridden message defaults to null.
 */
package com.naver.android.techfinlib.scrap

open class RequestPrepareException(
    override val message: String? = null,
) : PayJobExceptions()
