/*
 * Wear event error subtype that carries no message.
 */
package com.pririnor.payapp.core.wear.exception

class UnknownWearEventException : WearEventException()
