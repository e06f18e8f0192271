/*
 * Base for wear event errors; the message is optional and defaults to null.
 */
package com.pririnor.payapp.core.wear.exception

abstract class WearEventException(message: String? = null) : RuntimeException(message)
