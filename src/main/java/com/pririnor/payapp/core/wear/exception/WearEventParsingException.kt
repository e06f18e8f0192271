/*
 * Wear event error that always requires a message describing the parsing problem.
 */
package com.pririnor.payapp.core.wear.exception

class WearEventParsingException(message: String) : WearEventException(message)
