/*
 * An exception type that carries only a message, kept intact by @Keep.
 */
package com.navercorp.mobilevision.scancode

import androidx.annotation.Keep

@Keep
class ScannerException(message: String) : Exception(message)
