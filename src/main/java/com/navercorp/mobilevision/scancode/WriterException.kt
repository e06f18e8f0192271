/*
 * Declares a kept exception type that carries only a message string.
 */
package com.navercorp.mobilevision.scancode

import androidx.annotation.Keep

@Keep
class WriterException(message: String) : Exception(message)
