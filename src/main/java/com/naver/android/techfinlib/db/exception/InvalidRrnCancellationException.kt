/*
 * Extends java.util.concurrent.CancellationException, so coroutine machinery treats throwing it as
 * cancellation rather than failure.
 */
package com.naver.android.techfinlib.db.exception

import java.util.concurrent.CancellationException

class InvalidRrnCancellationException : CancellationException()
